/*
 * Adapts the uroflowmetry DAO to RxJava in the same deferred way, with each call wrapped in
 * fromCallable so it runs on subscription and on the subscriber's scheduler. Saving uses update,
 * archiving uses a single insert and bulk saving uses insertAll. Lookup by id is the one method
 * that hands back Room's own LiveData.
 */
package app.bluetooth.storage

import androidx.lifecycle.LiveData
import app.storage.repository.UroflowmeterRepository
import data.db.EttaDataBase
import domain.models.entities.UroflowmeterAnalyse
import io.reactivex.Completable
import io.reactivex.Single

class UroflowmeterAnalyseRepositoryImpl(database: EttaDataBase) :
    UroflowmeterRepository {

    private val dao = database.uroflowmeterDao()

    override fun clearAll(): Completable {
        return Completable.fromCallable {
            dao.deleteAll()
        }
    }

    override fun getAllAnalyses(): Single<List<UroflowmeterAnalyse>> {
        return Single.fromCallable {
            dao.getAll()
        }
    }

    override fun saveAnalyse(analyse: UroflowmeterAnalyse): Completable {
        return Completable.fromCallable {
            dao.update(analyse)
        }
    }

    override fun saveAllAnalyses(analyses: List<UroflowmeterAnalyse>): Completable {
        return Completable.fromCallable {
            // The list is spread into the DAO's vararg parameter.
            dao.insertAll(*analyses.toTypedArray())
        }
    }

    override fun archiveAnalyse(analyse: UroflowmeterAnalyse): Completable {
        return Completable.fromCallable {
            dao.insert(analyse)
        }
    }

    override fun updateAnalyse(analyse: UroflowmeterAnalyse): Completable {
        return Completable.fromCallable {
            // Reassigning the id keeps the flag change on the same row as the passed object.
            dao.update(analyse.copy(isDeleted = true).apply { id = analyse.id })
        }
    }

    override fun deleteAnalyse(analyse: UroflowmeterAnalyse): Completable {
        return Completable.fromCallable {
            dao.update(analyse.copy(isDeleted = false).apply { id = analyse.id })
        }
    }

    override fun findById(id: Long): LiveData<UroflowmeterAnalyse> {
        // This is not wrapped in Rx: Room runs this query itself and re-emits whenever the table
        // changes.
        return dao.getById(id)
    }
}

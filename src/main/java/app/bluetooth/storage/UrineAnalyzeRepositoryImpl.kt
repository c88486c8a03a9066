/*
 * Adapts the urine-analysis DAO to RxJava: each blocking database call is wrapped in fromCallable,
 * so it runs only on subscription and on the subscriber's scheduler. Reads return the whole table
 * in one Single; writes go through update, insertAll or deleteAll, and two of the update paths
 * first rewrite isDeleted on a copy.
 */
package app.bluetooth.storage

import app.storage.repository.UrineAnalyzeRepository
import data.db.EttaDataBase
import domain.models.entities.UrineAnalyze
import io.reactivex.Completable
import io.reactivex.Single

class UrineAnalyzeRepositoryImpl(database: EttaDataBase) : UrineAnalyzeRepository {

    private val dao = database.urineDao()

    override fun clearAll(): Completable {
        return Completable.fromCallable {
            dao.deleteAll()
        }
    }

    override fun getAllAnalyzes(): Single<List<UrineAnalyze>> {
        return Single.fromCallable {
            dao.getAll()
        }
    }

    override fun saveAnalyze(analyse: UrineAnalyze): Completable {
        return Completable.fromCallable {
            // The id is set again on the new object so that the update targets the original row.
            dao.update(analyse.copy(isDeleted = true).apply { id = analyse.id })
        }
    }

    override fun saveAllAnalyzes(analyzes: List<UrineAnalyze>): Completable {
        return Completable.fromCallable {
            dao.insertAll(*analyzes.toTypedArray())
        }
    }

    override fun deleteAnalyze(analyse: UrineAnalyze): Completable {
        return Completable.fromCallable {
            dao.update(analyse)
        }
    }

    override fun updateAnalyze(analyse: UrineAnalyze): Completable {
        return Completable.fromCallable {
            dao.update(analyse.copy(isDeleted = false).apply { id = analyse.id })
        }
    }

}

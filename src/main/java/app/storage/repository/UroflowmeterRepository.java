/*
 * Declares uroflowmeter persistence. The whole list is read once as a Single, while findById
 * returns LiveData so one analysis can be observed as it changes. Writes, which include a separate
 * archive operation next to update and delete, return Completables.
 */
package app.storage.repository;

import androidx.lifecycle.LiveData;

import domain.models.entities.UroflowmeterAnalyse;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface UroflowmeterRepository {

    Single<List<UroflowmeterAnalyse>> getAllAnalyses();
    LiveData<UroflowmeterAnalyse> findById(long id);
    Completable saveAllAnalyses(List<UroflowmeterAnalyse> uroflowmeterAnalyses);
    Completable saveAnalyse(UroflowmeterAnalyse analyse);
    Completable deleteAnalyse(UroflowmeterAnalyse analyse);
    Completable archiveAnalyse(UroflowmeterAnalyse analyse);
    Completable updateAnalyse(UroflowmeterAnalyse analyse);
    Completable clearAll();

}

/*
 * Declares urine analysis persistence: a bulk insert alongside single-item save, update and
 * delete, plus clearAll; reads come back as a Single, and every write returns a Completable.
 */
package app.storage.repository;

import domain.models.entities.UrineAnalyze;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface UrineAnalyzeRepository {

        Single<List<UrineAnalyze>> getAllAnalyzes();
        Completable saveAllAnalyzes(List<UrineAnalyze> urineAnalyzes);
        Completable saveAnalyze(UrineAnalyze urineAnalyze);
        Completable deleteAnalyze(UrineAnalyze urineAnalyze);
        Completable updateAnalyze(UrineAnalyze urineAnalyze);
        Completable clearAll();

}

/*
 * Declares reactive storage for urine analysis results; saveAll accepts raw analyser structs
 * instead of entities, so an implementation has to convert them before they can be stored.
 */
package app.domain.gateway;

import domain.models.entities.UrineAnalyze;
import domain.models.responses.UrineAnalyserStruct;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface UrineAnalyzeGateway {

        Single<List<UrineAnalyze>> getAll();
        Completable save(UrineAnalyze urineAnalyze);
        Completable delete(UrineAnalyze urineAnalyze);
        Completable clearAll();
        Completable saveAll(List<UrineAnalyserStruct> analyserStruct);
        Completable update(UrineAnalyze urineAnalyze);

}

/*
 * Declares reactive storage for uroflowmeter analyses: the whole list is read once as a Single,
 * and each write returns a Completable for the caller to subscribe to.
 */
package app.domain.gateway;

import domain.models.entities.UroflowmeterAnalyse;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface UroflowmeterGateway {

    Single<List<UroflowmeterAnalyse>> getAll();
    Completable save(UroflowmeterAnalyse uroflowmeterAnalyse);
    Completable delete(UroflowmeterAnalyse uroflowmeterAnalyse);
    Completable clearAll();
    Completable update(UroflowmeterAnalyse uroflowmeterAnalyse);

}

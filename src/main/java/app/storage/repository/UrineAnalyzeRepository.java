package app.storage.repository;

import domain.models.entities.UrineAnalyze;

import h.a.a_2;
import h.a.r;

import java.util.List;

public interface UrineAnalyzeRepository {

        /**
         * UrineAnalyzeGatewayImpl removes items whose isDeleted() is true from this result before
         * returning it.
         */
        r<List<UrineAnalyze>> getAllAnalyzes();
        a_2 saveAllAnalyzes(List<UrineAnalyze> urineAnalyzes);
        a_2 saveAnalyze(UrineAnalyze urineAnalyze);
        a_2 deleteAnalyze(UrineAnalyze urineAnalyze);
        a_2 updateAnalyze(UrineAnalyze urineAnalyze);
        a_2 clearAll();

}

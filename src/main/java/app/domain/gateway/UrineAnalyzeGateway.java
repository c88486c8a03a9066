package app.domain.gateway;

import domain.models.entities.UrineAnalyze;
import domain.models.responses.UrineAnalyserStruct;

import h.a.a_2;
import h.a.r;

import java.util.List;

public interface UrineAnalyzeGateway {

        /**
         * UrineAnalyzeGatewayImpl leaves out analyzes whose isDeleted() is true.
         */
        r<List<UrineAnalyze>> getAll();
        a_2 save(UrineAnalyze urineAnalyze);
        a_2 delete(UrineAnalyze urineAnalyze);
        a_2 clearAll();
        /**
         * Takes analyser structs rather than entities; each one is converted before storage.
         */
        a_2 saveAll(List<UrineAnalyserStruct> analyserStruct);
        a_2 update(UrineAnalyze urineAnalyze);

}

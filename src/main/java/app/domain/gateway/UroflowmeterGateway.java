package app.domain.gateway;

import domain.models.entities.UroflowmeterAnalyse;

import h.a.a_2;
import h.a.r;

import java.util.List;

public interface UroflowmeterGateway {

    /**
     * UroflowmeterGatewayImpl leaves out analyses whose isDeleted() is true.
     */
    r<List<UroflowmeterAnalyse>> getAll();
    a_2 save(UroflowmeterAnalyse uroflowmeterAnalyse);
    a_2 delete(UroflowmeterAnalyse uroflowmeterAnalyse);
    a_2 clearAll();
    a_2 update(UroflowmeterAnalyse uroflowmeterAnalyse);

}

package app.storage.repository;

import androidx.lifecycle.LiveData;

import domain.models.entities.UroflowmeterAnalyse;

import h.a.a_2;
import h.a.r;

import java.util.List;

public interface UroflowmeterRepository {

    /**
     * UroflowmeterGatewayImpl removes items whose isDeleted() is true from this result before
     * returning it.
     */
    r<List<UroflowmeterAnalyse>> getAllAnalyses();
    /**
     * id is the AUTOINCREMENT primary key of uroflowmeter_analyzes.
     */
    LiveData<UroflowmeterAnalyse> findById(long id);
    a_2 saveAllAnalyses(List<UroflowmeterAnalyse> uroflowmeterAnalyses);
    a_2 saveAnalyse(UroflowmeterAnalyse analyse);
    a_2 deleteAnalyse(UroflowmeterAnalyse analyse);
    a_2 archiveAnalyse(UroflowmeterAnalyse analyse);
    a_2 updateAnalyse(UroflowmeterAnalyse analyse);
    a_2 clearAll();

}

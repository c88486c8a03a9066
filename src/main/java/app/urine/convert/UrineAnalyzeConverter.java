/*
 * Maps a raw analyser response struct into a UrineAnalyze entity.
 */
package app.urine.convert;

import domain.models.entities.UrineAnalyze;
import domain.models.responses.UrineAnalyserStruct;

public interface UrineAnalyzeConverter {
    UrineAnalyze convert(UrineAnalyserStruct struct);
}

/*
 * Contract for turning raw analyser bytes into a response object.
 */
package app.bluetooth;

import domain.models.responses.UrineAnalyserResponse;

public interface UrineAnalyserSource {
	UrineAnalyserResponse getResponse();

	byte parseBuffer(byte[] buf, int length);
}

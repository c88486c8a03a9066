/*
 * Wraps a mutable list of urine analysis records, starting empty.
 */
package domain.models.responses

data class UrineAnalyserResponse(
    var structs: ArrayList<UrineAnalyserStruct> = ArrayList()
)

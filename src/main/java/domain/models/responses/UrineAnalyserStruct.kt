/*
 * Holds one urine analysis record as mutable fields: ids, a timestamp, eleven Byte readings and
 * eleven Int fields with matching names ending in Real; every field defaults to zero.
 */
package domain.models.responses

data class UrineAnalyserStruct(
    var id: Int = 0,
    var user: Int = 0,
    var analyzeDateTimestamp: Long = 0L,
    var urobilinogen: Byte = 0,
    var bloodInUrine: Byte = 0,
    var bilirubin: Byte = 0,
    var ketoneBodies: Byte = 0,
    var glucose: Byte = 0,
    var protein: Byte = 0,
    var urinePh: Byte = 0,
    var nitrites: Byte = 0,
    var leukocyte: Byte = 0,
    var relativeDensity: Byte = 0,
    var ascorbicAcid: Byte = 0,
    var urobilinogenReal: Int = 0,
    var bloodInUrineReal: Int = 0,
    var bilirubinReal: Int = 0,
    var ketoneBodiesReal: Int = 0,
    var glucoseReal: Int = 0,
    var proteinReal: Int = 0,
    var urinePhReal: Int = 0,
    var nitritesReal: Int = 0,
    var leukocyteReal: Int = 0,
    var relativeDensityReal: Int = 0,
    var ascorbicAcidReal: Int = 0,
    var item: Int = 0
)

/*
 * A Room entity holds one uroflowmeter measurement: its timestamps, average and maximum speed, and
 * the raw samples as an IntArray. It is parcelled by hand in field order. Because data is an
 * array, equals, hashCode and toString are overridden to work on the array's contents rather than
 * its reference. The id is not written to the parcel, so an instance read back has id 0.
 */
package domain.models.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class UroflowmeterAnalyse(
    val isDeleted: Boolean,
    val analyseDateInMillis: Long,
    val dbInsertionDateInMillis: Long,
    val seeDateInMillis: Long?,
    val averageSpeed: Int,
    val maxSpeed: Int,
    val data: IntArray
) : Parcelable {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    /**
     * The comparison covers both dates, both speeds and the data contents. It leaves out
     * isDeleted, seeDateInMillis and id, so records that differ only in those fields count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UroflowmeterAnalyse

        if (analyseDateInMillis != other.analyseDateInMillis) return false
        if ( dbInsertionDateInMillis != other.dbInsertionDateInMillis ) return false
        if (averageSpeed != other.averageSpeed) return false
        if (maxSpeed != other.maxSpeed) return false
        if (!data.contentEquals(other.data)) return false

        return true
    }

    /**
     * The hash uses the same five fields as equals, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = analyseDateInMillis.hashCode()
        result = 31 * result + dbInsertionDateInMillis.hashCode()
        result = 31 * result + averageSpeed
        result = 31 * result + maxSpeed
        // contentHashCode makes two distinct arrays holding [1, 2] give the same hash.
        result = 31 * result + data.contentHashCode()
        return result
    }

    override fun toString(): String {
        // contentToString prints data=[1, 2] instead of an array reference.
        return "UroflowmeterAnalyse(isDeleted=$isDeleted, analyseDateInMillis=$analyseDateInMillis, dbInsertionDateInMillis=$dbInsertionDateInMillis, seeDateInMillis=$seeDateInMillis, averageSpeed=$averageSpeed, maxSpeed=$maxSpeed, data=${data.contentToString()})"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isDeleted) 1 else 0)
        parcel.writeLong(analyseDateInMillis)
        parcel.writeLong(dbInsertionDateInMillis)
        // The nullable date is written as a 1 or 0 flag, followed by the long only when it is
        // present.
        if (seeDateInMillis != null) {
            parcel.writeInt(1)
            parcel.writeLong(seeDateInMillis)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(averageSpeed)
        parcel.writeInt(maxSpeed)
        // writeIntArray writes the length and then the elements, which createIntArray reads back.
        parcel.writeIntArray(data)
    }

    companion object CREATOR : Parcelable.Creator<UroflowmeterAnalyse> {
        override fun createFromParcel(source: Parcel): UroflowmeterAnalyse {
            return UroflowmeterAnalyse(
                source.readInt() != 0,
               source.readLong(),
               source.readLong(),
               if (source.readInt() != 0) source.readLong() else null,
               source.readInt(),
               source.readInt(),
               source.createIntArray()!!
            )
        }

        override fun newArray(size: Int): Array<UroflowmeterAnalyse?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * A Room entity holds one urine test result, made up mostly of text readings, a byte pH and
 * several timestamps, and it implements Parcelable by hand so it can be passed between Android
 * components. writeToParcel writes the fields in constructor order, then the generated id. CREATOR
 * reads them back in that same order, builds the object through the constructor and then restores
 * id. Any field that is added or reordered must be changed in both methods together.
 */
package domain.models.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class UrineAnalyze(
    val isDeleted: Boolean,
    val analyseId: Int,
    val dbInsertionDateInMillis: Long,
    val seeDateInMillis: Long?,
    val user: Char,
    val analyseDateInMillis: Long,
    val urobilinogen: String,
    val bloodInUrine: String,
    val bilirubin: String,
    val ketoneBodies: String,
    val glucose: String,
    val protein: String,
    val urinePh: Byte,
    val nitrites: String,
    val leukocyte: String,
    val relativeDensity: String,
    val ascorbicAcid: String,
    val item: Int
) : Parcelable {
    /**
     * The id is declared outside the constructor, so the data-class equals, hashCode, copy and
     * toString ignore it.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isDeleted) 1 else 0)
        parcel.writeInt(analyseId)
        parcel.writeLong(dbInsertionDateInMillis)
        // The nullable date is written as a 1 or 0 flag, followed by the long only when the date
        // is present. createFromParcel reads the flag first to know whether a long follows.
        if (seeDateInMillis != null) {
            parcel.writeInt(1)
            parcel.writeLong(seeDateInMillis)
        } else {
            parcel.writeInt(0)
        }
        // The Char is stored as its UTF-16 code and turned back with toChar.
        parcel.writeInt(user.code)
        parcel.writeLong(analyseDateInMillis)
        parcel.writeString(urobilinogen)
        parcel.writeString(bloodInUrine)
        parcel.writeString(bilirubin)
        parcel.writeString(ketoneBodies)
        parcel.writeString(glucose)
        parcel.writeString(protein)
        parcel.writeByte(urinePh)
        parcel.writeString(nitrites)
        parcel.writeString(leukocyte)
        parcel.writeString(relativeDensity)
        parcel.writeString(ascorbicAcid)
        parcel.writeInt(item)
        // The id goes last because it is not a constructor argument, and createFromParcel sets it
        // in apply after construction.
        parcel.writeLong(id)
    }

    companion object CREATOR : Parcelable.Creator<UrineAnalyze> {
        override fun createFromParcel(parcel: Parcel): UrineAnalyze {
            return UrineAnalyze(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readLong(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readInt().toChar(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readByte(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            ).apply { id = parcel.readLong() }
        }

        override fun newArray(size: Int): Array<UrineAnalyze?> {
            return arrayOfNulls(size)
        }
    }
}

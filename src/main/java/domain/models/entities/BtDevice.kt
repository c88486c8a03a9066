/*
 * Room entity and Parcelable for a paired Bluetooth analyzer, so the same record can be stored in
 * bt_devices and passed between Android components.
 */
package domain.models.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import domain.models.values.Analyzer

/**
 * SQLite treats NULLs as distinct in a unique index, so several devices may lack a nickname, but
 * two equal nicknames are rejected.
 */
@Entity(
    tableName = "bt_devices",
    primaryKeys = ["mac_addr"],
    indices = [
        Index(name = "mac_addr", value = ["mac_addr"], unique = true),
        Index(name = "nickname_unique", value = ["nickname"], unique = true)
    ]
)
data class BtDevice(

    @ColumnInfo(name = "mac_addr") val macAddr: String,
    @ColumnInfo(name = "nickname") val rawName: String?,
    @ColumnInfo(name = "type") val type: Analyzer,
    @ColumnInfo(name = "is_default") val isDefault: Boolean

) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Fields are written in the order createFromParcel reads them. The enum is written by name, so
     * Analyzer.valueOf throws on a name it does not know.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(macAddr)
        parcel.writeString(rawName)
        parcel.writeString(type.name)
        parcel.writeInt(if (isDefault) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<BtDevice> {
        override fun createFromParcel(parcel: Parcel): BtDevice {
            return BtDevice(
                macAddr = parcel.readString()!!,
                rawName = parcel.readString(),
                type = Analyzer.valueOf(parcel.readString()!!),
                isDefault = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BtDevice?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Gives Room access to paired Bluetooth devices, keyed by MAC address, and makeDefault keeps a
 * single default device.
 */
package data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import domain.models.entities.BtDevice

@Dao
abstract class BtDeviceDao : BaseDao<BtDevice> {

    @Insert
    abstract fun insertDevice(device: BtDevice): Long

    @Query("SELECT * FROM bt_devices ORDER BY rowid ASC")
    abstract fun getAllDevices(): LiveData<List<BtDevice>>

    /**
     * Returns null when no device has that address.
     */
    @Query("SELECT * FROM bt_devices WHERE mac_addr = :macAddr")
    abstract fun findByMacAddr(macAddr: String): BtDevice?

    @Query("UPDATE bt_devices SET is_default = 0")
    abstract fun clearDefault()

    @Transaction
    open fun makeDefault(device: BtDevice) {
        // Clearing all flags first, within one transaction, keeps at most one row with is_default
        // set.
        clearDefault()
        update(device.copy(isDefault = true))
    }

    @Query("SELECT * FROM bt_devices WHERE is_default = 1 LIMIT 1")
    abstract fun getDefaultDevice(): BtDevice?
}

/*
 * Shows the saved Bluetooth devices and runs a chain of checks before a scan for new ones. A scan
 * tap checks Bluetooth support, then whether Bluetooth is on, using a system request answered in
 * onActivityResult. It then checks coarse location permission, answered in
 * onRequestPermissionsResult, and finally whether GPS or network location is on. Only when all
 * pass is the view model's onLocationAvailable called. Two LiveData streams are observed: the
 * device list redraws the view holder, and discovery start and finish actions show and hide a
 * progress dialog. Dialogs are looked up by tag, so one the fragment manager restored is reused
 * rather than added twice.
 */
package presentation.screens.myDevices

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import domain.models.entities.BtDevice
import kotlinx.android.synthetic.main.activity_my_devices.*
import org.koin.android.viewmodel.ext.android.viewModel
import presentation.share.ProgressDialog
import ru.etta.R
import utils.ToastHelper

class MyDevicesActivity : AppCompatActivity() {

    private lateinit var viewHolder: MyDevicesViewHolder
    private val viewModel: MyDevicesViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_devices)

        // This must run before observeViewModel: the devices observer reads viewHolder, which is
        // lateinit and throws if read before this assignment.
        initViewHolder()

        // An options dialog restored with the activity lost its callbacks: give them back
        (supportFragmentManager.findFragmentByTag(DeviceOptionsDialogFragment.FACTORY.tag) as? DeviceOptionsDialogFragment)?.apply {
            setOnDefaultClick { viewModel.setDefaultDevice(it) }
            setOnDeleteClick { viewModel.removeDevice(it) }
        }

        observeViewModel(viewModel)

        // Results are not returned here; they arrive through the devices observer set up just
        // above.
        viewModel.loadDevices()
    }

    private fun initViewHolder() {
        viewHolder = MyDevicesViewHolder(mainContent).apply {
            bind {
                setOnBackClick {
                    finish()
                }
                setOnScanClick {
                    checkBluetoothAvailability()
                }
                setOnDeviceClick {
                    showDeviceOptions(it)
                }
            }
        }
    }

    private fun showScanningDialog() {
        (supportFragmentManager.findFragmentByTag(ProgressDialog.TAG) as? ProgressDialog ?: ProgressDialog.newInstance(getString(R.string.scanning_for_devices))
            .apply {
                setCancelCallback {
                    viewModel.cancelDiscovery()
                }
            }
            .show(supportFragmentManager, ProgressDialog.TAG)
        )
    }

    /**
     * This does nothing when no dialog is attached under the tag.
     */
    private fun hideScanningDialog() {
        (supportFragmentManager.findFragmentByTag(ProgressDialog.TAG) as? ProgressDialog)
            ?.dismiss()
    }

    private fun checkBluetoothAvailability() {
        // The branches are tried in order, so a device without Bluetooth gets only the toast, and
        // a disabled adapter stops the chain until the enable request returns.
        when {
            !viewModel.isBluetoothSupported() -> {
                ToastHelper.showToast(this, R.string.bluetooth_unsupported)
            }
            !viewModel.isBluetoothEnabled() -> {
                val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                startActivityForResult(enableBtIntent, REQUEST_ENABLE_BLUETOOTH)
            }
            else -> {
                requestLocationPermission()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The chain resumes by asking the view model for the adapter state again, not by reading
        // resultCode. If Bluetooth is still off afterwards, nothing further happens.
        if (requestCode == REQUEST_ENABLE_BLUETOOTH && viewModel.isBluetoothEnabled()) {
            requestLocationPermission()
        }
    }

    private fun requestLocationPermission() {
        // If the permission is already granted, the request dialog is skipped and the chain goes
        // straight to the location-services check.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
                REQUEST_COARSE_LOCATION_CODE
            )
        } else {
            checkLocationServices()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when(requestCode) {
            REQUEST_COARSE_LOCATION_CODE -> {
                // With permissions [ACCESS_COARSE_LOCATION] and grantResults [PERMISSION_GRANTED],
                // the index is 0 and the chain continues. If the permission is absent,
                // indexOfFirst gives -1 and getOrNull(-1) gives null, which never matches.
                if (grantResults.getOrNull(permissions.indexOfFirst { it == Manifest.permission.ACCESS_COARSE_LOCATION }) == PackageManager.PERMISSION_GRANTED) {
                    checkLocationServices()
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    private fun checkLocationServices() {
        val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // Location counts as available if either provider is on; the dialog appears only when both
        // are off.
        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER) && !lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            val dialog = supportFragmentManager.findFragmentByTag(MyDevicesLocationDialog.FACTORY.tag)

            // This check prevents a second location dialog from stacking on one already shown.
            if (dialog !is MyDevicesLocationDialog) {
                MyDevicesLocationDialog.FACTORY.newInstance().show(supportFragmentManager, MyDevicesLocationDialog.FACTORY.tag)
            }
        } else {
            viewModel.onLocationAvailable()
        }
    }

    private fun observeViewModel(viewModel: MyDevicesViewModel) {
        viewModel.devices.observe(this, Observer {
            // Each emission starts from an empty list, so rows are rebuilt rather than appended.
            viewHolder.clearDevices()

            if (it.isNotEmpty()) {
                // Comparing with true means only an explicit true marks the default.
                val defaultDevice = it.firstOrNull { it.isDefault == true }
                // In this branch nothing is drawn after clearDevices.
                if (defaultDevice == null) {
                    // No device is marked as default yet: make the last one the default
                    viewModel.setDefaultDevice(it.last())
                } else {
                    viewHolder.hideDefaultSection()
                    viewHolder.showDefaultSection()
                    // Rows are ordered by macAddr, not by the order the list arrived in.
                    viewHolder.showDevices(it.sortedBy { it.macAddr })
                }
            } else {
                viewHolder.hideDevices()
                viewHolder.showEmptyState()
            }
        })

        // Only the two discovery action strings are handled; any other value is ignored.
        viewModel.discoveryActions.observe(this, Observer {
            when(it) {
                BluetoothAdapter.ACTION_DISCOVERY_STARTED -> {
                    showScanningDialog()
                }
                BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                    hideScanningDialog()
                    viewModel.cancelDiscovery()
                }
            }
        })
    }

    private fun showDeviceOptions(device: BtDevice) {
        (supportFragmentManager.findFragmentByTag(DeviceOptionsDialogFragment.FACTORY.tag) as? DeviceOptionsDialogFragment ?: DeviceOptionsDialogFragment.FACTORY.newInstance(device)
            .apply {
                setOnDefaultClick {
                    viewModel.setDefaultDevice(device)
                }
                setOnDeleteClick {
                    viewModel.removeDevice(device)
                }
            }
            .show(supportFragmentManager, DeviceOptionsDialogFragment.FACTORY.tag)
        )
    }

    companion object {
        /**
         * These codes tie each system request to its result callback.
         */
        private const val REQUEST_COARSE_LOCATION_CODE = 1
        private const val REQUEST_ENABLE_BLUETOOTH = 2
    }
}

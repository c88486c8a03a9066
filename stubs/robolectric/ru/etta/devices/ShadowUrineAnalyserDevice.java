/* Stand-in plumbing: a Robolectric shadow of BluetoothDevice that hands each new RFCOMM socket to the urine analyser simulator at that address. */
package ru.etta.devices;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.IOException;
import java.util.UUID;

/**
 * Robolectric's own shadow gives every device one shared socket; here each call makes a new one,
 * as the platform does, so a closed socket never comes back on a retry. Register it with
 * {@code @Config(shadows = ShadowUrineAnalyserDevice.class)}.
 */
@Implements(BluetoothDevice.class)
public class ShadowUrineAnalyserDevice extends ShadowBluetoothDevice {
    @RealObject
    private BluetoothDevice device;

    @Implementation
    @Override
    protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) throws IOException {
        // The uuid is ignored here, unlike the platform, whose socket looks up the service record
        // with that UUID when connecting.
        BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
        UrineAnalyserSimulator.socketCreated(device.getAddress(), socket);
        return socket;
    }

    @Resetter
    public static void reset() {
        ShadowBluetoothDevice.reset();
        UrineAnalyserSimulator.switchAllOff();
    }
}

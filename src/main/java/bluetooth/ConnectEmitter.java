package bluetooth;

import android.bluetooth.BluetoothSocket;

import h.a.l_2;
import h.a.m_2;

import java.io.IOException;

class ConnectEmitter implements m_2<BluetoothSocket> {
    final ConnectCallable callable;

    ConnectEmitter(ConnectCallable connectCallable) {
        this.callable = connectCallable;
    }

    /**
     * connect blocks until the link is up or fails. The socket is emitted only after a successful
     * connect.
     */
    @Override
    public void a(l_2<BluetoothSocket> emitter) throws Exception {
        try {
            BluetoothSocket socket = callable.device.createRfcommSocketToServiceRecord(callable.uuid);
            socket.connect();
            emitter.b(socket);
        } catch (IOException e) {
            // An IOException from creating or connecting the socket goes to emitter.a instead of
            // being thrown. Other exceptions still propagate.
            emitter.a(e);
        }
    }
}

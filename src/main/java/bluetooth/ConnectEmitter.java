package bluetooth;

import android.bluetooth.BluetoothSocket;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.IOException;

class ConnectEmitter implements ObservableOnSubscribe<BluetoothSocket> {
    final ConnectCallable callable;

    ConnectEmitter(ConnectCallable connectCallable) {
        this.callable = connectCallable;
    }

    /**
     * connect blocks until the link is up or fails. The socket is emitted only after a successful
     * connect; after a failed one it is closed.
     */
    @Override
    public void subscribe(ObservableEmitter<BluetoothSocket> emitter) throws Exception {
        BluetoothSocket socket = null;
        try {
            socket = callable.device.createRfcommSocketToServiceRecord(callable.uuid);
            socket.connect();
            emitter.onNext(socket);
        } catch (IOException e) {
            // An IOException from creating or connecting the socket goes to emitter.a instead of
            // being thrown. Other exceptions still propagate.
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
            emitter.onError(e);
        }
    }
}

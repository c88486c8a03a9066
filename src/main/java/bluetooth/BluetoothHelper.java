/*
 * Wraps the device's default Bluetooth adapter for reactive callers. Simple queries and starting
 * or cancelling discovery delegate straight to the adapter. observeFoundDevices and
 * observeDiscoveryState turn system broadcasts into streams: each subscription registers its own
 * receiver on the shared context and removes it on dispose. connect hands a ConnectCallable to
 * Observable.defer, so a socket is created and connected only when someone subscribes. Because
 * receivers are registered at subscribe time, a caller should subscribe before calling
 * startDiscovery, or broadcasts sent before that are missed.
 */
package bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.MainThreadDisposable;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;

public class BluetoothHelper {
    /**
     * Taken once at construction; getDefaultAdapter returns null where the hardware has no
     * Bluetooth, and isAvailable is the method that checks for that.
     */
    private BluetoothAdapter adapter;
    /**
     * Registers and later unregisters every receiver, so both calls go through the same context.
     */
    private Context context;

    public BluetoothHelper(Context context) {
        this.adapter = BluetoothAdapter.getDefaultAdapter();
        this.context = context;
    }

    public Set<BluetoothDevice> getBondedDevices() {
        return adapter.getBondedDevices();
    }

    public boolean isAvailable() {
        // True only with a non-null adapter whose address is neither null nor empty, since
        // TextUtils.isEmpty covers both cases.
        return adapter != null && !TextUtils.isEmpty(adapter.getAddress());
    }

    public boolean isEnabled() {
        return adapter.isEnabled();
    }

    public boolean isDiscovering() {
        return adapter.isDiscovering();
    }

    public Observable<BluetoothDevice> observeFoundDevices() {
        final IntentFilter filter =
                new IntentFilter(BluetoothDevice.ACTION_FOUND);

        return Observable.defer(new Callable<ObservableSource<? extends BluetoothDevice>>() {
            @Override
            public ObservableSource<? extends BluetoothDevice> call() throws Exception {
                return Observable.create(new ObservableOnSubscribe<BluetoothDevice>() {
                    @Override
                    public void subscribe(final ObservableEmitter<BluetoothDevice> emitter) throws Exception {
                        final BroadcastReceiver receiver = new BroadcastReceiver() {
                            @Override
                            public void onReceive(Context context, Intent intent) {
                                // Only ACTION_FOUND passes the filter, but the action is still
                                // checked before the device extra is read.
                                if(intent.getAction().equals(BluetoothDevice.ACTION_FOUND)){
                                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                                    emitter.onNext(device);
                                }
                            }
                        };
                        // No handler is given, so onReceive runs on the main thread.
                        context.registerReceiver(receiver, filter);
                        // The receiver is unregistered once the subscription is disposed.
                        emitter.setDisposable(new MainThreadDisposable() {
                            @Override
                            protected void onDispose() {
                                context.unregisterReceiver(receiver);
                                dispose();
                            }
                        });
                    }
                });
            }
        });
    }

    public Observable<String> observeDiscoveryState() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);

        return Observable.defer(new Callable<ObservableSource<? extends String>>() {
            @Override
            public ObservableSource<? extends String> call() throws Exception {
                return Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                        final BroadcastReceiver receiver = new BroadcastReceiver() {
                            @Override
                            public void onReceive(Context context, Intent intent) {
                                // The raw action string is emitted, so subscribers compare it with
                                // ACTION_DISCOVERY_STARTED or ACTION_DISCOVERY_FINISHED.
                                emitter.onNext(intent.getAction());
                            }
                        };
                        context.registerReceiver(receiver, filter);
                        emitter.setDisposable(new MainThreadDisposable() {
                            @Override
                            protected void onDispose() {
                                context.unregisterReceiver(receiver);
                                dispose();
                            }
                        });
                    }
                });
            }
        });
    }

    public boolean startDiscovery() {
        // Returns the adapter's result; false means the adapter did not start discovery.
        return adapter.startDiscovery();
    }

    public boolean cancelDiscovery() {
        return adapter.cancelDiscovery();
    }

    public Observable<BluetoothSocket> connect(BluetoothDevice device, UUID uuid) {
        // Each subscription creates and connects its own socket; create does no thread switching,
        // so the blocking connect runs on whatever thread subscribes.
        return Observable.defer(new ConnectCallable(this, device, uuid));
    }
}

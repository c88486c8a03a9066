/*
 * Bluetooth access behind the BluetoothService interface, combining a classic-Bluetooth
 * BluetoothHelper with an RxBleClient for BLE. getPairedDevices merges bonded, discovered and
 * BLE-scanned devices into a growing set of supported BtDevice entries, using the small function
 * classes of this package. connectSocket opens a classic socket to a MAC address, and readData
 * opens a BLE connection. The default adapter is fetched on first use and then cached.
 */
package app.urine;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import app.bluetooth.BluetoothService;

import bluetooth.BluetoothHelper;
import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.Timeout;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanSettings;

import domain.models.entities.BtDevice;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class BluetoothRepository implements BluetoothService {
   /**
    * Holds one property reference for the lazily held adapter; it is filled in the static block,
    * and resolveAdapter reads element 0.
    */
   static final KProperty[] $$delegatedProperties;
   @Deprecated
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   /**
    * Calls BluetoothAdapter.getDefaultAdapter() on the first getValue and returns that same result
    * afterwards, including null on hardware without Bluetooth.
    */
   private final Lazy bluetoothAdapterLazy;
   private final BluetoothHelper rxBluetooth;
   private final RxBleClient rxBle;
   /**
    * Passed to BluetoothHelper.connect for every socket opened by connectSocket; it is parsed once
    * in the static block.
    */
   private static final UUID SPP_UUID;

   @Override
   public boolean isConnected() {
      return this.rxBluetooth.isEnabled();
   }

   /**
    * Classic discovery starts at once, before anyone subscribes. Three sources are then merged:
    * the bonded set flattened into single devices, devices found by discovery, and BLE scan
    * results. Only supported devices pass. Each one becomes a one-element set, and scan folds
    * these sets into a running union. Subscribers therefore see a growing set: arrivals A, B, A
    * give {A}, {A, B}, {A, B}, as long as BtDevice equality matches the two A's.
    */
   @Override
   public Observable<Set<BtDevice>> getPairedDevices() {
      this.rxBluetooth.startDiscovery();
      Observable bondedDevices = Observable.fromCallable((Callable)(new Callable() {
         @Override
         public final Set<BluetoothDevice> call() {
            return BluetoothRepository.getRxBluetooth(BluetoothRepository.this).getBondedDevices();
         }
      })).flatMap(SetToObservable.INSTANCE);
      // An empty ScanFilter array lets every advertising BLE device through; SupportedDeviceFilter
      // does the narrowing later.
      Observable scannedDevices = this.rxBle.scanBleDevices(new ScanSettings.Builder().build(), new ScanFilter[0]).map(RxBleToBluetoothDevice.INSTANCE);
      Observable pairedDevices = Observable.merge(bondedDevices, this.rxBluetooth.observeFoundDevices(), scannedDevices).filter(SupportedDeviceFilter.INSTANCE).map(BtDeviceMapper.INSTANCE).map(SingletonSetMapper.INSTANCE).scan(SetUnion.INSTANCE);
      Intrinsics.checkExpressionValueIsNotNull(pairedDevices, "Observable.merge(bondedO\u2026{ t1, t2 -> t1.plus(t2) }");
      return pairedDevices;
   }

   /**
    * Only cancels a discovery that is running; BLE scans and sockets stay open until their
    * subscribers dispose of them.
    */
   @Override
   public void disconnect() {
      if (this.rxBluetooth.isDiscovering()) {
         this.rxBluetooth.cancelDiscovery();
      }

   }

   @Override
   public boolean isEnabled() {
      return this.rxBluetooth.isAvailable();
   }

   /**
    * Nothing runs until subscription. Then the adapter is resolved and the MAC is looked up, and a
    * null adapter or a null device ends the Single with IllegalArgumentException.
    */
   @Override
   public Single<BluetoothSocket> connectSocket(final String macAddr) {
      Intrinsics.checkParameterIsNotNull(macAddr, "macAddr");
      Single socket = Single.create((SingleOnSubscribe)(new SingleOnSubscribe() {
         @Override
         public final void subscribe(SingleEmitter single) {
            Intrinsics.checkParameterIsNotNull(single, "single");
            BluetoothAdapter adapter = BluetoothRepository.getAdapter(BluetoothRepository.this);
            BluetoothDevice remoteDevice;
            if (adapter != null) {
               remoteDevice = adapter.getRemoteDevice(macAddr);
            } else {
               remoteDevice = null;
            }

            if (remoteDevice == null) {
               single.onError((Throwable)(new IllegalArgumentException("getRemoteDevice == null")));
               return;
            }

            // blockingSubscribe holds the subscribing thread until the helper's connect stream
            // terminates, so subscribe on a background scheduler; the first socket emitted
            // completes the Single through SocketEmitter.
            BluetoothRepository.getRxBluetooth(BluetoothRepository.this).connect(remoteDevice, BluetoothRepository.getSppUuid()).map(new SocketEmitter(single)).blockingSubscribe();
         }
      }));
      Intrinsics.checkExpressionValueIsNotNull(socket, "Single.create { single -…kingSubscribe()\n        }");
      return socket;
   }

   /**
    * Each subscription opens a connection with autoConnect set and a 30-second timeout; the link
    * lasts as long as the subscription.
    */
   @Override
   public Observable<RxBleConnection> readData(String macAddr) {
      Intrinsics.checkParameterIsNotNull(macAddr, "macAddr");
      Observable<RxBleConnection> connection = this.rxBle.getBleDevice(macAddr).establishConnection(true, new Timeout(30L, TimeUnit.SECONDS));
      Intrinsics.checkExpressionValueIsNotNull(connection, "device.establishConnecti…ut(30, TimeUnit.SECONDS))");
      return connection;
   }

   @Override
   public Observable<String> observeStatus() {
      Observable<String> discovery = this.rxBluetooth.observeDiscoveryState();
      Intrinsics.checkExpressionValueIsNotNull(discovery, "rxBluetooth.observeDiscovery()");
      return discovery;
   }

   private final BluetoothAdapter resolveAdapter() {
      Lazy adapterLazy = this.bluetoothAdapterLazy;
      KProperty property = $$delegatedProperties[0];
      return (BluetoothAdapter)adapterLazy.getValue();
   }

   public static final UUID getSppUuid() {
      return SPP_UUID;
   }

   /**
    * Static accessors let the anonymous callbacks reach the private state of the enclosing
    * instance.
    */
   public static final BluetoothAdapter getAdapter(BluetoothRepository $this) {
      return $this.resolveAdapter();
   }

   public static final BluetoothHelper getRxBluetooth(BluetoothRepository $this) {
      return $this.rxBluetooth;
   }

   public BluetoothRepository(BluetoothHelper rxBluetooth, RxBleClient rxBle) {
      Intrinsics.checkParameterIsNotNull(rxBluetooth, "rxBluetooth");
      Intrinsics.checkParameterIsNotNull(rxBle, "rxBle");
      this.rxBluetooth = rxBluetooth;
      this.rxBle = rxBle;
      this.bluetoothAdapterLazy = LazyKt.lazy(DefaultAdapterProvider.INSTANCE);
   }

   public static final Companion getCompanion() {
      return Companion;
   }

   static {
      PropertyReference1Impl adapterProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BluetoothRepository.class), "bluetoothAdapter", "getBluetoothAdapter()Landroid/bluetooth/BluetoothAdapter;");
      Reflection.property1(adapterProperty);
      $$delegatedProperties = new KProperty[]{adapterProperty};
      UUID sppUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
      Intrinsics.checkExpressionValueIsNotNull(sppUuid, "UUID.fromString(\"0000110\u2026-1000-8000-00805F9B34FB\")");
      SPP_UUID = sppUuid;
   }

   private static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}

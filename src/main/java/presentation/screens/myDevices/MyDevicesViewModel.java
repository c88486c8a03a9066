/*
 * Holds screen state for the device list. It forwards device and Bluetooth queries to a gateway
 * and starts gateway operations as RxJava streams that run on the I/O scheduler and deliver on the
 * main scheduler. Status strings from the gateway are posted into a LiveData for the screen to
 * observe. Every subscription goes into one CompositeDisposable that onCleared disposes, so no
 * stream outlives the ViewModel; the search stream is also kept on its own so it can be stopped
 * early.
 */
package presentation.screens.myDevices;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import domain.models.entities.BtDevice;

import app.domain.gateway.BluetoothDeviceGateway;

import app.export.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MyDevicesViewModel extends ViewModel {
   private final SchedulerProvider schedulers;
   private final BluetoothDeviceGateway bluetoothDeviceUseCase;
   private final CompositeDisposable disposables;
   /**
    * Written only with setValue from the main scheduler, since LiveData.setValue must run on the
    * main thread.
    */
   private final MutableLiveData<String> statusLiveData;
   private Disposable searchDisposable;

   public final LiveData<List<BtDevice>> getDevices() {
      return this.bluetoothDeviceUseCase.getDevices();
   }

   public final LiveData<String> getDiscoveryActions() {
      return this.statusLiveData;
   }

   public final boolean isBluetoothSupported() {
      return this.bluetoothDeviceUseCase.isBluetoothEnabled();
   }

   public final boolean isBluetoothEnabled() {
      return this.bluetoothDeviceUseCase.isDiscovering();
   }

   public final void loadDevices() {
      // Each call adds a new subscription, and earlier ones stay active until onCleared; observeOn
      // main is needed for the setValue below.
      Disposable disposable = this.bluetoothDeviceUseCase.getDeviceName().subscribeOn(this.schedulers.ioScheduler()).observeOn(this.schedulers.mainScheduler()).subscribe(new Consumer<String>() {
         @Override
         public final void accept(String it) {
            MyDevicesViewModel.this.statusLiveData.setValue(it);
         }
      }, SearchStatusErrorConsumer.INSTANCE);
      Intrinsics.checkExpressionValueIsNotNull(disposable, "bluetoothDeviceUseCase.o… search status error\") })");
      DisposableKt.addTo(disposable, this.disposables);
   }

   public final void onLocationAvailable() {
      // The disposable goes into the composite and is also kept in searchDisposable, so
      // cancelDiscovery can stop just this stream.
      Disposable disposable = this.bluetoothDeviceUseCase.clearDevices().subscribeOn(this.schedulers.ioScheduler()).observeOn(this.schedulers.mainScheduler()).subscribe(SearchCompleteAction.INSTANCE, SearchErrorConsumer.INSTANCE);
      Intrinsics.checkExpressionValueIsNotNull(disposable, "bluetoothDeviceUseCase.f…ber.w(it) }\n            )");
      DisposableKt.addTo(disposable, this.disposables);
      this.searchDisposable = disposable;
   }

   public final void cancelDiscovery() {
      this.bluetoothDeviceUseCase.startDiscovery();
      Disposable searchDisposable = this.searchDisposable;
      // Null until onLocationAvailable has run; disposing a subscription that has already finished
      // or been disposed has no effect.
      if(searchDisposable != null) {
         searchDisposable.dispose();
      }

   }

   public final void setDefaultDevice(BtDevice device) {
      Intrinsics.checkParameterIsNotNull(device, "device");
      // Completion and errors go to shared handlers; the error consumer stops a failure from
      // reaching RxJava's global error handler.
      Disposable disposable = this.bluetoothDeviceUseCase.addDevice(device).subscribeOn(this.schedulers.ioScheduler()).observeOn(this.schedulers.mainScheduler()).subscribe(SelectDeviceCompleteAction.INSTANCE, SelectDeviceErrorConsumer.INSTANCE);
      Intrinsics.checkExpressionValueIsNotNull(disposable, "bluetoothDeviceUseCase.s…ber.w(it) }\n            )");
      DisposableKt.addTo(disposable, this.disposables);
   }

   @Override
   protected void onCleared() {
      // Disposing the composite cancels every stream still running, the search one included, and
      // anything added to it later is disposed at once.
      this.disposables.dispose();
      super.onCleared();
   }

   public final void removeDevice(BtDevice device) {
      Intrinsics.checkParameterIsNotNull(device, "device");
      Disposable disposable = this.bluetoothDeviceUseCase.removeDevice(device).subscribeOn(this.schedulers.ioScheduler()).observeOn(this.schedulers.mainScheduler()).subscribe(DeleteDeviceCompleteAction.INSTANCE, DeleteDeviceErrorConsumer.INSTANCE);
      Intrinsics.checkExpressionValueIsNotNull(disposable, "bluetoothDeviceUseCase.d…ber.w(it) }\n            )");
      DisposableKt.addTo(disposable, this.disposables);
   }

   /**
    * Both dependencies are required; a null argument throws before any field is set.
    */
   public MyDevicesViewModel(BluetoothDeviceGateway bluetoothDeviceUseCase, SchedulerProvider schedulers) {
      super();
      Intrinsics.checkParameterIsNotNull(bluetoothDeviceUseCase, "bluetoothDeviceUseCase");
      Intrinsics.checkParameterIsNotNull(schedulers, "schedulers");
      this.bluetoothDeviceUseCase = bluetoothDeviceUseCase;
      this.schedulers = schedulers;
      this.disposables = new CompositeDisposable();
      this.statusLiveData = new MutableLiveData<>();
   }
}

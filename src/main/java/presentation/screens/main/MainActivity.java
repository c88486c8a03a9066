/*
 * Runs the app's main screen. On creation it asks for the runtime permissions that fit the SDK
 * level, then turns four button clicks into one throttled stream that either opens another screen
 * or starts a Bluetooth download. A download moves through the view model in stages: find the
 * default device, connect, load analyses, save them, then delete them from the device. The
 * LiveData result of each stage drives one shared DataLoadingDialog, which is found by fragment
 * tag, shows per-stage state and offers retry or close actions that feed back into the same
 * stages.
 */
package presentation.screens.main;

import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.result.Empty;
import app.result.Failure;
import app.result.RepeatableEmpty;
import app.result.RepeatableFailure;
import app.result.RepeatableResult;
import app.result.RepeatableSuccess;
import app.result.Result;
import app.result.Success;

import com.jakewharton.rxbinding2.view.RxView;

import domain.models.entities.BtDevice;
import domain.models.responses.UrineAnalyserStruct;
import domain.models.values.Analyzer;

import errors.device.EmptyDeviceException;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import presentation.screens.help.HelpActivity;
import presentation.screens.myAnalyzes.MyAnalyzesActivity;
import presentation.screens.myDevices.MyDevicesActivity;
import presentation.screens.uroflowmeter.UroflowmeterActivity;
import presentation.share.DataLoadingDialog;
import presentation.share.EttaStateCheckView;

import ru.etta.R;

import app.ids.ViewIds;
import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.parameter.ParameterListKt;

import utils.ToastHelper;

public final class MainActivity extends AppCompatActivity {
    /**
     * Single-element array holding the property reference for "viewModel", filled in the static
     * initializer; getViewModel reads index 0.
     */
    static final KProperty[] viewModelProperties;
    /**
     * Map from view id to view, created on the first cached lookup and used only by
     * _$_findCachedViewById.
     */
    private HashMap viewCache;
    /**
     * Holds every click subscription made in bindClicks; onDestroy clears it so no click handler
     * outlives the activity.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Koin lazy lookup of MainViewModel bound to this activity; the first getValue resolves the
     * instance and later calls return that same instance.
     */
    private final Lazy viewModelDelegate = LifecycleOwnerExtKt.viewModelByClass(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), null, null, null, ParameterListKt.emptyParameterDefinition());
    /**
     * Used on API 33 and above: location plus Bluetooth scan and connect, without storage.
     */
    private final String[] permissionsForAndroid13 = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"};
    /**
     * Used on API 31 and 32: the API 33 list plus read and write external storage.
     */
    private final String[] permissionsForAndroid12 = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Used below API 31: location, Bluetooth connect and storage, without scan.
     */
    private final String[] permissionsForLegacy = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.BLUETOOTH_CONNECT", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Each button maps to one constant, so all four buttons share one subject and one throttle in
     * bindClicks.
     */
    enum MainScreenClick {
        LOAD_DATA,
        MY_ANALYZES,
        MY_DEVICES,
        HELP
    }

    /**
     * Stops without navigating when checkPermissions finds a missing permission; that check has
     * already shown its toast.
     */
    private final void openMyDevices() {
        if (!checkPermissions()) {
            return;
        }
        startActivity(new Intent(this, MyDevicesActivity.class));
    }

    private final void openMyAnalyzes() {
        if (!checkPermissions()) {
            return;
        }
        startActivity(new Intent(this, MyAnalyzesActivity.class));
    }

    /**
     * Unlike the other two screens, help opens without a permission check.
     */
    private final void openHelp() {
        startActivity(new Intent(this, HelpActivity.class));
    }

    /**
     * The delegate does all the work; the property read from viewModelProperties only names the
     * delegated property.
     */
    private final MainViewModel getViewModel() {
        Lazy lazy = this.viewModelDelegate;
        KProperty property = viewModelProperties[0];
        return (MainViewModel) lazy.getValue();
    }

    private final void bindClicks() {
        // throttleFirst passes the first click and drops every click from any button for the next
        // 500 ms. For example, Load at 0 ms passes, Help at 300 ms is dropped, and Help at 600 ms
        // passes.
        final PublishSubject<MainScreenClick> clickSubject = PublishSubject.create();
        Disposable clickDisposable = clickSubject.throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<MainScreenClick>() {
            @Override
            public final void accept(MainActivity.MainScreenClick mainScreenClick) {
                // A null click is ignored; every non-null constant returns after calling its
                // action.
                if (mainScreenClick != null) {
                    switch (mainScreenClick) {
                        case LOAD_DATA:
                            MainActivity.this.loadData();
                            return;
                        case MY_ANALYZES:
                            MainActivity.this.openMyAnalyzes();
                            return;
                        case MY_DEVICES:
                            MainActivity.this.openMyDevices();
                            return;
                        case HELP:
                            MainActivity.this.openHelp();
                            return;
                        default:
                            return;
                    }
                }
            }
        });
        DisposableKt.addTo(clickDisposable, this.disposables);
        // Each button's click stream only pushes its constant into the shared subject. The buttons
        // are looked up by id, so the layout must already be set, as onCreate does.
        Disposable loadDataDisposable = RxView.clicks((AppCompatButton) _$_findCachedViewById(ViewIds.mainLoadDataButton)).subscribe(new Consumer<Object>() {
            @Override
            public final void accept(Object click) {
                clickSubject.onNext(MainActivity.MainScreenClick.LOAD_DATA);
            }
        });
        DisposableKt.addTo(loadDataDisposable, this.disposables);
        Disposable myAnalyzesDisposable = RxView.clicks((AppCompatButton) _$_findCachedViewById(ViewIds.mainMyAnalyzesButton)).subscribe(new Consumer<Object>() {
            @Override
            public final void accept(Object click) {
                clickSubject.onNext(MainActivity.MainScreenClick.MY_ANALYZES);
            }
        });
        DisposableKt.addTo(myAnalyzesDisposable, this.disposables);
        Disposable myDevicesDisposable = RxView.clicks((AppCompatButton) _$_findCachedViewById(ViewIds.mainMyDevicesButton)).subscribe(new Consumer<Object>() {
            @Override
            public final void accept(Object click) {
                clickSubject.onNext(MainActivity.MainScreenClick.MY_DEVICES);
            }
        });
        DisposableKt.addTo(myDevicesDisposable, this.disposables);
        Disposable helpDisposable = RxView.clicks((AppCompatButton) _$_findCachedViewById(ViewIds.mainHelpButton)).subscribe(new Consumer<Object>() {
            @Override
            public final void accept(Object click) {
                clickSubject.onNext(MainActivity.MainScreenClick.HELP);
            }
        });
        DisposableKt.addTo(helpDisposable, this.disposables);
    }

    private final void setupViews() {
    }

    private final boolean checkPermissions() {
        // The checks run in order and stop at the first missing
        // permission, so each call shows at most one toast.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            // Each failing branch recreates the activity, which runs onCreate again and so
            // requests the permissions again. It then shows a toast and returns false, so the
            // caller aborts.
            recreate();
            ToastHelper.showText(this, "Разрешите доступ к местоположению");
            return false;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_SCAN") != PackageManager.PERMISSION_GRANTED) {
            recreate();
            ToastHelper.showText(this, "Разрешите доступ к устройсвам по близости");
            return false;
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            recreate();
            ToastHelper.showText(this, "Разрешите доступ к файлам");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Permission check first, then one of three outcomes. Unsupported Bluetooth shows a toast. A
     * disabled adapter asks the system to enable it with request code 1, which resumes in
     * onActivityResult. An enabled adapter looks up the default device, whose result arrives in
     * the getDefaultDevice observer.
     */
    private final void loadData() {
        if (!checkPermissions()) {
            return;
        }
        if (!getViewModel().isBluetoothSupported()) {
            ToastHelper.showToast(this, R.string.bluetooth_unsupported);
        } else if (!getViewModel().isBluetoothEnabled()) {
            startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), 1);
        } else {
            getViewModel().findDefaultDevice();
        }
    }

    // Request code 1 is the Bluetooth enable request sent from loadData()
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // resultCode is not read; the adapter state is checked directly instead, so if the user
        // declines, Bluetooth stays off and nothing happens.
        if (requestCode != 1 || !getViewModel().isBluetoothEnabled()) {
            return;
        }
        getViewModel().findDefaultDevice();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // All three branches use request code 200. The request runs asynchronously and this
            // class does not wait for its answer, so later actions rely on checkPermissions.
            ActivityCompat.requestPermissions(this, this.permissionsForAndroid13, 200);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ActivityCompat.requestPermissions(this, this.permissionsForAndroid12, 200);
        } else {
            ActivityCompat.requestPermissions(this, this.permissionsForLegacy, 200);
        }
        // The layout has to be set before bindClicks, which finds the buttons by id. The observers
        // are attached before start() is called.
        setContentView(R.layout.activity_main);
        setupViews();
        bindClicks();
        MainViewModel viewModel = getViewModel();
        observeViewModel(viewModel);
        viewModel.start();
    }

    @Override
    protected void onDestroy() {
        // Disposes all click subscriptions. The LiveData observers are tied to this activity's
        // lifecycle and need no removal here.
        this.disposables.clear();
        super.onDestroy();
    }

    /**
     * Looks the dialog up by tag and treats a fragment of another type as absent. If none is
     * found, it creates one and shows it with showNow, which commits at once, so a later call in
     * the same pass finds it by tag instead of adding a second dialog.
     */
    private final DataLoadingDialog findOrCreateStateView() {
        DataLoadingDialog stateView;
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(DataLoadingDialog.Companion.getTag());
        if (!(fragment instanceof DataLoadingDialog)) {
            fragment = null;
        }
        DataLoadingDialog dataLoadingDialog = (DataLoadingDialog) fragment;
        if (dataLoadingDialog == null) {
            DataLoadingDialog.Companion companion = DataLoadingDialog.Companion;
            DataLoadingDialog newDialog = companion.newInstance();
            newDialog.showNow(getSupportFragmentManager(), companion.getTag());
            stateView = newDialog;
        } else {
            stateView = dataLoadingDialog;
        }
        return stateView;
    }

    // Closes sockets and rethrows a failure without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter does no check at run time, so any throwable, checked or
        // not, is thrown unchanged. The RuntimeException return type lets callers write "throw
        // rethrow(t)" inside a method that declares nothing.
        throw (T) thrown;
    }

    /**
     * Attaches one observer to each of the view model's four results: default device, connection,
     * loaded data and delete result. All are bound to this activity's lifecycle.
     */
    private final void observeViewModel(MainViewModel mainViewModel) {
        mainViewModel.getDefaultDevice().observe(this, new Observer<Result<? extends BtDevice>>() {
            @Override
            public final void onChanged(Result<? extends BtDevice> result) {
                DataLoadingDialog dialog;
                // An Empty default-device result is ignored, and a Failure shows only a toast.
                if (!(result instanceof Empty)) {
                    if (result instanceof Success) {
                        BtDevice btDevice = (BtDevice) ((Success) result).getValue();
                        Analyzer type = btDevice.getType();
                        // A urine analyser opens the loading dialog and connects, which continues
                        // in the connection observer. A uroflowmeter opens its own screen with the
                        // device. Any other type does nothing.
                        switch (type) {
                            case URINE_ANALYZER:
                                dialog = MainActivity.this.findOrCreateStateView();
                                dialog.showLoading();
                                MainActivity.this.getViewModel().connect(btDevice);
                                return;
                            case UROFLOWMETER:
                                UroflowmeterActivity.Companion.start(MainActivity.this, btDevice);
                                return;
                            default:
                                return;
                        }
                    } else if (result instanceof Failure) {
                        ToastHelper.showToast(MainActivity.this, R.string.no_default_device);
                        return;
                    } else {
                        return;
                    }
                }
            }
        });
        // The success value is the (socket, device) pair. The failure value is the device alone,
        // kept so the retry action can reconnect to it.
        mainViewModel.getConnection().observe(this, new Observer<RepeatableResult<? extends Pair<? extends BluetoothSocket, ? extends BtDevice>, ? extends BtDevice>>() {
            @Override
            public final void onChanged(final RepeatableResult<? extends Pair<? extends BluetoothSocket, ? extends BtDevice>, ? extends BtDevice> repeatableResult) {
                DataLoadingDialog failureDialog;
                DataLoadingDialog successDialog;
                DataLoadingDialog emptyDialog;
                if (repeatableResult instanceof RepeatableEmpty) {
                    emptyDialog = MainActivity.this.findOrCreateStateView();
                    emptyDialog.showLoading();
                } else if (repeatableResult instanceof RepeatableSuccess) {
                    successDialog = MainActivity.this.findOrCreateStateView();
                    successDialog.setConnectedState(EttaStateCheckView.State.COMPLETE);
                    // Marks the connection stage complete and starts loading over the new socket,
                    // which continues in the loaded-data observer.
                    MainActivity.this.getViewModel().loadData((BluetoothSocket) ((Pair) ((RepeatableSuccess) repeatableResult).getValue()).getFirst(), (BtDevice) ((Pair) ((RepeatableSuccess) repeatableResult).getValue()).getSecond());
                } else if (repeatableResult instanceof RepeatableFailure) {
                    failureDialog = MainActivity.this.findOrCreateStateView();
                    failureDialog.setConnectedState(EttaStateCheckView.State.ERROR);
                    // A TimeoutException gets the timeout message; any other error gets the
                    // generic connection error.
                    final int messageRes = (((RepeatableFailure) repeatableResult).getError() instanceof TimeoutException) ? R.string.device_connection_timeout : R.string.device_connection_error;
                    // The retry action connects again to the device carried in the failure, which
                    // runs back through this same observer.
                    final class ConnectionRetryAction extends Lambda<Unit> implements Function0<Unit> {
                        ConnectionRetryAction() {
                            super(0);
                        }

                        @Override
                        public Unit invoke() {
                            retry();
                            return Unit.INSTANCE;
                        }

                        public final void retry() {
                            MainActivity.this.getViewModel().connect((BtDevice) ((RepeatableFailure) repeatableResult).getValue());
                        }
                    }
                    // 10 is binary 1010, marking the second and fourth arguments, the nulls here,
                    // to take their defaults.
                    DataLoadingDialog.showError$default(MainActivity.this.findOrCreateStateView(), Integer.valueOf(messageRes), null, new ConnectionRetryAction(), null, 10, null);
                }
            }
        });
        // The success value is (analyses, socket) and the failure value is (device, socket), so
        // both branches still hold the open socket.
        mainViewModel.getLoadedData().observe(this, new Observer<RepeatableResult<? extends Pair<? extends List<? extends UrineAnalyserStruct>, ? extends BluetoothSocket>, ? extends Pair<? extends BtDevice, ? extends BluetoothSocket>>>() {
            @Override
            public final void onChanged(RepeatableResult<? extends Pair<? extends List<? extends UrineAnalyserStruct>, ? extends BluetoothSocket>, ? extends Pair<? extends BtDevice, ? extends BluetoothSocket>> repeatableResult) {
                int messageRes;
                DataLoadingDialog successDialog;
                DataLoadingDialog emptyDialog;
                if (repeatableResult instanceof RepeatableEmpty) {
                    emptyDialog = MainActivity.this.findOrCreateStateView();
                    emptyDialog.setLoadDataState(EttaStateCheckView.State.LOADING);
                } else if (repeatableResult instanceof RepeatableSuccess) {
                    successDialog = MainActivity.this.findOrCreateStateView();
                    successDialog.setLoadDataState(EttaStateCheckView.State.COMPLETE);
                    // The analyses are saved before the device data is deleted over the same
                    // socket. The deletion result arrives in the delete-result observer.
                    MainActivity.this.getViewModel().saveAnalyzes((List) ((Pair) ((RepeatableSuccess) repeatableResult).getValue()).getFirst());
                    MainActivity.this.getViewModel().deleteDeviceData((BluetoothSocket) ((Pair) ((RepeatableSuccess) repeatableResult).getValue()).getSecond());
                } else if (repeatableResult instanceof RepeatableFailure) {
                    final BtDevice btDevice = (BtDevice) ((Pair) ((RepeatableFailure) repeatableResult).getValue()).getFirst();
                    final BluetoothSocket socket = (BluetoothSocket) ((Pair) ((RepeatableFailure) repeatableResult).getValue()).getSecond();
                    Throwable error = ((RepeatableFailure) repeatableResult).getError();
                    // An EmptyDeviceException gets the device-empty message, a TimeoutException
                    // the timeout message, and anything else the load error message.
                    final boolean isEmptyDevice = error instanceof EmptyDeviceException;
                    if (isEmptyDevice) {
                        messageRes = R.string.device_empty;
                    } else if (error instanceof TimeoutException) {
                        messageRes = R.string.device_connection_timeout;
                    } else {
                        messageRes = R.string.load_data_error;
                    }
                    // An empty device counts as a completed load, not an error, and offers only a
                    // close action. The early return keeps the error dialog from being shown as
                    // well.
                    if (isEmptyDevice) {
                        DataLoadingDialog emptyDeviceDialog = MainActivity.this.findOrCreateStateView();
                        emptyDeviceDialog.setLoadDataState(EttaStateCheckView.State.COMPLETE);
                        final class CloseSocketAction extends Lambda<Unit> implements Function0<Unit> {
                            CloseSocketAction() {
                                super(0);
                            }

                            @Override
                            public Unit invoke() {
                                closeSocket();
                                return Unit.INSTANCE;
                            }

                            /**
                             * BluetoothSocket.close can throw an IOException, which rethrow passes
                             * out of invoke unchecked.
                             */
                            public final void closeSocket() {
                                try {
                                    socket.close();
                                } catch (Throwable throwable) {
                                    throw rethrow(throwable);
                                }
                            }
                        }
                        // 2 marks only the second argument, the null, to take its default.
                        DataLoadingDialog.showEmpty$default(emptyDeviceDialog, Integer.valueOf(messageRes), null, new CloseSocketAction(), 2, null);
                        return;
                    }
                    DataLoadingDialog errorDialog = MainActivity.this.findOrCreateStateView();
                    errorDialog.setLoadDataState(EttaStateCheckView.State.ERROR);
                    final class ReconnectAction extends Lambda<Unit> implements Function0<Unit> {
                        ReconnectAction() {
                            super(0);
                        }

                        @Override
                        public Unit invoke() {
                            reconnect();
                            return Unit.INSTANCE;
                        }

                        /**
                         * If the socket is still connected, it loads again over that socket.
                         * Otherwise it runs a full connect, which yields a new socket through the
                         * connection observer.
                         */
                        public final void reconnect() {
                            if (socket.isConnected()) {
                                MainActivity.this.getViewModel().loadData(socket, btDevice);
                            } else {
                                MainActivity.this.getViewModel().connect(btDevice);
                            }
                        }
                    }
                    // Offered as the second action beside reconnect, so the user can give up and
                    // release the socket.
                    final class CloseSocketAction extends Lambda<Unit> implements Function0<Unit> {
                        CloseSocketAction() {
                            super(0);
                        }

                        @Override
                        public Unit invoke() {
                            closeSocket();
                            return Unit.INSTANCE;
                        }

                        public final void closeSocket() {
                            try {
                                socket.close();
                            } catch (Throwable throwable) {
                                throw rethrow(throwable);
                            }
                        }
                    }
                    // 2 again leaves only the second argument at its default; reconnect and close
                    // fill the two action slots.
                    DataLoadingDialog.showError$default(errorDialog, Integer.valueOf(messageRes), null, new ReconnectAction(), new CloseSocketAction(), 2, null);
                }
            }
        });
        mainViewModel.getDeleteDataResult().observe(this, new Observer<Result<? extends BluetoothSocket>>() {
            @Override
            public final void onChanged(Result<? extends BluetoothSocket> result) {
                DataLoadingDialog successDialog;
                DataLoadingDialog failureDialog;
                DataLoadingDialog emptyDialog;
                // Empty means the deletion is in progress, so that stage shows loading.
                if (result instanceof Empty) {
                    emptyDialog = MainActivity.this.findOrCreateStateView();
                    emptyDialog.setDeleteDataState(EttaStateCheckView.State.LOADING);
                } else if (result instanceof Success) {
                    successDialog = MainActivity.this.findOrCreateStateView();
                    final DataLoadingDialog dataLoadingDialog = successDialog;
                    dataLoadingDialog.setDeleteDataState(EttaStateCheckView.State.COMPLETE);
                    final BluetoothSocket bluetoothSocket = (BluetoothSocket) ((Success) result).getValue();
                    final class ReopenAndCloseAction extends Lambda<Unit> implements Function0<Unit> {
                        ReopenAndCloseAction() {
                            super(0);
                        }

                        @Override
                        public Unit invoke() {
                            reopenAndClose();
                            return Unit.INSTANCE;
                        }

                        /**
                         * Opens the analyses screen, then closes the socket. openMyAnalyzes
                         * returns quietly when a permission is missing, so the socket is closed
                         * either way.
                         */
                        public final void reopenAndClose() {
                            try {
                                MainActivity.this.openMyAnalyzes();
                                bluetoothSocket.close();
                            } catch (Throwable throwable) {
                                throw rethrow(throwable);
                            }
                        }
                    }
                    final class DisconnectSocketAction extends Lambda<Unit> implements Function0<Unit> {
                        DisconnectSocketAction() {
                            super(0);
                        }

                        @Override
                        public Unit invoke() {
                            closeSocket();
                            return Unit.INSTANCE;
                        }

                        public final void closeSocket() {
                            try {
                                bluetoothSocket.close();
                            } catch (Throwable throwable) {
                                throw rethrow(throwable);
                            }
                        }
                    }
                    // 1 marks the first argument, the message, to take its default. The two
                    // actions either open the analyses or only close the socket.
                    DataLoadingDialog.showComplete$default(dataLoadingDialog, null, new ReopenAndCloseAction(), new DisconnectSocketAction(), 1, null);
                } else if (result instanceof Failure) {
                    failureDialog = MainActivity.this.findOrCreateStateView();
                    failureDialog.setDeleteDataState(EttaStateCheckView.State.ERROR);
                    // After a failed delete the only action offered opens the analyses screen; the
                    // message slot holds the delete-error text.
                    final class ReopenAction extends Lambda<Unit> implements Function0<Unit> {
                        ReopenAction() {
                            super(0);
                        }

                        @Override
                        public Unit invoke() {
                            openMyAnalyzes();
                            return Unit.INSTANCE;
                        }

                        public final void openMyAnalyzes() {
                            MainActivity.this.openMyAnalyzes();
                        }
                    }
                    // 4 marks the third argument, the null second action, to take its default.
                    DataLoadingDialog.showComplete$default(failureDialog, Integer.valueOf(R.string.device_delete_data_error), new ReopenAction(), null, 4, null);
                }
            }
        });
    }

    /**
     * Caches findViewById results by id. The first call for an id looks up the view and stores it,
     * and later calls return it from the map. A null result is stored too, but because get returns
     * null for it, the next call looks it up again.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View foundView = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), foundView);
            return foundView;
        }
        return view;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        // Builds the reference to the "viewModel" property with its getter signature, registers it
        // through Reflection.property1 and stores it at index 0 for getViewModel.
        PropertyReference1Impl viewModelReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainActivity.class), "viewModel", "getViewModel()Lpresentation/screens/main/MainViewModel;");
        Reflection.property1(viewModelReference);
        viewModelProperties = new KProperty[]{viewModelReference};
        new Companion(null);
    }
}

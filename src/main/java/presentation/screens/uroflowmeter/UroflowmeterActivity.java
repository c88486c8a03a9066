/*
 * Screen that connects to a Bluetooth uroflowmeter, runs a measurement or reads stored analyses,
 * saves them and then deletes them from the device. Button handlers set the Mode field and call
 * the view model. Observers on the view model's results read Mode to choose the next step, so Mode
 * is the shared state that links the connect, start, stop, analyses and delete results. A
 * measurement goes start, stop, loadLastData, save, deleteLast. Loading from memory goes connect,
 * loadAllData, save, deleteAll. Dialogs are looked up by tag before a new one is created.
 */
package presentation.screens.uroflowmeter;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.google.android.material.button.MaterialButton;

import app.result.RepeatableFailure;
import app.result.RepeatableResult;
import app.result.RepeatableEmpty;
import app.result.RepeatableSuccess;
import app.result.Failure;
import app.result.Result;
import app.result.Empty;
import app.result.Success;

import errors.device.EmptyDeviceException;

import domain.models.entities.BtDevice;
import domain.models.entities.UroflowmeterAnalyse;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeoutException;

import presentation.share.DataLoadingDialog;
import presentation.share.EttaStateCheckView;
import presentation.share.ProgressDialog;

import app.ids.ViewIds;
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException;

import ru.etta.R;

import extensions.BundleExtensionsKt;
import utils.ToastHelper;
import extensions.ViewExtensionsKt;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty;
import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.parameter.ParameterListKt;

public final class UroflowmeterActivity extends AppCompatActivity {

  /**
   * Ties the Bluetooth-enable request made in checkBluetooth to the check in onActivityResult.
   */
  private static final int BT_REQUEST_CODE = 1;
  public static final Companion Companion = new Companion(null);
  /**
   * Koin-backed Lazy that creates the view model on the first getViewModel call.
   */
  private final Lazy viewModel$delegate;
  /**
   * Maps view ids to the views found so far; findViewCached creates it on first use.
   */
  private HashMap viewCache;
  /**
   * Current flow: the button handlers set it, and cancel actions, non-retryable errors and delete
   * results reset it to UNDEFINED; every observer branches on it.
   */
  private Mode state;

  /**
   * Called once from onCreate. If isEnabled is false, only a toast is shown. If isConnected is
   * false, the system Bluetooth-enable screen is requested. Otherwise the connection starts at
   * once.
   */
  private final void checkBluetooth() {
    if (!getViewModel().isEnabled()) {
      ToastHelper.showToast(this, R.string.bluetooth_unsupported);
      return;
    }
    if (!getViewModel().isConnected()) {
      Intent enableBIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
      startActivityForResult(enableBIntent, BT_REQUEST_CODE);
    } else {
      // Mask 1 leaves the optional first argument at its default, so no device is passed here.
      UroflowmeterViewModel.connectDevice$default(getViewModel(), null, 1, null);
    }
  }

  /**
   * Returns the one DataLoadingDialog, creating it when no fragment carries its tag. showNow
   * commits at once, so a second call in the same handler (as in the stop-success branch) finds
   * the same dialog instead of adding another.
   */
  private final DataLoadingDialog getLoadingDialogInternal() {
    String tag = DataLoadingDialog.Companion.getTag();
    Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
    DataLoadingDialog dataLoadingDialog = fragment instanceof DataLoadingDialog ? (DataLoadingDialog) fragment : null;
    if (dataLoadingDialog == null) {
      dataLoadingDialog = DataLoadingDialog.Companion.newInstance();
      dataLoadingDialog.showNow(getSupportFragmentManager(), tag);
    }
    return dataLoadingDialog;
  }

  /**
   * Dismisses the connecting progress dialog if one is attached; otherwise does nothing.
   */
  private final void dismissProgress() {
    Fragment fragment = getSupportFragmentManager().findFragmentByTag(ProgressDialog.Companion.getTag());
    DialogFragment dialog = (ProgressDialog) (fragment instanceof ProgressDialog ? fragment : null);
    if (dialog != null) {
      dialog.dismiss();
    }
  }

  /**
   * Shows connecting progress only when none with the tag is attached, so repeated Empty connect
   * results don't stack dialogs.
   */
  private final void showConnectingProgress() {
    String tag = ProgressDialog.Companion.getTag();
    Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
    ProgressDialog progressDialog = fragment instanceof ProgressDialog ? (ProgressDialog) fragment : null;
    if (progressDialog == null) {
      ProgressDialog dialog = ProgressDialog.Companion.newInstance(getString(R.string.connecting_to_device));
      dialog.show(getSupportFragmentManager(), tag);
    }
  }

  /**
   * Offers a reconnect after a timeout or disconnect during start or stop. An already attached
   * dialog is left as it is and gets no new callback.
   */
  private final void showReconnect() {
    String tag = ReconnectDialog.Companion.getTag();
    Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
    ReconnectDialog dialog = fragment instanceof ReconnectDialog ? (ReconnectDialog) fragment : null;
    if (dialog == null) {
      dialog = new ReconnectDialog();
      final class ReconnectAction extends Lambda<Unit> implements Function0<Unit> {
        @Override
        public Unit invoke() {
          perform();
          return Unit.INSTANCE;
        }

        /**
         * Retry reconnects without touching Mode, so the current flow's observers pick up where
         * they stopped.
         */
        public final void perform() {
          UroflowmeterViewModel.connectDevice$default(UroflowmeterActivity.this.getViewModel(), null, 1, null);
        }

        ReconnectAction() {
          super(0);
        }
      }
      dialog.setRetryCallback(new ReconnectAction());
      dialog.show(getSupportFragmentManager(), tag);
    }
  }

  /**
   * The start and stop buttons are always toggled together, so exactly one of them is visible
   * after either call.
   */
  private final void showStartButtons() {
    MaterialButton uroflowmeterStartButton = (MaterialButton) findViewCached(ViewIds.uroflowmeterStartButton);
    ViewExtensionsKt.show(uroflowmeterStartButton);
    final MaterialButton uroflowmeterStopButton = (MaterialButton) findViewCached(ViewIds.uroflowmeterStopButton);
    ViewExtensionsKt.hide(uroflowmeterStopButton);
  }

  private final void showStopButtons() {
    MaterialButton uroflowmeterStopButton = (MaterialButton) findViewCached(ViewIds.uroflowmeterStopButton);
    ViewExtensionsKt.show(uroflowmeterStopButton);
    final MaterialButton uroflowmeterStartButton = (MaterialButton) findViewCached(ViewIds.uroflowmeterStartButton);
    ViewExtensionsKt.hide(uroflowmeterStartButton);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == BT_REQUEST_CODE && getViewModel().isConnected()) {
      UroflowmeterViewModel.connectDevice$default(getViewModel(), null, 1, null);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_uroflowmeter);
    // Reads the device under the same key that Companion.start and onSaveInstanceState write,
    // giving the helper both the launch extras and the saved state.
    getViewModel().setDevice((BtDevice) BundleExtensionsKt.getParcelable(getIntent().getExtras(),
        "ru.etta.extras.bt_device", savedInstanceState));
    observeViewModel(getViewModel());
    checkBluetooth();
    final class ResearchButtonAction implements View.OnClickListener {

      @Override
      public final void onClick(View it) {
        // Mode must be RESEARCH before starting, because the start-result observer throws on
        // Success in any other mode.
        state = Mode.RESEARCH;
        UroflowmeterViewModel.startMeasurement$default(getViewModel(), null, 1, null);
        final Button uroflowmeterLoadFromMemButton = (Button) findViewCached(ViewIds.uroflowmeterLoadFromMemButton);
        // Load-from-memory stays hidden while measuring; the stop button brings it back.
        ViewExtensionsKt.hide(uroflowmeterLoadFromMemButton);
      }
    }
    final MaterialButton uroflowmeterStartButton = (MaterialButton) findViewCached(ViewIds.uroflowmeterStartButton);
    uroflowmeterStartButton.setOnClickListener(new ResearchButtonAction());
    final class StopButtonAction implements View.OnClickListener {

      @Override
      public final void onClick(View it) {
        // Mode stays RESEARCH so the stop-result observer goes on to load the last measurement.
        UroflowmeterViewModel.stopMeasurement$default(getViewModel(), null, 1, null);
        final Button loadFromMemoryButton = (Button) findViewCached(ViewIds.uroflowmeterLoadFromMemButton);
        ViewExtensionsKt.show(loadFromMemoryButton);
      }
    }
    MaterialButton uroflowmeterStopButton = (MaterialButton) findViewCached(ViewIds.uroflowmeterStopButton);
    uroflowmeterStopButton.setOnClickListener(new StopButtonAction());
    final class LoadFromMemoryButtonAction implements View.OnClickListener {

      @Override
      public final void onClick(View it) {
        // The connect step is marked complete on the loading dialog at once, before any connection
        // result arrives.
        state = Mode.LOADING_FROM_MEMORY;
        UroflowmeterViewModel.connectDevice$default(getViewModel(), null, 1, null);
        getLoadingDialogInternal().setConnectedState(EttaStateCheckView.State.COMPLETE);
      }
    }
    Button uroflowmeterLoadFromMemButton = (Button) findViewCached(ViewIds.uroflowmeterLoadFromMemButton);
    uroflowmeterLoadFromMemButton.setOnClickListener(new LoadFromMemoryButtonAction());
    final class BackAction implements View.OnClickListener {

      @Override
      public final void onClick(View it) {
        finish();
      }
    }
    Toolbar uroflowmeterToolbar = (Toolbar) findViewCached(ViewIds.uroflowmeterToolbar);
    uroflowmeterToolbar.setNavigationOnClickListener(new BackAction());

  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    if (outState != null) {
      // Saves the current device under the key read back in onCreate.
      outState.putParcelable("ru.etta.extras.bt_device", getViewModel().getDevice());
    }
    super.onSaveInstanceState(outState);
  }

  private final void observeViewModel(final UroflowmeterViewModel viewModel) {
    // Connection results. Empty shows progress suited to the mode. Success continues only when
    // loading from memory. Failure shows a retry dialog in RESEARCH or LOADING_FROM_MEMORY and is
    // ignored in UNDEFINED.
    viewModel.getConnectDevice().observe(this, new Observer() {

      @Override
      public void onChanged(Object o) {
        handleConnect((RepeatableResult) o);
      }

      public final void handleConnect(RepeatableResult<BtDevice, BtDevice> result) {
        if (result instanceof RepeatableEmpty) {
          switch (UroflowmeterActivity.this.state) {
            case UNDEFINED:
            case RESEARCH:
              showConnectingProgress();
              return;
            case LOADING_FROM_MEMORY:
              getLoadingDialogInternal().showLoading();
              return;
          }
          return;
        }
        if (result instanceof RepeatableSuccess) {
          BtDevice device = (BtDevice) ((RepeatableSuccess) result).getValue();
          // Progress is dismissed in every mode; in UNDEFINED and RESEARCH nothing else follows
          // here.
          dismissProgress();
          switch (UroflowmeterActivity.this.state) {
            case LOADING_FROM_MEMORY:
              getLoadingDialogInternal().setConnectedState(EttaStateCheckView.State.COMPLETE);
              viewModel.loadAllData(device);
              return;
          }
          return;
        }
        if (result instanceof RepeatableFailure) {
          switch (UroflowmeterActivity.this.state) {
            case RESEARCH:
            case LOADING_FROM_MEMORY:
              Throwable it = ((RepeatableFailure) result).getError();
              // Timeouts get their own message; every other error uses the generic load-error
              // text.
              int textRes = it instanceof TimeoutException ? R.string.device_connection_timeout : R.string.load_data_error;
              // This creates and shows the loading dialog if it is not attached, so a RESEARCH
              // failure opens it too.
              final DataLoadingDialog dialog = getLoadingDialogInternal();
              // an error must not replace an already completed dialog
              if (dialog.getState() == EttaStateCheckView.State.COMPLETE) {
                return;
              }
              // The retry action reconnects without changing Mode; the cancel action returns to
              // UNDEFINED.
              dialog.setConnectedState(EttaStateCheckView.State.ERROR);
              final class ConnectRetryAction extends Lambda<Unit> implements Function0<Unit> {
                @Override
                public Unit invoke() {
                  perform();
                  return Unit.INSTANCE;
                }

                public final void perform() {
                  UroflowmeterViewModel.connectDevice$default(viewModel, null, 1, null);
                }

                ConnectRetryAction(int messageRes) {
                  super(0);
                }
              }
              final class ConnectCancelAction extends Lambda<Unit> implements Function0<Unit> {
                @Override
                public Unit invoke() {
                  perform();
                  return Unit.INSTANCE;
                }

                public final void perform() {
                  UroflowmeterActivity.this.state = Mode.UNDEFINED;
                }

                ConnectCancelAction(int messageRes) {
                  super(0);
                }
              }
              // mask 2: the text argument takes its default value
              DataLoadingDialog.showError$default(dialog, Integer.valueOf(textRes), null,
                  new ConnectRetryAction(textRes), new ConnectCancelAction(textRes), 2, null);
              return;
          }
        }
      }
    });
    // Start results: Success is allowed only in RESEARCH; LOADING_FROM_MEMORY and UNDEFINED throw
    // IllegalStateException.
    viewModel.getStartMeasurement().observe(this, new Observer() {

      @Override
      public void onChanged(Object o) {
        handleStart((Result) o);
      }

      public final void handleStart(Result<BtDevice> result) {
        if (result instanceof Empty) {
          return;
        }
        if (result instanceof Success) {
          switch (UroflowmeterActivity.this.state) {
            case RESEARCH:
              dismissProgress();
              showStopButtons();
              return;
            case LOADING_FROM_MEMORY:
              throw new IllegalStateException("Illegal scenario for start of research");
            case UNDEFINED:
              throw new IllegalStateException("Undefined uroflowmeter state");
          }
          return;
        }
        // Timeouts and BleDisconnectedException errors keep the state and offer a reconnect. Other errors show
        // a toast and end the flow by resetting to UNDEFINED. In both cases the load-from-memory
        // button is hidden.
        if (result instanceof Failure) {
          Throwable it = ((Failure) result).getError();
          if ((it instanceof TimeoutException) || (it instanceof BleDisconnectedException)) {
            showReconnect();
          } else {
            ToastHelper.showToast(UroflowmeterActivity.this, R.string.research_error);
            UroflowmeterActivity.this.state = Mode.UNDEFINED;
          }
          Button uroflowmeterLoadFromMemButton = (Button) findViewCached(ViewIds.uroflowmeterLoadFromMemButton);
          ViewExtensionsKt.hide(uroflowmeterLoadFromMemButton);
        }
      }
    });
    viewModel.getStopMeasurement().observe(this, new Observer() {

      @Override
      public void onChanged(Object o) {
        handleStop((Result) o);
      }

      // Stop results follow the same rules as start results, and a failure also restores the start
      // button.
      public final void handleStop(Result<BtDevice> result) {
        if (result instanceof Empty) {
          return;
        }
        if (result instanceof Success) {
          switch (UroflowmeterActivity.this.state) {
            case RESEARCH:
              // The device returned by stop is used to fetch the last measurement, and the dialog
              // shows loading with the connect step already complete.
              BtDevice device = (BtDevice) ((Success) result).getValue();
              viewModel.loadLastData(device);
              getLoadingDialogInternal().showLoading();
              getLoadingDialogInternal().setConnectedState(EttaStateCheckView.State.COMPLETE);
              showStartButtons();
              return;
            case LOADING_FROM_MEMORY:
              throw new IllegalStateException("Illegal scenario for stop of research");
            case UNDEFINED:
              throw new IllegalStateException("Undefined uroflowmeter state");
          }
          return;
        }
        if (result instanceof Failure) {
          Throwable it = ((Failure) result).getError();
          if ((it instanceof TimeoutException) || (it instanceof BleDisconnectedException)) {
            showReconnect();
          } else {
            ToastHelper.showToast(UroflowmeterActivity.this, R.string.research_error);
            UroflowmeterActivity.this.state = Mode.UNDEFINED;
          }
          Button uroflowmeterLoadFromMemButton = (Button) findViewCached(ViewIds.uroflowmeterLoadFromMemButton);
          ViewExtensionsKt.hide(uroflowmeterLoadFromMemButton);
          showStartButtons();
        }
      }
    });
    // Analyses results. Success saves the list, then requests deleteLast in RESEARCH or deleteAll
    // in LOADING_FROM_MEMORY; that delete result is handled by DeleteObserver.
    viewModel.getAnalyses().observe(this, new Observer() {

      @Override
      public void onChanged(Object o) {
        handleAnalyses((RepeatableResult) o);
      }

      public final void handleAnalyses(final RepeatableResult<? extends List<UroflowmeterAnalyse>, BtDevice> result) {
        if (result instanceof RepeatableEmpty) {
          // An Empty result shows loading with the connect step already marked complete.
          DataLoadingDialog dialog = getLoadingDialogInternal();
          dialog.showLoading();
          dialog.setConnectedState(EttaStateCheckView.State.COMPLETE);
          return;
        }
        if (result instanceof RepeatableSuccess) {
          List<UroflowmeterAnalyse> analyses = (List) ((RepeatableSuccess) result).getValue();
          getLoadingDialogInternal().setLoadDataState(EttaStateCheckView.State.COMPLETE);
          viewModel.saveAnalyses(analyses);
          switch (UroflowmeterActivity.this.state) {
            case RESEARCH:
              viewModel.deleteLast();
              return;
            case LOADING_FROM_MEMORY:
              viewModel.deleteAll();
              return;
            case UNDEFINED:
              throw new IllegalStateException("Undefined uroflowmeter state");
          }
          return;
        }
        if (result instanceof RepeatableFailure) {
          RepeatableFailure<? extends List<UroflowmeterAnalyse>, BtDevice> failure = (RepeatableFailure) result;
          // The failure carries the device as its value, and the retry actions below reuse it.
          final BtDevice device = failure.getValue();
          Throwable it = failure.getError();
          boolean empty = it instanceof EmptyDeviceException;
          // EmptyDeviceException gives device_empty and TimeoutException gives
          // device_connection_timeout. BleDisconnectedException, or any other error, gives
          // load_data_error.
          int messageRes = empty ? R.string.device_empty : (it instanceof TimeoutException) ?
              R.string.device_connection_timeout : R.string.load_data_error;
          // An empty device is not treated as an error: the load step is marked complete, and the
          // dialog's only action resets Mode to UNDEFINED.
          if (empty) {
            DataLoadingDialog dialog = getLoadingDialogInternal();
            dialog.setLoadDataState(EttaStateCheckView.State.COMPLETE);
            final class EmptyAction extends Lambda<Unit> implements Function0<Unit> {
              @Override
              public Unit invoke() {
                perform();
                return Unit.INSTANCE;
              }

              public final void perform() {
                UroflowmeterActivity.this.state = Mode.UNDEFINED;
              }

              EmptyAction(int messageRes) {
                super(0);
              }
            }
            DataLoadingDialog.showEmpty$default(dialog, Integer.valueOf(messageRes), null,
                new EmptyAction(messageRes), 2, null);

          } else if (it instanceof BleDisconnectedException) {
            // A disconnect marks the connect step failed. Retry reconnects to the failure's
            // device, and the connect observer then reloads only in LOADING_FROM_MEMORY.
            getLoadingDialogInternal().setConnectedState(EttaStateCheckView.State.ERROR);
            final class RetryDeleteAction extends Lambda<Unit> implements Function0<Unit> {
              @Override
              public Unit invoke() {
                perform();
                return Unit.INSTANCE;
              }

              public final void perform() {
                viewModel.connectDevice((BtDevice) ((RepeatableFailure) result).getValue());
              }

              RetryDeleteAction() {
                super(0);
              }
            }
            final class CancelDeleteAction extends Lambda<Unit> implements Function0<Unit> {
              @Override
              public Unit invoke() {
                perform();
                return Unit.INSTANCE;
              }

              public final void perform() {
                UroflowmeterActivity.this.state = Mode.UNDEFINED;
              }

              CancelDeleteAction() {
                super(0);
              }
            }
            DataLoadingDialog.showError$default(getLoadingDialogInternal(), Integer.valueOf(messageRes), null,
                new RetryDeleteAction(), new CancelDeleteAction(), 2, null);

          } else {
            final class RetryAction extends Lambda<Unit> implements Function0<Unit> {
              @Override
              public Unit invoke() {
                perform();
                return Unit.INSTANCE;
              }

              /**
               * Reruns the load that matches the current Mode with the failed device, then puts
               * the dialog back to loading; UNDEFINED throws IllegalStateException.
               */
              public final void perform() {
                switch (UroflowmeterActivity.this.state) {
                  case RESEARCH:
                    viewModel.loadLastData(device);
                    break;
                  case LOADING_FROM_MEMORY:
                    viewModel.loadAllData(device);
                    break;
                  case UNDEFINED:
                    throw new IllegalStateException("Undefined uroflowmeter state");
                }
                getLoadingDialogInternal().showLoading();
                getLoadingDialogInternal().setConnectedState(EttaStateCheckView.State.COMPLETE);
              }

              RetryAction() {
                super(0);
              }
            }
            final RetryAction retryAction = new RetryAction();
            DataLoadingDialog dialog = getLoadingDialogInternal();
            // Marks the load step failed, unlike the disconnect branch, which marks the connect
            // step.
            dialog.setLoadDataState(EttaStateCheckView.State.ERROR);
            final class RetryCallback extends i.t.d.i_2 implements Function0<Unit> {
              @Override
              public Unit invoke() {
                perform();
                return Unit.INSTANCE;
              }

              /**
               * The dialog's retry is forwarded to the RetryAction created above.
               */
              public final void perform() {
                retryAction.perform();
              }

              RetryCallback(int messageRes) {
                super(0);
              }

              @Override
              public final String f() {
                return "onRetry";
              }

              @Override
              public final KDeclarationContainer g() {
                return null;
              }

              @Override
              public final String i() {
                return "invoke()V";
              }
            }
            final class CancelLoadAction extends Lambda<Unit> implements Function0<Unit> {
              @Override
              public Unit invoke() {
                perform();
                return Unit.INSTANCE;
              }

              public final void perform() {
                UroflowmeterActivity.this.state = Mode.UNDEFINED;
              }

              CancelLoadAction(int messageRes, RetryAction retryCallback) {
                super(0);
              }
            }
            DataLoadingDialog.showError$default(dialog, Integer.valueOf(messageRes), null,
                new RetryCallback(messageRes), new CancelLoadAction(messageRes, retryAction), 2, null);

          }
        }
      }
    });
    // Delete results go to DeleteObserver, which resets Mode and, on success, offers to open the
    // analyses screen.
    viewModel.getDeleteResult().observe(this, new DeleteObserver<UroflowmeterActivity>(this));
  }

  /**
   * Resolves the Lazy on the first call and returns the same instance after that.
   */
  private final UroflowmeterViewModel getViewModel() {
    Lazy v = viewModel$delegate;
    KProperty property = $$delegatedProperties[0];
    return (UroflowmeterViewModel) v.getValue();
  }

  /**
   * Finds each view by id once and reuses it. A null lookup is stored, but it reads as a miss, so
   * it is looked up again on the next call.
   */
  public View findViewCached(int cacheId) {
    if (viewCache == null) {
      viewCache = new HashMap<Integer, View>();
    }
    View viewCached = (View) viewCache.get(cacheId);
    if (viewCached == null) {
      viewCached = findViewById(cacheId);
      viewCache.put(cacheId, viewCached);
    }
    return viewCached;
  }

  /**
   * Property reference table for the view-model delegate, built once in the static block below.
   */
  static final KProperty[] $$delegatedProperties;

  static {
    PropertyReference1Impl viewModelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UroflowmeterActivity.class), "viewModel",
        "getViewModel()Lpresentation/screens/uroflowmeter/UroflowmeterViewModel;");
    Reflection.property1(viewModelProperty);
    $$delegatedProperties = new KProperty[] { viewModelProperty };
  }

  /**
   * The view model is only bound here and is created on the first getViewModel call; Mode starts
   * as UNDEFINED.
   */
  public UroflowmeterActivity() {
    this.viewModel$delegate = LifecycleOwnerExtKt.viewModelByClass(this, Reflection.getOrCreateKotlinClass(UroflowmeterViewModel.class), null, null, null,
        ParameterListKt.emptyParameterDefinition());
    this.state = Mode.UNDEFINED;
  }

  /**
   * Static accessors that let DeleteObserver reach the private loading dialog and the Mode field.
   */
  public static final DataLoadingDialog getLoadingDialog(UroflowmeterActivity activity) {
    return activity.getLoadingDialogInternal();
  }

  public static final void setState(UroflowmeterActivity activity, Mode state) {
    activity.state = state;
  }

  /**
   * UNDEFINED means no flow is running, RESEARCH is a live measurement begun by the start button,
   * and LOADING_FROM_MEMORY is reading stored analyses.
   */
  enum Mode {

    UNDEFINED, RESEARCH, LOADING_FROM_MEMORY

  }

  public static final class Companion {
    /**
     * Launches the screen with the device stored under the extra key that onCreate reads.
     */
    public final void start(Context context, BtDevice device) {
      Intent intent = new Intent(context, UroflowmeterActivity.class);
      intent.putExtra("ru.etta.extras.bt_device", device);
      context.startActivity(intent);
    }

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

  }
}

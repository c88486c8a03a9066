/*
 * Shows a small dialog of actions for one Bluetooth device: making it the default or deleting it.
 * The device travels in the fragment arguments, written by the factory's newInstance and read back
 * in onCreateDialog, so it survives the fragment being recreated. The two callbacks are set by the
 * host after creation and are looked up only when an option is tapped, so they can be set or
 * replaced any time before the tap. After either action the dialog closes itself. The nested
 * factory also supplies a tag string built from the class's simple name.
 */
package presentation.screens.myDevices;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import domain.models.entities.BtDevice;

import extensions.BundleExtensionsKt;

import app.ids.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ru.etta.R;

import java.util.HashMap;

public final class DeviceOptionsDialogFragment extends DialogFragment {
   public static final DeviceOptionsDialogFragment.DeviceDialogFactory FACTORY = new DeviceOptionsDialogFragment.DeviceDialogFactory((DefaultConstructorMarker)null);
   private static final String TAG;
   private HashMap viewCache;
   /**
    * The callbacks are not stored in the arguments, so after the framework recreates the fragment
    * they are null until the host sets them again; a null callback makes the matching option only
    * dismiss the dialog.
    */
   private Function1<? super BtDevice, Unit> onDefaultClick;
   private Function1<? super BtDevice, Unit> onDeleteClick;

   public final void setOnDefaultClick(Function1<? super BtDevice, Unit> onDefaultClick) {
      this.onDefaultClick = onDefaultClick;
   }

   public final void setOnDeleteClick(Function1<? super BtDevice, Unit> onDeleteClick) {
      this.onDeleteClick = onDeleteClick;
   }

   public final Function1<BtDevice, Unit> getOnDefaultClick() {
      return (Function1<BtDevice, Unit>)this.onDefaultClick;
   }

   public final Function1<BtDevice, Unit> getOnDeleteClick() {
      return (Function1<BtDevice, Unit>)this.onDeleteClick;
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      // Reads the device from the same key that newInstance writes; the final local is captured by
      // both click listeners below.
      final BtDevice device = (BtDevice)BundleExtensionsKt.getParcelable$default(this.getArguments(), "ru.etta.extras.device", null, 2, null);
      // A null parent is passed because the AlertDialog takes the view through setView, so no
      // parent layout params apply.
      View view = LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_device, null, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "view");
      TextView defaultDeviceTextView = (TextView)view.findViewById(ViewIds.dialogDefaultDeviceTextView);
      defaultDeviceTextView.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            Function1<BtDevice, Unit> onDefaultClick = DeviceOptionsDialogFragment.this.getOnDefaultClick();
            if(onDefaultClick != null) {
               onDefaultClick.invoke(device);
            }

            // Dismiss runs whether or not a handler was set, and only after the handler has
            // returned.
            DeviceOptionsDialogFragment.this.dismiss();
         }
      });
      TextView deleteDeviceTextView = (TextView)view.findViewById(ViewIds.dialogDeleteDeviceTextView);
      deleteDeviceTextView.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            Function1<BtDevice, Unit> onDeleteClick = DeviceOptionsDialogFragment.this.getOnDeleteClick();
            if(onDeleteClick != null) {
               onDeleteClick.invoke(device);
            }

            DeviceOptionsDialogFragment.this.dismiss();
         }
      });
      // requireActivity throws IllegalStateException if the fragment is not attached, so the
      // dialog can only be built while attached.
      AlertDialog.Builder builder = new AlertDialog.Builder(this.requireActivity());
      builder.setView(view);
      AlertDialog dialog = builder.create();
      Intrinsics.checkExpressionValueIsNotNull(dialog, "AlertDialog.Builder(requ…ew)\n            .create()");
      return dialog;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   public void clearViewCache() {
      if(this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   static {
      // Computed once at class load; the factory's getTag returns this same string.
      String simpleName = DeviceOptionsDialogFragment.class.getSimpleName();
      Intrinsics.checkExpressionValueIsNotNull(simpleName, "MyDevicesDeviceDialog::class.java.simpleName");
      TAG = simpleName;
   }

   public static final class DeviceDialogFactory {
      public final String getTag() {
         return DeviceOptionsDialogFragment.TAG;
      }

      /**
       * A null device throws before any fragment is created, so arguments built here always hold a
       * device.
       */
      public final DeviceOptionsDialogFragment newInstance(BtDevice device) {
         Intrinsics.checkParameterIsNotNull(device, "device");
         DeviceOptionsDialogFragment dialog = new DeviceOptionsDialogFragment();
         Bundle args = new Bundle();
         args.putParcelable("ru.etta.extras.device", device);
         dialog.setArguments(args);
         return dialog;
      }

      private DeviceDialogFactory() {
      }

      public DeviceDialogFactory(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}

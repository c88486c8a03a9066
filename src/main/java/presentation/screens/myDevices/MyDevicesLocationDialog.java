/*
 * Asks the user to turn on location and, on the positive button, opens the system location
 * settings screen. The negative button has no listener, so it only closes the dialog. A nested
 * factory creates instances and supplies a tag string taken from the class's simple name.
 */
package presentation.screens.myDevices;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ru.etta.R;

import java.util.HashMap;

public final class MyDevicesLocationDialog extends DialogFragment {
   public static final MyDevicesLocationDialog.LocationDialogFactory FACTORY = new MyDevicesLocationDialog.LocationDialogFactory((DefaultConstructorMarker)null);
   private static final String TAG;
   private HashMap viewCache;

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      // requireActivity throws if the fragment is detached when the dialog is created.
      AlertDialog.Builder builder = new AlertDialog.Builder(this.requireActivity());
      builder.setTitle(R.string.enable_location_title);
      builder.setMessage(R.string.enable_location_text);
      builder.setPositiveButton(R.string.enable, new DialogInterface.OnClickListener() {
         @Override
         public final void onClick(DialogInterface dialog, int which) {
            // The action string is the platform's location source settings action;
            // Fragment.startActivity needs the fragment to still be attached to its host.
            MyDevicesLocationDialog.this.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
         }
      });
      builder.setNegativeButton(R.string.cancel, null);
      AlertDialog dialog = builder.create();
      Intrinsics.checkExpressionValueIsNotNull(dialog, "AlertDialog.Builder(requ…ll)\n            .create()");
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
      // Computed once at class load; getTag returns this value.
      String simpleName = MyDevicesLocationDialog.class.getSimpleName();
      Intrinsics.checkExpressionValueIsNotNull(simpleName, "MyDevicesLocationDialog::class.java.simpleName");
      TAG = simpleName;
   }

   public static final class LocationDialogFactory {
      public final String getTag() {
         return MyDevicesLocationDialog.TAG;
      }

      /**
       * Takes no arguments because the dialog content comes entirely from fixed string resources.
       */
      public final MyDevicesLocationDialog newInstance() {
         return new MyDevicesLocationDialog();
      }

      private LocationDialogFactory() {
      }

      public LocationDialogFactory(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}

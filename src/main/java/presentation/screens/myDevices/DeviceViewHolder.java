/*
 * Holds one device row view and fills it from a BtDevice on each bind: icon, formatted display
 * name and a default-device label. The click callback is fixed at construction and receives
 * whichever device was bound last, so recycled rows report the device they currently show.
 */
package presentation.screens.myDevices;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import domain.models.entities.BtDevice;
import domain.models.entities.BtDeviceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.ids.ViewIds;

public final class DeviceViewHolder extends RecyclerView.ViewHolder {
   private final View root;
   /**
    * May be null; taps are then ignored.
    */
   private final Function1<BtDevice, Unit> onClick;

   public DeviceViewHolder(View rootView, Function1<? super BtDevice, Unit> onClick) {
      super(rootView);
      Intrinsics.checkParameterIsNotNull(rootView, "rootView");
      this.root = rootView;
      this.onClick = (Function1<BtDevice, Unit>)onClick;
   }

   public final void bind(final BtDevice device) {
      Intrinsics.checkParameterIsNotNull(device, "device");
      View root = this.root;
      // The listener is replaced on every bind so that the captured device matches the row's
      // current content after recycling.
      root.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            Function1<BtDevice, Unit> onClick = DeviceViewHolder.this.onClick;
            if(onClick != null) {
               onClick.invoke(device);
            }

         }
      });
      ImageView iconImageView = (ImageView)root.findViewById(ViewIds.myDevicesDeviceIconImageView);
      iconImageView.setImageDrawable(root.getContext().getDrawable(BtDeviceKt.getIconRes(device)));
      TextView myDevicesDeviceNameTextView = (TextView)root.findViewById(ViewIds.myDevicesDeviceNameTextView);
      Intrinsics.checkExpressionValueIsNotNull(myDevicesDeviceNameTextView, "myDevicesDeviceNameTextView");
      // The display-name resource is a format string whose single argument is the device's
      // showable UID.
      myDevicesDeviceNameTextView.setText(root.getContext().getString(BtDeviceKt.getDisplayNameRes(device), new Object[]{BtDeviceKt.getShowableUID(device)}));
      TextView myDevicesDefaultDeviceTextView = (TextView)root.findViewById(ViewIds.myDevicesDefaultDeviceTextView);
      Intrinsics.checkExpressionValueIsNotNull(myDevicesDefaultDeviceTextView, "myDevicesDefaultDeviceTextView");
      // 0 and 8 are View.VISIBLE and View.GONE; GONE also removes the label's space from the
      // layout, so rows for non-default devices collapse it.
      int visibility = device.isDefault()?0:8;
      myDevicesDefaultDeviceTextView.setVisibility(visibility);
   }
}

/*
 * Feeds a RecyclerView with a list of Bluetooth device entries, inflating one row layout per
 * holder and handing each bound BtDevice to a DeviceViewHolder. The click callback given to the
 * constructor is passed to every holder it creates, so rows report taps back to whoever built the
 * adapter. Lists arrive through ListAdapter, which diffs each new list against the previous one
 * with the static callback below to decide which rows to insert, remove or rebind.
 */
package presentation.screens.myDevices;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import domain.models.entities.BtDevice;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ru.etta.R;

public final class BtDeviceAdapter extends ListAdapter<BtDevice, DeviceViewHolder> {
   /**
    * Handed once to each holder in onCreateViewHolder; it may be null, and the holder then ignores
    * taps.
    */
   private Function1<? super BtDevice, Unit> onDeviceClick;

   @Override
   public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      // attachToRoot is false because RecyclerView adds the row view itself; passing the parent
      // still lets the row's layout params apply.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_devices_device, parent, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "view");
      Function1<? super BtDevice, Unit> onDeviceClick = this.onDeviceClick;
      return new DeviceViewHolder(view, onDeviceClick);
   }

   @Override
   public void onBindViewHolder(DeviceViewHolder holder, int position) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      BtDevice device = this.getItem(position);
      // getItem returns null only for a null entry in the submitted list, and such a row is left
      // unbound.
      if(device != null) {
         holder.bind(device);
      }

   }

   public BtDeviceAdapter(Function1<? super BtDevice, Unit> onDeviceClick) {
      // diffCallback is static, so it is initialized when the class loads, before any constructor
      // can run.
      super(diffCallback);
      this.onDeviceClick = onDeviceClick;
   }

   static {
      new Companion((DefaultConstructorMarker)null);
   }

   // Items are matched by raw name; contents by MAC address and default flag.
   private static final DiffUtil.ItemCallback<BtDevice> diffCallback = new DiffUtil.ItemCallback<BtDevice>() {
      @Override
      public boolean areItemsTheSame(BtDevice oldItem, BtDevice newItem) {
         Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
         Intrinsics.checkParameterIsNotNull(newItem, "newItem");
         // Example: old {raw name A, MAC 1, not default} and new {A, MAC 1, default} match here,
         // then differ in areContentsTheSame, so DiffUtil rebinds that row instead of removing and
         // inserting it.
         boolean result = Intrinsics.areEqual(oldItem.getRawName(), newItem.getRawName());
         return result;
      }

      @Override
      public boolean areContentsTheSame(BtDevice oldItem, BtDevice newItem) {
         Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
         Intrinsics.checkParameterIsNotNull(newItem, "newItem");
         boolean result = Intrinsics.areEqual(oldItem.getMacAddr(), newItem.getMacAddr()) && oldItem.isDefault() == newItem.isDefault();
         return result;
      }
   };

   private static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}

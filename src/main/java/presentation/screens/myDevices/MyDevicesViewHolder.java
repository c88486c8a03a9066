/*
 * Wraps the device-list screen's root view. bind wires the toolbar, the find-devices button and
 * the device list; the other methods toggle parts of the layout and push new device lists into the
 * adapter. Three callbacks (back, scan, device tap) live in fields and are read each time a click
 * happens, so the screen can set them inside the block passed to bind or change them later. The
 * scan callback is reachable from both the toolbar menu item and the find-devices button. bind
 * must run before showDevices, showEmptyState or hideDefaultSection, because it creates the
 * adapter and inflates the menu those methods need.
 */
package presentation.screens.myDevices;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.result.RootViewHelper;

import app.ids.ViewIds;

import domain.models.entities.BtDevice;

import extensions.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.etta.R;

import java.util.List;

public final class MyDevicesViewHolder extends RootViewHelper {
   private final ViewGroup rootView;
   /**
    * Created in bind; until then it is null and showDevices throws
    * UninitializedPropertyAccessException.
    */
   private BtDeviceAdapter devicesAdapter;
   private Function0<Unit> onBackClick;
   private Function0<Unit> onScanClick;
   private Function1<? super BtDevice, Unit> onDeviceClick;

   public final void setOnBackClick(Function0<Unit> onBackClick) {
      this.onBackClick = onBackClick;
   }

   public final void setOnScanClick(Function0<Unit> onScanClick) {
      this.onScanClick = onScanClick;
   }

   public final Function0<Unit> getOnBackClick() {
      return this.onBackClick;
   }

   public final void hideDevices() {
      ViewGroup rootView = this.rootView;
      RecyclerView recyclerView = (RecyclerView)rootView.findViewById(ViewIds.myDevicesRecyclerView);
      Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rootView.myDevicesRecyclerView");
      ViewExtensionsKt.hide(recyclerView);
   }

   public final Function1<BtDevice, Unit> getOnDeviceClick() {
      return (Function1<BtDevice, Unit>)this.onDeviceClick;
   }

   public final void showDefaultSection() {
      ViewGroup rootView = this.rootView;
      RecyclerView recyclerView = (RecyclerView)rootView.findViewById(ViewIds.myDevicesRecyclerView);
      Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rootView.myDevicesRecyclerView");
      ViewExtensionsKt.show(recyclerView);
   }

   public final Function0<Unit> getOnScanClick() {
      return this.onScanClick;
   }

   public final void showEmptyState() {
      ViewGroup root = this.rootView;
      AppCompatButton findDevicesButton = (AppCompatButton)root.findViewById(ViewIds.myDevicesFindDevicesButton);
      Intrinsics.checkExpressionValueIsNotNull(findDevicesButton, "myDevicesFindDevicesButton");
      ViewExtensionsKt.show(findDevicesButton);
      Toolbar toolbar = (Toolbar)root.findViewById(ViewIds.myDevicesToolbar);
      Intrinsics.checkExpressionValueIsNotNull(toolbar, "myDevicesToolbar");
      // The item comes from the menu inflated in bind; before bind, findItem returns null and the
      // non-null check throws. Hiding it while the find button is shown leaves a single visible
      // scan control.
      MenuItem scanItem = toolbar.getMenu().findItem(R.id.action_scan_for_devices);
      Intrinsics.checkExpressionValueIsNotNull(scanItem, "myDevicesToolbar.menu.fi….action_scan_for_devices)");
      scanItem.setVisible(false);
   }

   public final void setOnDeviceClick(Function1<? super BtDevice, Unit> onDeviceClick) {
      this.onDeviceClick = onDeviceClick;
   }

   /**
    * Only the progress bar is touched, using the gone extension; the adapter's list is not changed
    * here.
    */
   public final void clearDevices() {
      ViewGroup rootView = this.rootView;
      ProgressBar progressBar = (ProgressBar)rootView.findViewById(ViewIds.myDevicesProgressBar);
      Intrinsics.checkExpressionValueIsNotNull(progressBar, "rootView.myDevicesProgressBar");
      ViewExtensionsKt.gone(progressBar);
   }

   public final MyDevicesViewHolder bind(final Function1<? super MyDevicesViewHolder, Unit> block) {
      Intrinsics.checkParameterIsNotNull(block, "block");
      // The block runs first so it can set the callbacks, but the menu and adapter do not exist
      // yet, so it must not call showDevices, showEmptyState or hideDefaultSection.
      block.invoke(this);
      ViewGroup root = this.rootView;
      Toolbar toolbar = (Toolbar)root.findViewById(ViewIds.myDevicesToolbar);
      toolbar.setNavigationOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            Function0<Unit> onBackClick = MyDevicesViewHolder.this.getOnBackClick();
            if(onBackClick != null) {
               onBackClick.invoke();
            }

         }
      });
      // Inflating here gives the scan item that the menu listener, showEmptyState and
      // hideDefaultSection look up.
      toolbar.inflateMenu(R.menu.menu_my_devices);
      toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
         @Override
         public final boolean onMenuItemClick(MenuItem item) {
            // Returning true only for the scan item tells the toolbar that the click was consumed;
            // any other item is reported as unhandled.
            boolean handled = false;
            Intrinsics.checkExpressionValueIsNotNull(item, "item");
            if(item.getItemId() == R.id.action_scan_for_devices) {
               Function0<Unit> onScanClick = MyDevicesViewHolder.this.getOnScanClick();
               if(onScanClick != null) {
                  onScanClick.invoke();
               }

               handled = true;
            }

            return handled;
         }
      });
      AppCompatButton findDevicesButton = (AppCompatButton)root.findViewById(ViewIds.myDevicesFindDevicesButton);
      // Runs the same scan callback as the toolbar menu item.
      findDevicesButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            Function0<Unit> onScanClick = MyDevicesViewHolder.this.getOnScanClick();
            if(onScanClick != null) {
               onScanClick.invoke();
            }

         }
      });
      RecyclerView recyclerView = (RecyclerView)root.findViewById(ViewIds.myDevicesRecyclerView);
      Intrinsics.checkExpressionValueIsNotNull(recyclerView, "myDevicesRecyclerView");
      recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
      // The lambda forwards to whatever onDeviceClick holds at tap time, so the callback can be
      // set after bind even though every holder keeps this one lambda.
      this.devicesAdapter = new BtDeviceAdapter(new Function1<BtDevice, Unit>() {
         @Override
         public Unit invoke(BtDevice it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            Function1<BtDevice, Unit> onDeviceClick = MyDevicesViewHolder.this.getOnDeviceClick();
            if(onDeviceClick != null) {
               onDeviceClick.invoke(it);
            }

            return Unit.INSTANCE;
         }
      });
      RecyclerView devicesRecyclerView = (RecyclerView)root.findViewById(ViewIds.myDevicesRecyclerView);
      Intrinsics.checkExpressionValueIsNotNull(devicesRecyclerView, "myDevicesRecyclerView");
      BtDeviceAdapter adapter = this.devicesAdapter;
      if(adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("devicesAdapter");
      }

      devicesRecyclerView.setAdapter(adapter);
      return this;
   }

   /**
    * Inverse of showEmptyState: removes the find button with gone and shows the toolbar scan item
    * again. It also needs the menu that bind inflated.
    */
   public final void hideDefaultSection() {
      ViewGroup root = this.rootView;
      AppCompatButton findDevicesButton = (AppCompatButton)root.findViewById(ViewIds.myDevicesFindDevicesButton);
      Intrinsics.checkExpressionValueIsNotNull(findDevicesButton, "myDevicesFindDevicesButton");
      ViewExtensionsKt.gone(findDevicesButton);
      Toolbar toolbar = (Toolbar)root.findViewById(ViewIds.myDevicesToolbar);
      Intrinsics.checkExpressionValueIsNotNull(toolbar, "myDevicesToolbar");
      MenuItem scanItem = toolbar.getMenu().findItem(R.id.action_scan_for_devices);
      Intrinsics.checkExpressionValueIsNotNull(scanItem, "myDevicesToolbar.menu.fi….action_scan_for_devices)");
      scanItem.setVisible(true);
   }

   /**
    * submitList diffs against the current list using the adapter's callback and then updates rows;
    * an empty list removes every row, and submitting the same list instance again does nothing.
    */
   public final void showDevices(List<BtDevice> devices) {
      Intrinsics.checkParameterIsNotNull(devices, "devices");
      BtDeviceAdapter adapter = this.devicesAdapter;
      if(adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("devicesAdapter");
      }

      ListAdapter<BtDevice, DeviceViewHolder> listAdapter = adapter;
      listAdapter.submitList(devices);
   }

   /**
    * Only stores the root; nothing is wired until bind is called.
    */
   public MyDevicesViewHolder(ViewGroup rootView) {
      super(rootView);
      Intrinsics.checkParameterIsNotNull(rootView, "rootView");
      this.rootView = rootView;
   }
}

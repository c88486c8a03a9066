/*
 * Sets up the app process: multidex is installed when the base context is attached, and onCreate
 * then starts Koin with every module definition, runs a conditional setup call, plants the logging
 * tree and sets the RxAndroidBle log level, in that order. No state is kept in fields; each step
 * calls a static library entry point.
 */
package application;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import android.content.Context;

import app.logging.Log2;
import app.logging.NullLogTree;
import com.polidea.rxandroidble2.RxBleClient;

import di.modules.AnalysesModule;
import di.modules.AnalyzerModule;
import di.modules.CoreModule;
import di.modules.DatabaseModule;
import di.modules.DevicesModule;
import di.modules.ExportModule;
import di.modules.LoggingModule;
import di.modules.MainScreenModule;
import di.modules.PreferencesModule;
import di.modules.ServiceModule;
import di.modules.StorageModule;
import di.modules.UtilityModule;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import org.koin.android.ext.android.ComponentCallbacksExtKt;

public final class EttaApplication extends MultiDexApplication {
  private final void initLibraries() {
    // All sixteen module definitions go to startKoin in a single list, so they are registered
    // together in one call.
    ComponentCallbacksExtKt.startKoin$default(this, this, CollectionsKt.listOf(new Function0[]{CoreModule.getModule(), DatabaseModule.getModule(), ServiceModule.getModule(), PreferencesModule.getModule(), PreferencesModule.getDefaultsModule(), PreferencesModule.getCacheModule(), UtilityModule.getModule(), UtilityModule.getDefaultsModule(), UtilityModule.getCacheModule(), AnalyzerModule.getModule(), DevicesModule.getModule(), MainScreenModule.getModule(), LoggingModule.getModule(), AnalysesModule.getModule(), ExportModule.getModule(), StorageModule.getModule()}), null, false, null, 28, null);
  }

  private final void ensureSetup() {
    // The one-argument call runs only when this check, given the same object as a Context, returns
    // false.
    if(c.e.a.a_2.a((Context) this)) return;
    c.e.a.a_2.a(this);
  }

  private final void initLogging() {
    Log2.plant(new NullLogTree());
  }

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    MultiDex.install(this);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Koin starts before the other steps, so any of them that look up Koin definitions can find
    // them.
    this.initLibraries();
    this.ensureSetup();
    this.initLogging();
      RxBleClient.setLogLevel(3);
  }
}

package de.torvero.vag;

import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;
import com.mapbox.mapboxsdk.Mapbox;
import dagger.hilt.android.HiltAndroidApp;
import de.lorrerel.abo.AboModule;
import de.lorrerel.bmm.BmmModule;
import de.syrozo.nuernberg.mobil.crm.MessengerModule;
import de.torvero.vag.di.ServerSetting;
import javax.inject.Inject;
import jonathanfinerty.once.Once;
import timber.log.Timber;

/**
 * The app's start: logging, the once-flags, and the abo, bmm and messenger modules (each a Koin
 * application of its own), which reach the app's servers and signed-in user through
 * {@link AppModuleHost}.
 */
@HiltAndroidApp
public class AppApplication extends Hilt_AppApplication {

  @Inject
  AppModuleHost moduleHost;

  @Override
  public void onCreate() {
    super.onCreate();
    Timber.plant(new Timber.DebugTree());
    Once.initialise(this);
    // the map views (MbMapViewDelegate) need the map SDK set up first
    Mapbox.getInstance(this);
    // WorkManager (Braintree's analytics enqueue their uploads there), as work-runtime's start-up provider sets it
    // up on a device; the host here installs no content providers
    AppInitializer.getInstance(this).initializeComponent(WorkManagerInitializer.class);
    String url = ServerSetting.INSTANCE.getUrl();
    AboModule.INSTANCE.startUp(this, url, moduleHost);
    BmmModule.INSTANCE.startUp(this, url, moduleHost);
    MessengerModule.INSTANCE.startUp(this, url, moduleHost);
  }
}

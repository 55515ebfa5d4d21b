/*
 * Supplies the Preferences DataStore by passing the held PdkSingletonModule and a Context from the
 * provider to the module's providePdkDataStore. Each get call reads the context provider again and
 * asks the module afresh. This class keeps no store of its own.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PdkSingletonModule_ProvidePdkDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final PdkSingletonModule module;

  private final Provider<Context> contextProvider;

  public PdkSingletonModule_ProvidePdkDataStoreFactory(PdkSingletonModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    return providePdkDataStore(module, contextProvider.get());
  }

  public static PdkSingletonModule_ProvidePdkDataStoreFactory create(PdkSingletonModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new PdkSingletonModule_ProvidePdkDataStoreFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static PdkSingletonModule_ProvidePdkDataStoreFactory create(PdkSingletonModule module,
      Provider<Context> contextProvider) {
    return new PdkSingletonModule_ProvidePdkDataStoreFactory(module, contextProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so a
   * caller of this method never receives a null store.
   */
  public static DataStore<Preferences> providePdkDataStore(PdkSingletonModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePdkDataStore(context));
  }
}

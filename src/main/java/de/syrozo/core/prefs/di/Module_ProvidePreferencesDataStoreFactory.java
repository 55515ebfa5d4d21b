/*
 * Supplies a DataStore<Preferences> by calling the stored module's providePreferencesDataStore
 * with a Context read from contextProvider at call time. get() and the static
 * providePreferencesDataStore follow one path, so code that already has a module and a Context can
 * get the store without building a factory.
 */
package de.syrozo.core.prefs.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class Module_ProvidePreferencesDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final Module module;

  private final Provider<Context> contextProvider;

  public Module_ProvidePreferencesDataStoreFactory(Module module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    // A fresh Context is read on every get() and the module method runs again each time, because
    // this class caches no store.
    return providePreferencesDataStore(module, contextProvider.get());
  }

  public static Module_ProvidePreferencesDataStoreFactory create(Module module,
      Provider<Context> contextProvider) {
    return new Module_ProvidePreferencesDataStoreFactory(module, contextProvider);
  }

  public static Module_ProvidePreferencesDataStoreFactory create(Module module,
      javax.inject.Provider<Context> contextProvider) {
    return new Module_ProvidePreferencesDataStoreFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static DataStore<Preferences> providePreferencesDataStore(Module instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands back a null store.
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesDataStore(context));
  }
}

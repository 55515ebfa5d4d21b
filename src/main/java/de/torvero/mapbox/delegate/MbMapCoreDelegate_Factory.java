/*
 * Creates a new MbMapCoreDelegate from the Context that contextProvider supplies on every get, and
 * keeps no instance of its own. The javax.inject create overload wraps its argument, so both
 * overloads build the factory around a Dagger provider. newInstance lets callers build the
 * delegate directly from a Context they already hold.
 */
package de.torvero.mapbox.delegate;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MbMapCoreDelegate_Factory implements Factory<MbMapCoreDelegate> {
  private final Provider<Context> contextProvider;

  public MbMapCoreDelegate_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MbMapCoreDelegate get() {
    return newInstance(contextProvider.get());
  }

  public static MbMapCoreDelegate_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new MbMapCoreDelegate_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static MbMapCoreDelegate_Factory create(Provider<Context> contextProvider) {
    return new MbMapCoreDelegate_Factory(contextProvider);
  }

  public static MbMapCoreDelegate newInstance(Context context) {
    return new MbMapCoreDelegate(context);
  }
}

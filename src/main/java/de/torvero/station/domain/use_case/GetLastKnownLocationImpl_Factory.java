/*
 * Builds GetLastKnownLocationImpl objects for Dagger from a provider of the Android Context; get()
 * takes a Context from that provider on each call and passes it to newInstance, which constructs a
 * new object every time.
 */
package de.torvero.station.domain.use_case;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetLastKnownLocationImpl_Factory implements Factory<GetLastKnownLocationImpl> {
  private final Provider<Context> contextProvider;

  public GetLastKnownLocationImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetLastKnownLocationImpl get() {
    // The Context is read from the provider at call time, not when the factory is built, so each
    // call sees whatever the provider returns then.
    return newInstance(contextProvider.get());
  }

  public static GetLastKnownLocationImpl_Factory create(
      javax.inject.Provider<Context> contextProvider) {
    return new GetLastKnownLocationImpl_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static GetLastKnownLocationImpl_Factory create(Provider<Context> contextProvider) {
    return new GetLastKnownLocationImpl_Factory(contextProvider);
  }

  public static GetLastKnownLocationImpl newInstance(Context context) {
    return new GetLastKnownLocationImpl(context);
  }
}

/*
 * Exposes a DispatcherProviderImpl under the DispatcherProvider type by handing the instance from
 * implProvider to the SingletonModule's provideDispatcherProvider method. get() delegates to the
 * static helper, so both routes apply the same non-null check.
 */
package de.torvero.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.util.DispatcherProvider;
import de.torvero.common.util.DispatcherProviderImpl;

public final class SingletonModule_ProvideDispatcherProviderFactory implements Factory<DispatcherProvider> {
  private final SingletonModule module;

  private final Provider<DispatcherProviderImpl> implProvider;

  public SingletonModule_ProvideDispatcherProviderFactory(SingletonModule module,
      Provider<DispatcherProviderImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public DispatcherProvider get() {
    // Pulls the implementation from implProvider on each call; whether it is shared depends on
    // that provider, not on this factory.
    return provideDispatcherProvider(module, implProvider.get());
  }

  public static SingletonModule_ProvideDispatcherProviderFactory create(SingletonModule module,
      javax.inject.Provider<DispatcherProviderImpl> implProvider) {
    // Wraps a javax.inject.Provider into the Dagger provider type this class stores; the other
    // overload takes one directly.
    return new SingletonModule_ProvideDispatcherProviderFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static SingletonModule_ProvideDispatcherProviderFactory create(SingletonModule module,
      Provider<DispatcherProviderImpl> implProvider) {
    return new SingletonModule_ProvideDispatcherProviderFactory(module, implProvider);
  }

  public static DispatcherProvider provideDispatcherProvider(SingletonModule instance,
      DispatcherProviderImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideDispatcherProvider(impl));
  }
}

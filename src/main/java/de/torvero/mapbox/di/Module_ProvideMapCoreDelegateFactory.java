/*
 * Supplies a MapCoreDelegate: each get() takes an MbMapCoreDelegate from implProvider and passes
 * it to Module.provideMapCoreDelegate, whose result must not be null. The two create overloads
 * differ only in provider type, and the javax.inject one is first wrapped with
 * Providers.asDaggerProvider.
 */
package de.torvero.mapbox.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.map.core.delegate.MapCoreDelegate;
import de.torvero.mapbox.delegate.MbMapCoreDelegate;

public final class Module_ProvideMapCoreDelegateFactory implements Factory<MapCoreDelegate> {
  private final Module module;

  private final Provider<MbMapCoreDelegate> implProvider;

  public Module_ProvideMapCoreDelegateFactory(Module module,
      Provider<MbMapCoreDelegate> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MapCoreDelegate get() {
    return provideMapCoreDelegate(module, implProvider.get());
  }

  public static Module_ProvideMapCoreDelegateFactory create(Module module,
      javax.inject.Provider<MbMapCoreDelegate> implProvider) {
    return new Module_ProvideMapCoreDelegateFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static Module_ProvideMapCoreDelegateFactory create(Module module,
      Provider<MbMapCoreDelegate> implProvider) {
    return new Module_ProvideMapCoreDelegateFactory(module, implProvider);
  }

  public static MapCoreDelegate provideMapCoreDelegate(Module instance, MbMapCoreDelegate impl) {
    // checkNotNullFromProvides throws if the module method returns null, so callers of get() never
    // receive a null delegate from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideMapCoreDelegate(impl));
  }
}

/*
 * Supplies the GetMapIcon use case, the type MapFiltersViewModel_Factory passes to the view model,
 * by giving a GetMapIconImpl from its provider to DomainModule.providesGetMapIcon. The module
 * instance is kept so that its provides method can be called on it. The create overloads differ
 * only in whether the provider must first be adapted from javax.inject.
 */
package de.torvero.common.map_icon.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.map_icon.domain.use_case.GetMapIcon;
import de.torvero.common.map_icon.domain.use_case.GetMapIconImpl;

public final class DomainModule_ProvidesGetMapIconFactory implements Factory<GetMapIcon> {
  private final DomainModule module;

  private final Provider<GetMapIconImpl> implProvider;

  public DomainModule_ProvidesGetMapIconFactory(DomainModule module,
      Provider<GetMapIconImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public GetMapIcon get() {
    return providesGetMapIcon(module, implProvider.get());
  }

  public static DomainModule_ProvidesGetMapIconFactory create(DomainModule module,
      javax.inject.Provider<GetMapIconImpl> implProvider) {
    return new DomainModule_ProvidesGetMapIconFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static DomainModule_ProvidesGetMapIconFactory create(DomainModule module,
      Provider<GetMapIconImpl> implProvider) {
    return new DomainModule_ProvidesGetMapIconFactory(module, implProvider);
  }

  public static GetMapIcon providesGetMapIcon(DomainModule instance, GetMapIconImpl impl) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesGetMapIcon(impl));
  }
}

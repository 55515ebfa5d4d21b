/*
 * Binds the GetPlaceName interface to GetPlaceNameImpl. get takes an impl from the provider and
 * passes it through Module.providesGetPlaceName, and that method's return value is the
 * GetPlaceName handed out. Whether the same impl is reused across calls depends on the supplied
 * provider, not on this class.
 */
package de.torvero.geocoding.maptiler.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.geocoding.core.GetPlaceName;
import de.torvero.geocoding.maptiler.domain.use_case.GetPlaceNameImpl;

public final class Module_ProvidesGetPlaceNameFactory implements Factory<GetPlaceName> {
  private final Module module;

  private final Provider<GetPlaceNameImpl> implProvider;

  public Module_ProvidesGetPlaceNameFactory(Module module, Provider<GetPlaceNameImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public GetPlaceName get() {
    return providesGetPlaceName(module, implProvider.get());
  }

  public static Module_ProvidesGetPlaceNameFactory create(Module module,
      javax.inject.Provider<GetPlaceNameImpl> implProvider) {
    return new Module_ProvidesGetPlaceNameFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static Module_ProvidesGetPlaceNameFactory create(Module module,
      Provider<GetPlaceNameImpl> implProvider) {
    return new Module_ProvidesGetPlaceNameFactory(module, implProvider);
  }

  /**
   * Fails fast when the module method returns null, rather than letting a null GetPlaceName reach
   * its callers.
   */
  public static GetPlaceName providesGetPlaceName(Module instance, GetPlaceNameImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.providesGetPlaceName(impl));
  }
}

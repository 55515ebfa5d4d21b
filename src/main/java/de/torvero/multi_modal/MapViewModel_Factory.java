/*
 * Builds MapViewModel instances from eleven injected dependencies. The constructor only stores the
 * providers. get() calls all eleven in parameter order and passes the results to newInstance,
 * which invokes the MapViewModel constructor directly. The static create overloads are the wiring
 * entry points: one takes javax.inject providers and adapts each one, and the other takes
 * dagger.internal providers unchanged. newInstance can also be called on its own to build a
 * MapViewModel from values that are already resolved.
 */
package de.torvero.multi_modal;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.config.AppFeature;
import de.torvero.common.config.CompileConfig;
import de.torvero.common.location.GetCurrentLocation;
import de.torvero.common.map.domain.use_case.GetMapObjects;
import de.torvero.common.map_filter.domain.use_case.GetMapFilters;
import de.torvero.common.map_filter.domain.use_case.GetMapFiltersSelection;
import de.torvero.common.map_filter.domain.use_case.IsMapFilterSettingDefault;
import de.torvero.common.map_icon.domain.use_case.GetMapIcon;
import de.torvero.geocoding.core.GetPlaceName;
import de.torvero.map.core.delegate.MapCoreDelegate;
import de.torvero.multi_modal.delegate.MultiModalNavigationDelegate;

import java.util.Optional;

public final class MapViewModel_Factory implements Factory<MapViewModel> {
  /**
   * The factory holds providers, not values, so each get() resolves its dependencies anew. Whether
   * two calls share an instance depends on how each provider is scoped.
   */
  private final Provider<CompileConfig> compileConfigProvider;

  private final Provider<GetMapObjects> getMapObjectsProvider;

  private final Provider<GetMapIcon> getMapIconProvider;

  private final Provider<GetMapFilters> getMapFiltersProvider;

  private final Provider<GetMapFiltersSelection> getMapFiltersSelectionProvider;

  private final Provider<GetCurrentLocation> getCurrentLocationProvider;

  private final Provider<IsMapFilterSettingDefault> isMapFilterSettingDefaultProvider;

  private final Provider<GetPlaceName> getPlaceNameProvider;

  private final Provider<MapCoreDelegate> mapCoreDelegateProvider;

  /**
   * AppFeature is resolved like the other dependencies, once per get(), and passed to the view
   * model unchanged.
   */
  private final Provider<AppFeature> appFeatureProvider;

  /**
   * The navigation delegate comes wrapped in Optional, so MapViewModel has to handle an empty
   * value for it. The other ten providers yield their bare types.
   */
  private final Provider<Optional<MultiModalNavigationDelegate>> multiModalDelegateProvider;

  /**
   * Nothing is resolved here. Building the factory creates no dependency; lookups happen only in
   * get().
   */
  public MapViewModel_Factory(Provider<CompileConfig> compileConfigProvider,
      Provider<GetMapObjects> getMapObjectsProvider, Provider<GetMapIcon> getMapIconProvider,
      Provider<GetMapFilters> getMapFiltersProvider,
      Provider<GetMapFiltersSelection> getMapFiltersSelectionProvider,
      Provider<GetCurrentLocation> getCurrentLocationProvider,
      Provider<IsMapFilterSettingDefault> isMapFilterSettingDefaultProvider,
      Provider<GetPlaceName> getPlaceNameProvider, Provider<MapCoreDelegate> mapCoreDelegateProvider,
      Provider<AppFeature> appFeatureProvider,
      Provider<Optional<MultiModalNavigationDelegate>> multiModalDelegateProvider) {
    this.compileConfigProvider = compileConfigProvider;
    this.getMapObjectsProvider = getMapObjectsProvider;
    this.getMapIconProvider = getMapIconProvider;
    this.getMapFiltersProvider = getMapFiltersProvider;
    this.getMapFiltersSelectionProvider = getMapFiltersSelectionProvider;
    this.getCurrentLocationProvider = getCurrentLocationProvider;
    this.isMapFilterSettingDefaultProvider = isMapFilterSettingDefaultProvider;
    this.getPlaceNameProvider = getPlaceNameProvider;
    this.mapCoreDelegateProvider = mapCoreDelegateProvider;
    this.appFeatureProvider = appFeatureProvider;
    this.multiModalDelegateProvider = multiModalDelegateProvider;
  }

  @Override
  public MapViewModel get() {
    // Every provider is queried on each call, in the constructor's parameter order. If a provider
    // throws, construction stops before any MapViewModel exists.
    return newInstance(compileConfigProvider.get(), getMapObjectsProvider.get(), getMapIconProvider.get(), getMapFiltersProvider.get(), getMapFiltersSelectionProvider.get(), getCurrentLocationProvider.get(), isMapFilterSettingDefaultProvider.get(), getPlaceNameProvider.get(), mapCoreDelegateProvider.get(), appFeatureProvider.get(), multiModalDelegateProvider.get());
  }

  /**
   * Adapts each of the eleven javax.inject providers with Providers.asDaggerProvider, then
   * delegates to the constructor. The resulting factory behaves the same as one built from
   * dagger.internal providers.
   */
  public static MapViewModel_Factory create(
      javax.inject.Provider<CompileConfig> compileConfigProvider,
      javax.inject.Provider<GetMapObjects> getMapObjectsProvider,
      javax.inject.Provider<GetMapIcon> getMapIconProvider,
      javax.inject.Provider<GetMapFilters> getMapFiltersProvider,
      javax.inject.Provider<GetMapFiltersSelection> getMapFiltersSelectionProvider,
      javax.inject.Provider<GetCurrentLocation> getCurrentLocationProvider,
      javax.inject.Provider<IsMapFilterSettingDefault> isMapFilterSettingDefaultProvider,
      javax.inject.Provider<GetPlaceName> getPlaceNameProvider,
      javax.inject.Provider<MapCoreDelegate> mapCoreDelegateProvider,
      javax.inject.Provider<AppFeature> appFeatureProvider,
      javax.inject.Provider<Optional<MultiModalNavigationDelegate>> multiModalDelegateProvider) {
    return new MapViewModel_Factory(Providers.asDaggerProvider(compileConfigProvider), Providers.asDaggerProvider(getMapObjectsProvider), Providers.asDaggerProvider(getMapIconProvider), Providers.asDaggerProvider(getMapFiltersProvider), Providers.asDaggerProvider(getMapFiltersSelectionProvider), Providers.asDaggerProvider(getCurrentLocationProvider), Providers.asDaggerProvider(isMapFilterSettingDefaultProvider), Providers.asDaggerProvider(getPlaceNameProvider), Providers.asDaggerProvider(mapCoreDelegateProvider), Providers.asDaggerProvider(appFeatureProvider), Providers.asDaggerProvider(multiModalDelegateProvider));
  }

  /**
   * Overload for callers that already hold dagger.internal providers, which are passed through
   * unchanged.
   */
  public static MapViewModel_Factory create(
      Provider<CompileConfig> compileConfigProvider, Provider<GetMapObjects> getMapObjectsProvider,
      Provider<GetMapIcon> getMapIconProvider, Provider<GetMapFilters> getMapFiltersProvider,
      Provider<GetMapFiltersSelection> getMapFiltersSelectionProvider,
      Provider<GetCurrentLocation> getCurrentLocationProvider,
      Provider<IsMapFilterSettingDefault> isMapFilterSettingDefaultProvider,
      Provider<GetPlaceName> getPlaceNameProvider, Provider<MapCoreDelegate> mapCoreDelegateProvider,
      Provider<AppFeature> appFeatureProvider,
      Provider<Optional<MultiModalNavigationDelegate>> multiModalDelegateProvider) {
    return new MapViewModel_Factory(compileConfigProvider, getMapObjectsProvider, getMapIconProvider, getMapFiltersProvider, getMapFiltersSelectionProvider, getCurrentLocationProvider, isMapFilterSettingDefaultProvider, getPlaceNameProvider, mapCoreDelegateProvider, appFeatureProvider, multiModalDelegateProvider);
  }

  /**
   * Constructs MapViewModel straight from resolved values, without any provider. Its parameter
   * list mirrors the MapViewModel constructor one to one. Adding or reordering a constructor
   * parameter means updating this signature, get() and both create overloads together.
   */
  public static MapViewModel newInstance(CompileConfig compileConfig, GetMapObjects getMapObjects,
      GetMapIcon getMapIcon, GetMapFilters getMapFilters,
      GetMapFiltersSelection getMapFiltersSelection, GetCurrentLocation getCurrentLocation,
      IsMapFilterSettingDefault isMapFilterSettingDefault, GetPlaceName getPlaceName,
      MapCoreDelegate mapCoreDelegate, AppFeature appFeature,
      Optional<MultiModalNavigationDelegate> multiModalDelegate) {
    // Argument order here must follow the MapViewModel constructor exactly. The values are handed
    // over as received, with no null checks.
    return new MapViewModel(compileConfig, getMapObjects, getMapIcon, getMapFilters, getMapFiltersSelection, getCurrentLocation, isMapFilterSettingDefault, getPlaceName, mapCoreDelegate, appFeature, multiModalDelegate);
  }
}

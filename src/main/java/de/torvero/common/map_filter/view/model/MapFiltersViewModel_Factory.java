/*
 * Builds MapFiltersViewModel instances by holding one provider per constructor argument and asking
 * each provider for a value on every get call. The two create overloads differ only in the
 * provider type they accept. The javax.inject variant is adapted into a Dagger provider first, so
 * both end in the same constructor. newInstance is the only place that calls the view model
 * constructor, and get delegates to it, so the argument order is kept in one spot.
 */
package de.torvero.common.map_filter.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.map_filter.domain.use_case.GetMapFiltersSelection;
import de.torvero.common.map_filter.domain.use_case.SaveUncheckedMapFilters;
import de.torvero.common.map_icon.domain.use_case.GetMapIcon;

public final class MapFiltersViewModel_Factory implements Factory<MapFiltersViewModel> {
  private final Provider<GetMapFiltersSelection> mapFiltersProvider;

  private final Provider<SaveUncheckedMapFilters> saveUncheckedMapFiltersProvider;

  private final Provider<GetMapIcon> getMapIconProvider;

  public MapFiltersViewModel_Factory(
      Provider<GetMapFiltersSelection> mapFiltersProvider,
      Provider<SaveUncheckedMapFilters> saveUncheckedMapFiltersProvider,
      Provider<GetMapIcon> getMapIconProvider) {
    this.mapFiltersProvider = mapFiltersProvider;
    this.saveUncheckedMapFiltersProvider = saveUncheckedMapFiltersProvider;
    this.getMapIconProvider = getMapIconProvider;
  }

  @Override
  public MapFiltersViewModel get() {
    // Each call asks all three providers again, so whether the use cases are shared or new comes
    // from how those providers behave, not from this factory.
    return newInstance(mapFiltersProvider.get(), saveUncheckedMapFiltersProvider.get(), getMapIconProvider.get());
  }

  public static MapFiltersViewModel_Factory create(
      javax.inject.Provider<GetMapFiltersSelection> mapFiltersProvider,
      javax.inject.Provider<SaveUncheckedMapFilters> saveUncheckedMapFiltersProvider,
      javax.inject.Provider<GetMapIcon> getMapIconProvider) {
    // Providers.asDaggerProvider wraps each javax.inject provider so the fields can keep the
    // Dagger Provider type.
    return new MapFiltersViewModel_Factory(Providers.asDaggerProvider(mapFiltersProvider), Providers.asDaggerProvider(saveUncheckedMapFiltersProvider), Providers.asDaggerProvider(getMapIconProvider));
  }

  public static MapFiltersViewModel_Factory create(
      Provider<GetMapFiltersSelection> mapFiltersProvider,
      Provider<SaveUncheckedMapFilters> saveUncheckedMapFiltersProvider,
      Provider<GetMapIcon> getMapIconProvider) {
    return new MapFiltersViewModel_Factory(mapFiltersProvider, saveUncheckedMapFiltersProvider, getMapIconProvider);
  }

  public static MapFiltersViewModel newInstance(GetMapFiltersSelection mapFilters,
      SaveUncheckedMapFilters saveUncheckedMapFilters, GetMapIcon getMapIcon) {
    return new MapFiltersViewModel(mapFilters, saveUncheckedMapFilters, getMapIcon);
  }
}

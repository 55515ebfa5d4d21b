/*
 * Builds VoiVehicleInfoSheetViewModel instances for Dagger from two dependencies,
 * GetAggregationUpdate and GetMapObjectDetails. The factory stores one provider for each. Every
 * get() resolves both providers and passes the values, in that order, through newInstance to the
 * constructor. The create overloads differ only in the Provider type they take: javax.inject
 * providers are first wrapped with Providers.asDaggerProvider, and Dagger providers are stored
 * unchanged.
 */
package de.syrozo.nuernbergmobil.voi.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.map.domain.use_case.GetMapObjectDetails;
import de.syrozo.core.vehicle.domain.use_case.GetAggregationUpdate;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class VoiVehicleInfoSheetViewModel_Factory implements Factory<VoiVehicleInfoSheetViewModel> {
  private final Provider<GetAggregationUpdate> getAggregationUpdateProvider;

  private final Provider<GetMapObjectDetails> getMapObjectDetailsProvider;

  public VoiVehicleInfoSheetViewModel_Factory(
      Provider<GetAggregationUpdate> getAggregationUpdateProvider,
      Provider<GetMapObjectDetails> getMapObjectDetailsProvider) {
    this.getAggregationUpdateProvider = getAggregationUpdateProvider;
    this.getMapObjectDetailsProvider = getMapObjectDetailsProvider;
  }

  @Override
  public VoiVehicleInfoSheetViewModel get() {
    // Order matters here: aggregation update first, map object details second, matching
    // newInstance; a new view model is built on each call.
    return newInstance(getAggregationUpdateProvider.get(), getMapObjectDetailsProvider.get());
  }

  public static VoiVehicleInfoSheetViewModel_Factory create(
      javax.inject.Provider<GetAggregationUpdate> getAggregationUpdateProvider,
      javax.inject.Provider<GetMapObjectDetails> getMapObjectDetailsProvider) {
    // Each javax.inject provider is wrapped separately, so the two dependencies keep their own
    // resolution.
    return new VoiVehicleInfoSheetViewModel_Factory(Providers.asDaggerProvider(getAggregationUpdateProvider), Providers.asDaggerProvider(getMapObjectDetailsProvider));
  }

  public static VoiVehicleInfoSheetViewModel_Factory create(
      Provider<GetAggregationUpdate> getAggregationUpdateProvider,
      Provider<GetMapObjectDetails> getMapObjectDetailsProvider) {
    return new VoiVehicleInfoSheetViewModel_Factory(getAggregationUpdateProvider, getMapObjectDetailsProvider);
  }

  public static VoiVehicleInfoSheetViewModel newInstance(
      GetAggregationUpdate getAggregationUpdate, GetMapObjectDetails getMapObjectDetails) {
    return new VoiVehicleInfoSheetViewModel(getAggregationUpdate, getMapObjectDetails);
  }
}

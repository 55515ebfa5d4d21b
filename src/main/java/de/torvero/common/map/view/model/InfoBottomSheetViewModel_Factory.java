/*
 * Produces InfoBottomSheetViewModel instances whose only dependency is the GetMapObjectDetails use
 * case. get() resolves that use case from its provider on every call and builds a new view model
 * through newInstance. create accepts either a Dagger or a javax.inject provider and wraps the
 * latter.
 */
package de.torvero.common.map.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.map.domain.use_case.GetMapObjectDetails;

public final class InfoBottomSheetViewModel_Factory implements Factory<InfoBottomSheetViewModel> {
  private final Provider<GetMapObjectDetails> getMapObjectDetailsProvider;

  public InfoBottomSheetViewModel_Factory(
      Provider<GetMapObjectDetails> getMapObjectDetailsProvider) {
    this.getMapObjectDetailsProvider = getMapObjectDetailsProvider;
  }

  @Override
  public InfoBottomSheetViewModel get() {
    return newInstance(getMapObjectDetailsProvider.get());
  }

  public static InfoBottomSheetViewModel_Factory create(
      javax.inject.Provider<GetMapObjectDetails> getMapObjectDetailsProvider) {
    // Adapting here means the instance field always holds a Dagger Provider, whichever overload
    // was called.
    return new InfoBottomSheetViewModel_Factory(Providers.asDaggerProvider(getMapObjectDetailsProvider));
  }

  public static InfoBottomSheetViewModel_Factory create(
      Provider<GetMapObjectDetails> getMapObjectDetailsProvider) {
    return new InfoBottomSheetViewModel_Factory(getMapObjectDetailsProvider);
  }

  public static InfoBottomSheetViewModel newInstance(GetMapObjectDetails getMapObjectDetails) {
    return new InfoBottomSheetViewModel(getMapObjectDetails);
  }
}

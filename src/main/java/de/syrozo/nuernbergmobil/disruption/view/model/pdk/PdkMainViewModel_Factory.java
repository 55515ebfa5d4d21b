/*
 * Dagger factory that builds PdkMainViewModel from seven dependencies held as providers. create
 * accepts either javax.inject providers, which it wraps with Providers.asDaggerProvider, or Dagger
 * providers, which it uses unwrapped. get resolves each provider once, in constructor order, and
 * forwards the values to newInstance. Nothing is cached, so every get call produces a fresh view
 * model with freshly resolved dependencies.
 */
package de.syrozo.nuernbergmobil.disruption.view.model.pdk;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.disruption.delegate.DisruptionDelegate;
import de.torvero.common.util.DispatcherProvider;
import de.syrozo.core.disruption.usecases.GetDisruptionQuery;
import de.syrozo.core.pdk.usecase.FetchPdkList;
import de.syrozo.core.pdk.usecase.GetPdkSwitchState;
import de.syrozo.core.pdk.usecase.SavePdkSwitchState;
import de.syrozo.core.pdk.usecase.ToogleFavourite;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PdkMainViewModel_Factory implements Factory<PdkMainViewModel> {
  // Providers are kept rather than instances, so lookup waits until get runs and repeats on each
  // call.
  private final Provider<FetchPdkList> fetchPdkListProvider;

  private final Provider<ToogleFavourite> toogleFavouriteProvider;

  private final Provider<GetPdkSwitchState> getSwitchStateProvider;

  private final Provider<SavePdkSwitchState> savePdkSwitchStateProvider;

  private final Provider<GetDisruptionQuery> getQueryProvider;

  private final Provider<DisruptionDelegate> disruptionDelegateProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  // Assigns the providers without validation; the Dagger-typed create overload delegates here.
  public PdkMainViewModel_Factory(Provider<FetchPdkList> fetchPdkListProvider,
      Provider<ToogleFavourite> toogleFavouriteProvider,
      Provider<GetPdkSwitchState> getSwitchStateProvider,
      Provider<SavePdkSwitchState> savePdkSwitchStateProvider,
      Provider<GetDisruptionQuery> getQueryProvider,
      Provider<DisruptionDelegate> disruptionDelegateProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.fetchPdkListProvider = fetchPdkListProvider;
    this.toogleFavouriteProvider = toogleFavouriteProvider;
    this.getSwitchStateProvider = getSwitchStateProvider;
    this.savePdkSwitchStateProvider = savePdkSwitchStateProvider;
    this.getQueryProvider = getQueryProvider;
    this.disruptionDelegateProvider = disruptionDelegateProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PdkMainViewModel get() {
    // The seven values go to newInstance in the constructor's parameter order. They are evaluated
    // left to right, so a failing provider prevents the later ones from being queried.
    return newInstance(fetchPdkListProvider.get(), toogleFavouriteProvider.get(), getSwitchStateProvider.get(), savePdkSwitchStateProvider.get(), getQueryProvider.get(), disruptionDelegateProvider.get(), dispatcherProvider.get());
  }

  // Converts every javax.inject provider to the Dagger Provider type before constructing the
  // factory.
  public static PdkMainViewModel_Factory create(
      javax.inject.Provider<FetchPdkList> fetchPdkListProvider,
      javax.inject.Provider<ToogleFavourite> toogleFavouriteProvider,
      javax.inject.Provider<GetPdkSwitchState> getSwitchStateProvider,
      javax.inject.Provider<SavePdkSwitchState> savePdkSwitchStateProvider,
      javax.inject.Provider<GetDisruptionQuery> getQueryProvider,
      javax.inject.Provider<DisruptionDelegate> disruptionDelegateProvider,
      javax.inject.Provider<DispatcherProvider> dispatcherProvider) {
    return new PdkMainViewModel_Factory(Providers.asDaggerProvider(fetchPdkListProvider), Providers.asDaggerProvider(toogleFavouriteProvider), Providers.asDaggerProvider(getSwitchStateProvider), Providers.asDaggerProvider(savePdkSwitchStateProvider), Providers.asDaggerProvider(getQueryProvider), Providers.asDaggerProvider(disruptionDelegateProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  // Variant for Dagger providers, passed through unchanged.
  public static PdkMainViewModel_Factory create(Provider<FetchPdkList> fetchPdkListProvider,
      Provider<ToogleFavourite> toogleFavouriteProvider,
      Provider<GetPdkSwitchState> getSwitchStateProvider,
      Provider<SavePdkSwitchState> savePdkSwitchStateProvider,
      Provider<GetDisruptionQuery> getQueryProvider,
      Provider<DisruptionDelegate> disruptionDelegateProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new PdkMainViewModel_Factory(fetchPdkListProvider, toogleFavouriteProvider, getSwitchStateProvider, savePdkSwitchStateProvider, getQueryProvider, disruptionDelegateProvider, dispatcherProvider);
  }

  // Builds the view model directly from resolved values; get uses the same path, keeping both
  // routes identical.
  public static PdkMainViewModel newInstance(FetchPdkList fetchPdkList,
      ToogleFavourite toogleFavourite, GetPdkSwitchState getSwitchState,
      SavePdkSwitchState savePdkSwitchState, GetDisruptionQuery getQuery,
      DisruptionDelegate disruptionDelegate, DispatcherProvider dispatcherProvider) {
    return new PdkMainViewModel(fetchPdkList, toogleFavourite, getSwitchState, savePdkSwitchState, getQuery, disruptionDelegate, dispatcherProvider);
  }
}

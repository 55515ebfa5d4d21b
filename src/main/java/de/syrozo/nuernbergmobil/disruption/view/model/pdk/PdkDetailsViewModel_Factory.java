/*
 * Dagger factory that builds PdkDetailsViewModel from five dependencies held as providers:
 * GetCustomerId, SystemSettings, GetPdkDetailLink, DisruptionDelegate and DispatcherProvider. A
 * create overload builds the factory, wrapping javax.inject providers where needed. Each get
 * resolves every provider once and hands the values to newInstance. No result is kept, so every
 * get returns a new view model.
 */
package de.syrozo.nuernbergmobil.disruption.view.model.pdk;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.disruption.delegate.DisruptionDelegate;
import de.torvero.common.util.DispatcherProvider;
import de.syrozo.core.pdk.usecase.GetPdkDetailLink;
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetCustomerId;
import de.syrozo.nuernbergmobil.disruption.view.ui.util.SystemSettings;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PdkDetailsViewModel_Factory implements Factory<PdkDetailsViewModel> {
  // Held as a provider so the value is fetched at get time, not when the factory is built.
  private final Provider<GetCustomerId> getCustomerIdProvider;

  private final Provider<SystemSettings> systemSettingsProvider;

  private final Provider<GetPdkDetailLink> getLinkProvider;

  private final Provider<DisruptionDelegate> disruptionDelegateProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  // Keeps the providers unchanged and unchecked; resolution is deferred until get.
  public PdkDetailsViewModel_Factory(Provider<GetCustomerId> getCustomerIdProvider,
      Provider<SystemSettings> systemSettingsProvider,
      Provider<GetPdkDetailLink> getLinkProvider,
      Provider<DisruptionDelegate> disruptionDelegateProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.getCustomerIdProvider = getCustomerIdProvider;
    this.systemSettingsProvider = systemSettingsProvider;
    this.getLinkProvider = getLinkProvider;
    this.disruptionDelegateProvider = disruptionDelegateProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PdkDetailsViewModel get() {
    // The order of values matches the constructor's parameters. The values are resolved left to
    // right, so an exception stops the remaining lookups.
    return newInstance(getCustomerIdProvider.get(), systemSettingsProvider.get(), getLinkProvider.get(), disruptionDelegateProvider.get(), dispatcherProvider.get());
  }

  // Adapts standard javax.inject providers via Providers.asDaggerProvider so the fields share one
  // Provider type.
  public static PdkDetailsViewModel_Factory create(
      javax.inject.Provider<GetCustomerId> getCustomerIdProvider,
      javax.inject.Provider<SystemSettings> systemSettingsProvider,
      javax.inject.Provider<GetPdkDetailLink> getLinkProvider,
      javax.inject.Provider<DisruptionDelegate> disruptionDelegateProvider,
      javax.inject.Provider<DispatcherProvider> dispatcherProvider) {
    return new PdkDetailsViewModel_Factory(Providers.asDaggerProvider(getCustomerIdProvider), Providers.asDaggerProvider(systemSettingsProvider), Providers.asDaggerProvider(getLinkProvider), Providers.asDaggerProvider(disruptionDelegateProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  // Takes Dagger providers directly, with no adaptation.
  public static PdkDetailsViewModel_Factory create(
      Provider<GetCustomerId> getCustomerIdProvider,
      Provider<SystemSettings> systemSettingsProvider,
      Provider<GetPdkDetailLink> getLinkProvider,
      Provider<DisruptionDelegate> disruptionDelegateProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new PdkDetailsViewModel_Factory(getCustomerIdProvider, systemSettingsProvider, getLinkProvider, disruptionDelegateProvider, dispatcherProvider);
  }

  // Builds the view model from values that are already resolved; get delegates here, so direct
  // callers get the same construction.
  public static PdkDetailsViewModel newInstance(GetCustomerId getCustomerId,
      SystemSettings systemSettings, GetPdkDetailLink getLink,
      DisruptionDelegate disruptionDelegate, DispatcherProvider dispatcherProvider) {
    return new PdkDetailsViewModel(getCustomerId, systemSettings, getLink, disruptionDelegate, dispatcherProvider);
  }
}

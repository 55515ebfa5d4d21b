/*
 * Builds TicketInfoMiscViewModel for Dagger from a provider of an Optional ticketing delegate.
 * Each get call reads the provider once and passes the Optional to newInstance unchanged, so the
 * factory never unwraps or checks it. The javax.inject overload of create wraps its provider with
 * Providers.asDaggerProvider, and the other overload uses its provider directly.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.ticketing.delegate.TicketingDelegate;

import java.util.Optional;

public final class TicketInfoMiscViewModel_Factory implements Factory<TicketInfoMiscViewModel> {
  private final Provider<Optional<TicketingDelegate>> ticketingDelegateProvider;

  public TicketInfoMiscViewModel_Factory(
      Provider<Optional<TicketingDelegate>> ticketingDelegateProvider) {
    this.ticketingDelegateProvider = ticketingDelegateProvider;
  }

  @Override
  public TicketInfoMiscViewModel get() {
    // A new view model is built on every call, with the delegate read fresh from the provider each
    // time.
    return newInstance(ticketingDelegateProvider.get());
  }

  public static TicketInfoMiscViewModel_Factory create(
      javax.inject.Provider<Optional<TicketingDelegate>> ticketingDelegateProvider) {
    return new TicketInfoMiscViewModel_Factory(Providers.asDaggerProvider(ticketingDelegateProvider));
  }

  public static TicketInfoMiscViewModel_Factory create(
      Provider<Optional<TicketingDelegate>> ticketingDelegateProvider) {
    return new TicketInfoMiscViewModel_Factory(ticketingDelegateProvider);
  }

  public static TicketInfoMiscViewModel newInstance(
      Optional<TicketingDelegate> ticketingDelegate) {
    return new TicketInfoMiscViewModel(ticketingDelegate);
  }
}

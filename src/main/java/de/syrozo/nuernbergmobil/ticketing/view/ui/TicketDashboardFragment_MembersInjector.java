/*
 * Fills the ticketingDelegate field of a TicketDashboardFragment with an Optional
 * TicketingDelegate supplied by a stored provider. A javax.inject provider passed to create is
 * first adapted with Providers.asDaggerProvider, and a Dagger provider is kept as is.
 * injectMembers queries the provider each time it runs, then calls the static
 * injectTicketingDelegate, which can also be used on its own with a ready value.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.ticketing.delegate.TicketingDelegate;

import java.util.Optional;

public final class TicketDashboardFragment_MembersInjector implements MembersInjector<TicketDashboardFragment> {
  private final Provider<Optional<TicketingDelegate>> ticketingDelegateProvider;

  public TicketDashboardFragment_MembersInjector(
      Provider<Optional<TicketingDelegate>> ticketingDelegateProvider) {
    this.ticketingDelegateProvider = ticketingDelegateProvider;
  }

  public static MembersInjector<TicketDashboardFragment> create(
      Provider<Optional<TicketingDelegate>> ticketingDelegateProvider) {
    return new TicketDashboardFragment_MembersInjector(ticketingDelegateProvider);
  }

  public static MembersInjector<TicketDashboardFragment> create(
      javax.inject.Provider<Optional<TicketingDelegate>> ticketingDelegateProvider) {
    return new TicketDashboardFragment_MembersInjector(Providers.asDaggerProvider(ticketingDelegateProvider));
  }

  @Override
  public void injectMembers(TicketDashboardFragment instance) {
    injectTicketingDelegate(instance, ticketingDelegateProvider.get());
  }

  public static void injectTicketingDelegate(TicketDashboardFragment instance,
      Optional<TicketingDelegate> ticketingDelegate) {
    // The field is written directly rather than through a setter, so it must stay non-private and
    // visible within this package.
    instance.ticketingDelegate = ticketingDelegate;
  }
}

/*
 * Fills the ticketingDelegate field of a GermanyTicketOverviewFragment from a provider of
 * Optional<TicketingDelegate>. Both create overloads end up holding a dagger.internal.Provider.
 * injectMembers then asks that provider for a value on every call and passes it to the static
 * setter. The setter writes the field directly, so the fragment must expose that field to this
 * package.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.ui;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.ticketing.delegate.TicketingDelegate;

import java.util.Optional;

public final class GermanyTicketOverviewFragment_MembersInjector implements MembersInjector<GermanyTicketOverviewFragment> {
  private final Provider<Optional<TicketingDelegate>> ticketingDelegateProvider;

  public GermanyTicketOverviewFragment_MembersInjector(
      Provider<Optional<TicketingDelegate>> ticketingDelegateProvider) {
    this.ticketingDelegateProvider = ticketingDelegateProvider;
  }

  public static MembersInjector<GermanyTicketOverviewFragment> create(
      Provider<Optional<TicketingDelegate>> ticketingDelegateProvider) {
    return new GermanyTicketOverviewFragment_MembersInjector(ticketingDelegateProvider);
  }

  public static MembersInjector<GermanyTicketOverviewFragment> create(
      javax.inject.Provider<Optional<TicketingDelegate>> ticketingDelegateProvider) {
    // A javax.inject provider is adapted with Providers.asDaggerProvider so both overloads produce
    // the same injector.
    return new GermanyTicketOverviewFragment_MembersInjector(Providers.asDaggerProvider(ticketingDelegateProvider));
  }

  @Override
  public void injectMembers(GermanyTicketOverviewFragment instance) {
    // Calls get() on the provider each time a fragment is injected, rather than caching a value in
    // this injector.
    injectTicketingDelegate(instance, ticketingDelegateProvider.get());
  }

  /**
   * Assigns the value without any check, so whatever the caller passes is stored as given,
   * including an empty Optional.
   */
  public static void injectTicketingDelegate(GermanyTicketOverviewFragment instance,
      Optional<TicketingDelegate> ticketingDelegate) {
    instance.ticketingDelegate = ticketingDelegate;
  }
}

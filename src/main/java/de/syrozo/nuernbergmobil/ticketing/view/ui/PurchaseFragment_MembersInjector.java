/*
 * Fills the ticketingDelegate field of a PurchaseFragment with an Optional TicketingDelegate taken
 * from a stored provider. The two static create overloads accept either a Dagger provider or a
 * javax.inject provider, which Providers.asDaggerProvider adapts first. On every call,
 * injectMembers asks the provider for a value and passes it to injectTicketingDelegate, which does
 * the assignment.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.ticketing.delegate.TicketingDelegate;

import java.util.Optional;

public final class PurchaseFragment_MembersInjector implements MembersInjector<PurchaseFragment> {
  private final Provider<Optional<TicketingDelegate>> ticketingDelegateProvider;

  public PurchaseFragment_MembersInjector(
      Provider<Optional<TicketingDelegate>> ticketingDelegateProvider) {
    this.ticketingDelegateProvider = ticketingDelegateProvider;
  }

  public static MembersInjector<PurchaseFragment> create(
      Provider<Optional<TicketingDelegate>> ticketingDelegateProvider) {
    return new PurchaseFragment_MembersInjector(ticketingDelegateProvider);
  }

  public static MembersInjector<PurchaseFragment> create(
      javax.inject.Provider<Optional<TicketingDelegate>> ticketingDelegateProvider) {
    return new PurchaseFragment_MembersInjector(Providers.asDaggerProvider(ticketingDelegateProvider));
  }

  @Override
  public void injectMembers(PurchaseFragment instance) {
    injectTicketingDelegate(instance, ticketingDelegateProvider.get());
  }

  public static void injectTicketingDelegate(PurchaseFragment instance,
      Optional<TicketingDelegate> ticketingDelegate) {
    // This is a direct field write, so the field must be non-private and visible within this
    // package.
    instance.ticketingDelegate = ticketingDelegate;
  }
}

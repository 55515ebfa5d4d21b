/*
 * Fills three fields of an existing TicketWidgetProvider, namely getWidgetTicket, updateTickets
 * and ticketWidgetDelegate. Each value comes from its own provider, which is held from
 * construction onward. The create overloads either keep Dagger providers as given or adapt
 * javax.inject ones with Providers.asDaggerProvider. On every call, injectMembers asks each
 * provider for a fresh value and routes it through a static setter, and each setter can also set a
 * single field by itself.
 */
package de.syrozo.nuernbergmobil.widget;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.ticketing.ticket.domain.use_case.UpdateTickets;
import de.syrozo.nuernbergmobil.widget.delegate.TicketWidgetDelegate;

import java.util.Optional;

public final class TicketWidgetProvider_MembersInjector implements MembersInjector<TicketWidgetProvider> {
  private final Provider<GetWidgetTicket> getWidgetTicketProvider;

  private final Provider<UpdateTickets> updateTicketsProvider;

  private final Provider<Optional<TicketWidgetDelegate>> ticketWidgetDelegateProvider;

  /**
   * The providers are stored without checks, so a null provider only fails later, when
   * injectMembers calls get() on it.
   */
  public TicketWidgetProvider_MembersInjector(Provider<GetWidgetTicket> getWidgetTicketProvider,
      Provider<UpdateTickets> updateTicketsProvider,
      Provider<Optional<TicketWidgetDelegate>> ticketWidgetDelegateProvider) {
    this.getWidgetTicketProvider = getWidgetTicketProvider;
    this.updateTicketsProvider = updateTicketsProvider;
    this.ticketWidgetDelegateProvider = ticketWidgetDelegateProvider;
  }

  public static MembersInjector<TicketWidgetProvider> create(
      Provider<GetWidgetTicket> getWidgetTicketProvider,
      Provider<UpdateTickets> updateTicketsProvider,
      Provider<Optional<TicketWidgetDelegate>> ticketWidgetDelegateProvider) {
    return new TicketWidgetProvider_MembersInjector(getWidgetTicketProvider, updateTicketsProvider, ticketWidgetDelegateProvider);
  }

  public static MembersInjector<TicketWidgetProvider> create(
      javax.inject.Provider<GetWidgetTicket> getWidgetTicketProvider,
      javax.inject.Provider<UpdateTickets> updateTicketsProvider,
      javax.inject.Provider<Optional<TicketWidgetDelegate>> ticketWidgetDelegateProvider) {
    return new TicketWidgetProvider_MembersInjector(Providers.asDaggerProvider(getWidgetTicketProvider), Providers.asDaggerProvider(updateTicketsProvider), Providers.asDaggerProvider(ticketWidgetDelegateProvider));
  }

  @Override
  public void injectMembers(TicketWidgetProvider instance) {
    // The fields are set in declaration order. If a provider throws, the fields before it have
    // already been assigned and the later ones keep their previous values.
    injectGetWidgetTicket(instance, getWidgetTicketProvider.get());
    injectUpdateTickets(instance, updateTicketsProvider.get());
    // The Optional is stored as it is, so an empty one still replaces the field; whether a
    // delegate is present depends only on the provider.
    injectTicketWidgetDelegate(instance, ticketWidgetDelegateProvider.get());
  }

  public static void injectGetWidgetTicket(TicketWidgetProvider instance,
      GetWidgetTicket getWidgetTicket) {
    instance.getWidgetTicket = getWidgetTicket;
  }

  public static void injectUpdateTickets(TicketWidgetProvider instance,
      UpdateTickets updateTickets) {
    instance.updateTickets = updateTickets;
  }

  public static void injectTicketWidgetDelegate(TicketWidgetProvider instance,
      Optional<TicketWidgetDelegate> ticketWidgetDelegate) {
    instance.ticketWidgetDelegate = ticketWidgetDelegate;
  }
}

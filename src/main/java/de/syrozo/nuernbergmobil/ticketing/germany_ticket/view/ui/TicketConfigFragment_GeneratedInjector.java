/*
 * Declares the single method through which a Dagger component performs member injection on a
 * TicketConfigFragment.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.ui;

public interface TicketConfigFragment_GeneratedInjector {
  void injectTicketConfigFragment(TicketConfigFragment ticketConfigFragment);
}

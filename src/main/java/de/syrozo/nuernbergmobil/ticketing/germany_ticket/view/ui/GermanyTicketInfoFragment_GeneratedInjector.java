/*
 * Declares the single method through which a Dagger component performs member injection on a
 * GermanyTicketInfoFragment.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.ui;

public interface GermanyTicketInfoFragment_GeneratedInjector {
  void injectGermanyTicketInfoFragment(GermanyTicketInfoFragment germanyTicketInfoFragment);
}

/*
 * Declares the single method through which a Dagger component performs member injection on a
 * GermanyTicketOverviewFragment.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.ui;

public interface GermanyTicketOverviewFragment_GeneratedInjector {
  void injectGermanyTicketOverviewFragment(
      GermanyTicketOverviewFragment germanyTicketOverviewFragment);
}

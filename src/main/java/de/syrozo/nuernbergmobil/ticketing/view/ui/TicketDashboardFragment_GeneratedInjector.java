/*
 * Declares one method for injecting dependencies into a given TicketDashboardFragment.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui;

public interface TicketDashboardFragment_GeneratedInjector {
  void injectTicketDashboardFragment(TicketDashboardFragment ticketDashboardFragment);
}

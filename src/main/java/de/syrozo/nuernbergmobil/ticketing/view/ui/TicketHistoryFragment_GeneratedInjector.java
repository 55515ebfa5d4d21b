/*
 * Declares one method for injecting dependencies into a given TicketHistoryFragment.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui;

public interface TicketHistoryFragment_GeneratedInjector {
  void injectTicketHistoryFragment(TicketHistoryFragment ticketHistoryFragment);
}

/*
 * Declares one method for injecting dependencies into a given TicketInfoNameFragment.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui;

public interface TicketInfoNameFragment_GeneratedInjector {
  void injectTicketInfoNameFragment(TicketInfoNameFragment ticketInfoNameFragment);
}

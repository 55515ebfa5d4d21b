/*
 * Declares one method for injecting dependencies into a given TicketInfoFragment.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui;

public interface TicketInfoFragment_GeneratedInjector {
  void injectTicketInfoFragment(TicketInfoFragment ticketInfoFragment);
}

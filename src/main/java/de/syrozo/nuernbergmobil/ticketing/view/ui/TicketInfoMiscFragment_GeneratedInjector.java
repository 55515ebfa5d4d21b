/*
 * Declares one method for injecting dependencies into a given TicketInfoMiscFragment.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui;

public interface TicketInfoMiscFragment_GeneratedInjector {
  void injectTicketInfoMiscFragment(TicketInfoMiscFragment ticketInfoMiscFragment);
}

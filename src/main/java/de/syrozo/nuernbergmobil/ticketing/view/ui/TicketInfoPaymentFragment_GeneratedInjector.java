/*
 * Declares one method for injecting dependencies into a given TicketInfoPaymentFragment.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui;

public interface TicketInfoPaymentFragment_GeneratedInjector {
  void injectTicketInfoPaymentFragment(TicketInfoPaymentFragment ticketInfoPaymentFragment);
}

/*
 * Declares one method for injecting dependencies into a given BuyTicketFragment.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui;

public interface BuyTicketFragment_GeneratedInjector {
  void injectBuyTicketFragment(BuyTicketFragment buyTicketFragment);
}

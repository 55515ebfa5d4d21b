/*
 * Declares one method for injecting dependencies into a given TicketActionDialogFragment.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui.widget;

public interface TicketActionDialogFragment_GeneratedInjector {
  void injectTicketActionDialogFragment(TicketActionDialogFragment ticketActionDialogFragment);
}

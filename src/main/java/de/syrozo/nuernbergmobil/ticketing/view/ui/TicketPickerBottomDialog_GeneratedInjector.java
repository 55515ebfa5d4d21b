/*
 * Declares one method for injecting dependencies into a given TicketPickerBottomDialog.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui;

public interface TicketPickerBottomDialog_GeneratedInjector {
  void injectTicketPickerBottomDialog(TicketPickerBottomDialog ticketPickerBottomDialog);
}

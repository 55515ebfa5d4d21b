/*
 * Declares one method for injecting dependencies into a given GermanyTicketPickerBottomDialog.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui;

public interface GermanyTicketPickerBottomDialog_GeneratedInjector {
  void injectGermanyTicketPickerBottomDialog(
      GermanyTicketPickerBottomDialog germanyTicketPickerBottomDialog);
}

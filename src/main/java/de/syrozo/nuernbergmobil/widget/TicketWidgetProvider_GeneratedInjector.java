package de.syrozo.nuernbergmobil.widget;

/**
 * Contract only: whatever implements it injects the passed TicketWidgetProvider.
 */
public interface TicketWidgetProvider_GeneratedInjector {
  void injectTicketWidgetProvider(TicketWidgetProvider ticketWidgetProvider);
}

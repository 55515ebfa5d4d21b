/*
 * Member-injection entry point that fills a RouteTicketPickerBottomDialog's injected fields.
 */
package de.torvero.route.ui.dialog.view;

public interface RouteTicketPickerBottomDialog_GeneratedInjector {
  void injectRouteTicketPickerBottomDialog(RouteTicketPickerBottomDialog routeTicketPickerBottomDialog);
}

/*
 * Declares the single method through which a Dagger component performs member injection on an
 * IbanFragment.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.ui;

public interface IbanFragment_GeneratedInjector {
  void injectIbanFragment(IbanFragment ibanFragment);
}

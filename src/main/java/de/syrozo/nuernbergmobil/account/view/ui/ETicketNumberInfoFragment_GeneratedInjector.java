/*
 * Lets a component inject dependencies into an ETicketNumberInfoFragment through one method.
 */
package de.syrozo.nuernbergmobil.account.view.ui;

public interface ETicketNumberInfoFragment_GeneratedInjector {
  void injectETicketNumberInfoFragment(ETicketNumberInfoFragment eTicketNumberInfoFragment);
}

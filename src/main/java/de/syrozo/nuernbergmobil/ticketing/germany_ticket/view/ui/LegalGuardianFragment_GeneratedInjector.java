/*
 * Declares the single method through which a Dagger component performs member injection on a
 * LegalGuardianFragment.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.ui;

public interface LegalGuardianFragment_GeneratedInjector {
  void injectLegalGuardianFragment(LegalGuardianFragment legalGuardianFragment);
}

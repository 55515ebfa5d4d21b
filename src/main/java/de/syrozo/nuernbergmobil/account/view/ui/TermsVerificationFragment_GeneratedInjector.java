/*
 * Lets a component inject dependencies into a TermsVerificationFragment through one method.
 */
package de.syrozo.nuernbergmobil.account.view.ui;

public interface TermsVerificationFragment_GeneratedInjector {
  void injectTermsVerificationFragment(TermsVerificationFragment termsVerificationFragment);
}

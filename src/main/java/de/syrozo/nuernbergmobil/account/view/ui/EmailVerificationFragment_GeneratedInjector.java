/*
 * Lets a component inject dependencies into an EmailVerificationFragment through one method.
 */
package de.syrozo.nuernbergmobil.account.view.ui;

public interface EmailVerificationFragment_GeneratedInjector {
  void injectEmailVerificationFragment(EmailVerificationFragment emailVerificationFragment);
}

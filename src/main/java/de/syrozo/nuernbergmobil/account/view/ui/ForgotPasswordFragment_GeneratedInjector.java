/*
 * Lets a component inject dependencies into a ForgotPasswordFragment through one method.
 */
package de.syrozo.nuernbergmobil.account.view.ui;

public interface ForgotPasswordFragment_GeneratedInjector {
  void injectForgotPasswordFragment(ForgotPasswordFragment forgotPasswordFragment);
}

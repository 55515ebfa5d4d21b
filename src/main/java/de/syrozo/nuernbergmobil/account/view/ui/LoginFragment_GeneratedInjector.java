/*
 * Lets a component inject dependencies into a LoginFragment through one method.
 */
package de.syrozo.nuernbergmobil.account.view.ui;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}

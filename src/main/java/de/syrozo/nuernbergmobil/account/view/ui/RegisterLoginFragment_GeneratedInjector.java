/*
 * Lets a component inject dependencies into a RegisterLoginFragment through one method.
 */
package de.syrozo.nuernbergmobil.account.view.ui;

public interface RegisterLoginFragment_GeneratedInjector {
  void injectRegisterLoginFragment(RegisterLoginFragment registerLoginFragment);
}

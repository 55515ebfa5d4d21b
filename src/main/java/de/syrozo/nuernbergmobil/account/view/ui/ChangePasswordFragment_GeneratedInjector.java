/*
 * Lets a component inject dependencies into a ChangePasswordFragment through one method.
 */
package de.syrozo.nuernbergmobil.account.view.ui;

public interface ChangePasswordFragment_GeneratedInjector {
  void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment);
}

/*
 * Lets a component inject dependencies into an AccountModalFragment through one method.
 */
package de.syrozo.nuernbergmobil.account.view.ui;

public interface AccountModalFragment_GeneratedInjector {
  void injectAccountModalFragment(AccountModalFragment accountModalFragment);
}

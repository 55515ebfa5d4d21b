/*
 * Lets a component inject dependencies into an AccountFragment through one method.
 */
package de.syrozo.nuernbergmobil.account.view.ui;

public interface AccountFragment_GeneratedInjector {
  void injectAccountFragment(AccountFragment accountFragment);
}

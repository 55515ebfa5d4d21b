/*
 * Lets a component inject dependencies into a ChangeEmailFragment through one method.
 */
package de.syrozo.nuernbergmobil.account.view.ui;

public interface ChangeEmailFragment_GeneratedInjector {
  void injectChangeEmailFragment(ChangeEmailFragment changeEmailFragment);
}

/*
 * Declares one method for injecting dependencies into a given ChangeNameFragment.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui;

public interface ChangeNameFragment_GeneratedInjector {
  void injectChangeNameFragment(ChangeNameFragment changeNameFragment);
}

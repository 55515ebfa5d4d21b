/*
 * Declares the one method a component calls to fill a PdkMainFragment's injected members.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui;

public interface PdkMainFragment_GeneratedInjector {
  void injectPdkMainFragment(PdkMainFragment pdkMainFragment);
}

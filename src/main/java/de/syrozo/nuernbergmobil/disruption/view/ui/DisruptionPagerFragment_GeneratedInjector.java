/*
 * Declares the one method a component calls to fill a DisruptionPagerFragment's injected members.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui;

public interface DisruptionPagerFragment_GeneratedInjector {
  void injectDisruptionPagerFragment(DisruptionPagerFragment disruptionPagerFragment);
}

/*
 * Declares the one method a component calls to fill a LineInfoListFragment's injected members.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui;

public interface LineInfoListFragment_GeneratedInjector {
  void injectLineInfoListFragment(LineInfoListFragment lineInfoListFragment);
}

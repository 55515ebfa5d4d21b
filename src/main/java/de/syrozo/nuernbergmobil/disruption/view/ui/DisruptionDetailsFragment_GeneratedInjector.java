/*
 * Declares the one method a component calls to fill a DisruptionDetailsFragment's injected
 * members.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui;

public interface DisruptionDetailsFragment_GeneratedInjector {
  void injectDisruptionDetailsFragment(
      DisruptionDetailsFragment disruptionDetailsFragment);
}

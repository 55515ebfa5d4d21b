/*
 * Declares one method that injects dependencies into a given BikeHelpFragment.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui;

public interface BikeHelpFragment_GeneratedInjector {
  void injectBikeHelpFragment(BikeHelpFragment bikeHelpFragment);
}

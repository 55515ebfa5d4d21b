/*
 * Single-method interface that receives a VoiHelpFragment instance for injection.
 */
package de.syrozo.nuernbergmobil.voi.ui;

public interface VoiHelpFragment_GeneratedInjector {
  void injectVoiHelpFragment(VoiHelpFragment voiHelpFragment);
}

/*
 * Single-method interface that receives a VoiTutorialFragment instance for injection.
 */
package de.syrozo.nuernbergmobil.voi.ui;

public interface VoiTutorialFragment_GeneratedInjector {
  void injectVoiTutorialFragment(VoiTutorialFragment voiTutorialFragment);
}

/*
 * Single-method interface that receives a VoiZonesFragment instance for injection.
 */
package de.syrozo.nuernbergmobil.voi.ui;

public interface VoiZonesFragment_GeneratedInjector {
  void injectVoiZonesFragment(VoiZonesFragment voiZonesFragment);
}

/*
 * Single-method interface that receives a VoiCatalogFragment instance for injection.
 */
package de.syrozo.nuernbergmobil.voi.ui;

public interface VoiCatalogFragment_GeneratedInjector {
  void injectVoiCatalogFragment(VoiCatalogFragment voiCatalogFragment);
}

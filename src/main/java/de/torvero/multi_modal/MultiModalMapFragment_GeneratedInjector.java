/*
 * Declares the entry point through which a MultiModalMapFragment gets its fields injected.
 */
package de.torvero.multi_modal;

public interface MultiModalMapFragment_GeneratedInjector {
  void injectMultiModalMapFragment(MultiModalMapFragment multiModalMapFragment);
}

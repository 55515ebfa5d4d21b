/*
 * Declares the entry point through which a MultiModalDashboard gets its fields injected.
 */
package de.torvero.multi_modal;

public interface MultiModalDashboard_GeneratedInjector {
  void injectMultiModalDashboard(MultiModalDashboard multiModalDashboard);
}

/*
 * Declares the single method that injects members into a CodeScanFragment.
 */
package de.syrozo.nuernbergmobil.vehicle.view.ui;

public interface CodeScanFragment_GeneratedInjector {
  void injectCodeScanFragment(CodeScanFragment codeScanFragment);
}

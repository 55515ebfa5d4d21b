package de.torvero.common.map.view.ui;

/**
 * Generated entry point for a Hilt bottom sheet dialog fragment.
 */
public interface PoiWithDetailsBottomSheetDialog_GeneratedInjector {
  /**
   * Fills the injected members of the given dialog. The parameter type limits this entry point to
   * that one dialog class.
   */
  void injectPoiWithDetailsBottomSheetDialog(PoiWithDetailsBottomSheetDialog poiWithDetailsBottomSheetDialog);
}

/*
 * Single-method interface that receives a VoiAggregationSheetFragment instance for injection.
 */
package de.syrozo.nuernbergmobil.voi.ui;

public interface VoiAggregationSheetFragment_GeneratedInjector {
  void injectVoiAggregationSheetFragment(VoiAggregationSheetFragment voiAggregationSheetFragment);
}

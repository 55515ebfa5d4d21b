/*
 * Declares one method that injects dependencies into a given NextBikeAggregationSheetFragment
 * instance.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui;

public interface NextBikeAggregationSheetFragment_GeneratedInjector {
  void injectNextBikeAggregationSheetFragment(
      NextBikeAggregationSheetFragment nextBikeAggregationSheetFragment);
}

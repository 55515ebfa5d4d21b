/*
 * Declares the method a dependency component implements to inject a CommonBottomSheetDialog's
 * members.
 */
package de.torvero.common.ui;

public interface CommonBottomSheetDialog_GeneratedInjector {
  void injectCommonBottomSheetDialog(CommonBottomSheetDialog commonBottomSheetDialog);
}

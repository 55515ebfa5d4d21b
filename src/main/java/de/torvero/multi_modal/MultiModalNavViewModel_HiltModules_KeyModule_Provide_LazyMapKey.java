/*
 * Holds the view model's class name as a string for lazy key-set lookup.
 */
package de.torvero.multi_modal;

public final class MultiModalNavViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "de.torvero.multi_modal.MultiModalNavViewModel";

  static MultiModalNavViewModel keepFieldType;
}

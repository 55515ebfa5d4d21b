/*
 * Carries MultiModalDashboardViewModel's fully qualified name as the string key for the lazy class
 * key on the KeyModule key-set entry.
 */
package de.torvero.multi_modal;

public final class MultiModalDashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MultiModalDashboardViewModel keepFieldType;

  public static String lazyClassKeyName = "de.torvero.multi_modal.MultiModalDashboardViewModel";
}

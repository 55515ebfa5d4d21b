/*
 * Carries MultiModalDashboardViewModel's fully qualified name as the string key for the lazy class
 * key on the BindsModule map entry.
 */
package de.torvero.multi_modal;

public final class MultiModalDashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MultiModalDashboardViewModel keepFieldType;

  public static String lazyClassKeyName = "de.torvero.multi_modal.MultiModalDashboardViewModel";
}

/*
 * Gives the view model's class name as a string key, so lazy map binding needs no class load.
 */
package de.torvero.multi_modal;

public final class MultiModalNavViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "de.torvero.multi_modal.MultiModalNavViewModel";

  static MultiModalNavViewModel keepFieldType;
}

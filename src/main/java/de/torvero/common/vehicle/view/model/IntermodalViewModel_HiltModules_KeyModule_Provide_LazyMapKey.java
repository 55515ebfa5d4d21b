/*
 * Keeps the class-name string used as the lazy map key for KeyModule's entry; it names the same
 * class as the BindsModule key holder, so both entries use one key.
 */
package de.torvero.common.vehicle.view.model;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IntermodalViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static IntermodalViewModel keepFieldType;

  public static String lazyClassKeyName = "de.torvero.common.vehicle.view.model.IntermodalViewModel";
}

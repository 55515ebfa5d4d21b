/*
 * Pairs the ChangeEmailViewModel type with the fully qualified name that keys its key-set entry.
 */
package de.syrozo.nuernbergmobil.account.view.model;

public final class ChangeEmailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ChangeEmailViewModel keepFieldType;

  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.account.view.model.ChangeEmailViewModel";
}

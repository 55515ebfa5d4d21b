/*
 * Pairs the ChangePasswordViewModel type with the fully qualified name that keys its key-set
 * entry.
 */
package de.syrozo.nuernbergmobil.account.view.model;

public final class ChangePasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ChangePasswordViewModel keepFieldType;

  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.account.view.model.ChangePasswordViewModel";
}

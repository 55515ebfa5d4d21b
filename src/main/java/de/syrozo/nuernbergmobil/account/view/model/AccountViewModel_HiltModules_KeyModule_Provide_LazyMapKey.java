/*
 * Pairs the AccountViewModel type with the fully qualified name that keys its key-set entry.
 */
package de.syrozo.nuernbergmobil.account.view.model;

public final class AccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AccountViewModel keepFieldType;

  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.account.view.model.AccountViewModel";
}

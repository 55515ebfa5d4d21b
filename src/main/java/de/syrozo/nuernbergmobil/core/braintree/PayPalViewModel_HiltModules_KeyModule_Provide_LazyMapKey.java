/*
 * Stores the key-set entry's class name beside a field of that type.
 */
package de.syrozo.nuernbergmobil.core.braintree;

public final class PayPalViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.core.braintree.PayPalViewModel";

  static PayPalViewModel keepFieldType;
}

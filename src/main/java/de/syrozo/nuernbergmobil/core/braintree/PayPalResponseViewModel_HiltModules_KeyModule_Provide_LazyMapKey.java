/*
 * Keeps the key-set entry's class name together with a field of that type.
 */
package de.syrozo.nuernbergmobil.core.braintree;

public final class PayPalResponseViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.core.braintree.PayPalResponseViewModel";

  static PayPalResponseViewModel keepFieldType;
}

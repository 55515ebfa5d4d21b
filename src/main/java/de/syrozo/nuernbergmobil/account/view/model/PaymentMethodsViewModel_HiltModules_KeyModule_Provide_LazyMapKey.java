/*
 * Holds the payment methods view model's class name as a lazy map key, plus a field typed as that
 * view model.
 */
package de.syrozo.nuernbergmobil.account.view.model;

public final class PaymentMethodsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PaymentMethodsViewModel keepFieldType;

  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.account.view.model.PaymentMethodsViewModel";
}

/*
 * Holds the forgot password view model's class name as a lazy map key, plus a field typed as that
 * view model.
 */
package de.syrozo.nuernbergmobil.account.view.model;

public final class ForgotPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ForgotPasswordViewModel keepFieldType;

  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.account.view.model.ForgotPasswordViewModel";
}

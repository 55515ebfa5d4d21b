package de.syrozo.nuernbergmobil.account.view.model;

/**
 * Keeps the email verification view model's class name as a string map key, plus a field typed as
 * that view model.
 */
public final class EmailVerificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static EmailVerificationViewModel keepFieldType;

  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.account.view.model.EmailVerificationViewModel";
}

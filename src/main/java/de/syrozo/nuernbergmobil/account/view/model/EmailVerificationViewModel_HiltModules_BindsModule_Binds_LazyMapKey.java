package de.syrozo.nuernbergmobil.account.view.model;

/**
 * Stores the email verification view model's class name as a lazy map key, plus a field typed as
 * that view model.
 */
public final class EmailVerificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static EmailVerificationViewModel keepFieldType;

  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.account.view.model.EmailVerificationViewModel";
}

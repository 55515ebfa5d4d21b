package de.syrozo.nuernbergmobil.account.view.model;

/**
 * Keeps the login view model's class name as a lazy map key, plus a field typed as that view
 * model.
 */
public final class LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LoginViewModel keepFieldType;

  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.account.view.model.LoginViewModel";
}

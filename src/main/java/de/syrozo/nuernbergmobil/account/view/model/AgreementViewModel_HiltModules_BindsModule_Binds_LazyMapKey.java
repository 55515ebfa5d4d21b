/*
 * Pairs the AgreementViewModel type with the fully qualified name that keys its ViewModel map
 * binding.
 */
package de.syrozo.nuernbergmobil.account.view.model;

public final class AgreementViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AgreementViewModel keepFieldType;

  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.account.view.model.AgreementViewModel";
}

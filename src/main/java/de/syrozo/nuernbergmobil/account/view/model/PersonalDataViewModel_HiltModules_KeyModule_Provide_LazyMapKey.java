package de.syrozo.nuernbergmobil.account.view.model;

/**
 * Holds the personal data view model's class name as a lazy map key, plus a field typed as that
 * view model.
 */
public final class PersonalDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PersonalDataViewModel keepFieldType;

  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.account.view.model.PersonalDataViewModel";
}

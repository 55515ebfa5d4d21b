package de.syrozo.nuernbergmobil.ticketing.view.model;

public final class VoucherViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must stay equal to the name used by the binds key, or the two map entries no longer pair up.
   */
  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.ticketing.view.model.VoucherViewModel";

  // Fake field type to reference the ViewModel class from @Provides.
  static VoucherViewModel keepFieldType;
}

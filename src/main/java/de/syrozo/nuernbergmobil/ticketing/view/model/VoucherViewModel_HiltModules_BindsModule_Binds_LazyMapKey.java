package de.syrozo.nuernbergmobil.ticketing.view.model;

public final class VoucherViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Map key is this text, not the class itself, so it must match the full name of VoucherViewModel
   * exactly.
   */
  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.ticketing.view.model.VoucherViewModel";

  // Fake field type to reference the ViewModel class from @Binds.
  static VoucherViewModel keepFieldType;
}

/*
 * Supplies the class name used as BindsModule's map key; keepFieldType keeps the class referenced.
 */
package de.syrozo.nuernbergmobil.voi.model;

public final class VoiVehicleInfoSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static VoiVehicleInfoSheetViewModel keepFieldType;

  public static String lazyClassKeyName =
          "de.syrozo.nuernbergmobil.voi.model.VoiVehicleInfoSheetViewModel";
}

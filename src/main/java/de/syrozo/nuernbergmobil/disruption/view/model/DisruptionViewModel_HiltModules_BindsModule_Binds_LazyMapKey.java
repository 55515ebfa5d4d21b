package de.syrozo.nuernbergmobil.disruption.view.model;

/** Holds the class name used as the lazy map key of {@link DisruptionViewModel}. */
public final class DisruptionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DisruptionViewModel keepFieldType;

  /**
   * Must equal DisruptionViewModel's fully qualified name used as the map key.
   */
  public static String lazyClassKeyName =
      "de.syrozo.nuernbergmobil.disruption.view.model.DisruptionViewModel";
}

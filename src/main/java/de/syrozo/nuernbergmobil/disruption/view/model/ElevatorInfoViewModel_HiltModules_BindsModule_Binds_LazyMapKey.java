package de.syrozo.nuernbergmobil.disruption.view.model;

/** Holds the class name used as the lazy map key of {@link ElevatorInfoViewModel}. */
public final class ElevatorInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ElevatorInfoViewModel keepFieldType;

  /**
   * Must equal ElevatorInfoViewModel's fully qualified name, which serves as the map key.
   */
  public static String lazyClassKeyName =
      "de.syrozo.nuernbergmobil.disruption.view.model.ElevatorInfoViewModel";
}

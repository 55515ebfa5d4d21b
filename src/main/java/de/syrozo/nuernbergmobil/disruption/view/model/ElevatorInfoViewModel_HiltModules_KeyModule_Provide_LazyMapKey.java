package de.syrozo.nuernbergmobil.disruption.view.model;

/** Holds the class name used as the lazy map key of {@link ElevatorInfoViewModel}. */
public final class ElevatorInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ElevatorInfoViewModel keepFieldType;

  /**
   * Must match ElevatorInfoViewModel's fully qualified name, the lazy map key.
   */
  public static String lazyClassKeyName =
      "de.syrozo.nuernbergmobil.disruption.view.model.ElevatorInfoViewModel";
}

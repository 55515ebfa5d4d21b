package de.syrozo.nuernbergmobil.disruption.view.model;

/** Holds the class name used as the lazy map key of {@link DisruptionViewModel}. */
public final class DisruptionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match the fully qualified name of DisruptionViewModel, the map key.
   */
  static DisruptionViewModel keepFieldType;

  public static String lazyClassKeyName =
      "de.syrozo.nuernbergmobil.disruption.view.model.DisruptionViewModel";
}

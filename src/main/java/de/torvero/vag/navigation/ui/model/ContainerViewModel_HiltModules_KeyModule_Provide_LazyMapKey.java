package de.torvero.vag.navigation.ui.model;

/**
 * Key used to inject {@link ContainerViewModel} using Hilt.
 */
public final class ContainerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * lazyClassKeyName must equal ContainerViewModel's fully qualified name. Moving or renaming the
   * class means this string has to change with it.
   */
  static ContainerViewModel keepFieldType;

  /**
   * Key used to inject {@link ContainerViewModel} using Hilt.
   *
   * @see ContainerViewModel
   */
  public static String lazyClassKeyName = "de.torvero.vag.navigation.ui.model.ContainerViewModel";
}

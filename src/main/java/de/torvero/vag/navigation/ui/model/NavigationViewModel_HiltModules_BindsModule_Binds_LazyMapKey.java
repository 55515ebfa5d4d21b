package de.torvero.vag.navigation.ui.model;

/**
 * Key used to inject {@link NavigationViewModel} using Hilt.
 */
public final class NavigationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * lazyClassKeyName must equal NavigationViewModel's fully qualified name. Moving or renaming the
   * class means this string has to change with it.
   */
  static NavigationViewModel keepFieldType;

  /**
   * Key used to inject {@link NavigationViewModel} using Hilt.
   *
   * @see NavigationViewModel
   */
  public static String lazyClassKeyName = "de.torvero.vag.navigation.ui.model.NavigationViewModel";
}

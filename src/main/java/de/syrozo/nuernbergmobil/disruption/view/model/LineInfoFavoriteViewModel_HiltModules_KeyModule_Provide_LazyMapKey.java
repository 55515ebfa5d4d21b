package de.syrozo.nuernbergmobil.disruption.view.model;

/**
 * Lazy map key for binding
 * {@code @Provides @IntoMap @LazyClassKey(value = LineInfoFavoriteViewModel.class) boolean provide()}.
 */
public final class LineInfoFavoriteViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This field only names the type. The string below must match LineInfoFavoriteViewModel's fully
   * qualified name exactly.
   */
  static LineInfoFavoriteViewModel keepFieldType;

  /**
   * The key for this binding: the fully qualified name of LineInfoFavoriteViewModel.
   */
  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.disruption.view.model.LineInfoFavoriteViewModel";
}

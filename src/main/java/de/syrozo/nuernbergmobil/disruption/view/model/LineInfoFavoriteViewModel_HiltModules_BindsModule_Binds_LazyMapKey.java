package de.syrozo.nuernbergmobil.disruption.view.model;

/**
 * Lazy map key for binding
 * {@code @Binds @IntoMap @LazyClassKey(value = LineInfoFavoriteViewModel.class) abstract ViewModel
 * binds(LineInfoFavoriteViewModel viewModel)}.
 */
public final class LineInfoFavoriteViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This field only names the LineInfoFavoriteViewModel type. The key string below must stay equal
   * to that class's fully qualified name, or lookups by this key miss.
   */
  static LineInfoFavoriteViewModel keepFieldType;

  /**
   * The key for this binding: the fully qualified name of LineInfoFavoriteViewModel.
   */
  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.disruption.view.model.LineInfoFavoriteViewModel";
}

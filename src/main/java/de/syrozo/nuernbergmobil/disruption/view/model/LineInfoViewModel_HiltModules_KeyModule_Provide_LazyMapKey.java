package de.syrozo.nuernbergmobil.disruption.view.model;

/**
 * Lazy map key for binding
 * {@code @Provides @IntoMap @LazyClassKey(value = LineInfoViewModel.class) boolean provide()}.
 */
public final class LineInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This field only names the type. The string below must stay equal to LineInfoViewModel's fully
   * qualified name.
   */
  static LineInfoViewModel keepFieldType;

  /**
   * The key for this binding: the fully qualified name of LineInfoViewModel.
   */
  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.disruption.view.model.LineInfoViewModel";
}

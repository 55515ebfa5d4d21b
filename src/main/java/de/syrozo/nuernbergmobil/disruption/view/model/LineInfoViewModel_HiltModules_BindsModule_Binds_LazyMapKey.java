package de.syrozo.nuernbergmobil.disruption.view.model;

/**
 * Lazy map key for binding
 * {@code @Binds @IntoMap @LazyClassKey(value = LineInfoViewModel.class) abstract ViewModel
 * binds(LineInfoViewModel viewModel)}.
 */
public final class LineInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This field only names the type. The string below must equal LineInfoViewModel's fully
   * qualified name for the key to match.
   */
  static LineInfoViewModel keepFieldType;

  /**
   * The key for this binding: the fully qualified name of LineInfoViewModel.
   */
  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.disruption.view.model.LineInfoViewModel";
}

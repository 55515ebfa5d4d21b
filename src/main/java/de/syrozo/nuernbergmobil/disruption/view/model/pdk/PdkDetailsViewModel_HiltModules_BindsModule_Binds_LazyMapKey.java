package de.syrozo.nuernbergmobil.disruption.view.model.pdk;

/**
 * Lazy map key for binding
 * {@code @Binds @IntoMap @LazyClassKey(value = PdkDetailsViewModel.class) abstract ViewModel
 * binds(PdkDetailsViewModel viewModel)}.
 */
public final class PdkDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This field only names the type. The string below must equal PdkDetailsViewModel's fully
   * qualified name, including the pdk package.
   */
  static PdkDetailsViewModel keepFieldType;

  /**
   * The key for this binding: the fully qualified name of PdkDetailsViewModel.
   */
  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.disruption.view.model.pdk.PdkDetailsViewModel";
}

package de.syrozo.nuernbergmobil.disruption.view.model.pdk;

/**
 * Lazy map key for binding
 * {@code @Binds @IntoMap @LazyClassKey(value = PdkMainViewModel.class) abstract ViewModel
 * binds(PdkMainViewModel viewModel)}.
 */
public final class PdkMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This field only names the type. The string below must equal PdkMainViewModel's fully qualified
   * name, including the pdk package.
   */
  static PdkMainViewModel keepFieldType;

  /**
   * The key for this binding: the fully qualified name of PdkMainViewModel.
   */
  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.disruption.view.model.pdk.PdkMainViewModel";
}

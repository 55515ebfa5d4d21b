package de.syrozo.nuernbergmobil.disruption.view.model.pdk;

/**
 * Lazy map key for binding
 * {@code @Provides @IntoMap @LazyClassKey(value = PdkMainViewModel.class) boolean provide()}.
 */
public final class PdkMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This field only names the type. The string below must stay equal to PdkMainViewModel's fully
   * qualified name.
   */
  static PdkMainViewModel keepFieldType;

  /**
   * The key for this binding: the fully qualified name of PdkMainViewModel.
   */
  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.disruption.view.model.pdk.PdkMainViewModel";
}

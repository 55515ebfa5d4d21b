package de.syrozo.nuernbergmobil.disruption.view.model.pdk;

/**
 * Lazy map key for binding
 * {@code @Provides @IntoMap @LazyClassKey(value = PdkDetailsViewModel.class) boolean provide()}.
 */
public final class PdkDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This field only names the type. The string below must stay equal to PdkDetailsViewModel's
   * fully qualified name.
   */
  static PdkDetailsViewModel keepFieldType;

  /**
   * The key for this binding: the fully qualified name of PdkDetailsViewModel.
   */
  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.disruption.view.model.pdk.PdkDetailsViewModel";
}

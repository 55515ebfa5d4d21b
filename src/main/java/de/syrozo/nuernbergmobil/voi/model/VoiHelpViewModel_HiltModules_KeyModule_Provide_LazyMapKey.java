/*
 * Class name used as KeyModule's map key; keepFieldType keeps the class referenced.
 */
package de.syrozo.nuernbergmobil.voi.model;

public final class VoiHelpViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static VoiHelpViewModel keepFieldType;

  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.voi.model.VoiHelpViewModel";
}

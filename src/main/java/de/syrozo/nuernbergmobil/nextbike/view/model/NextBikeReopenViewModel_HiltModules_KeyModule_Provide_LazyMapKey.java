/*
 * Key-name holder for the KeyModule entry; its string must equal NextBikeReopenViewModel's fully
 * qualified name.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model;

public final class NextBikeReopenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static NextBikeReopenViewModel keepFieldType;

  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.nextbike.view.model.NextBikeReopenViewModel";
}

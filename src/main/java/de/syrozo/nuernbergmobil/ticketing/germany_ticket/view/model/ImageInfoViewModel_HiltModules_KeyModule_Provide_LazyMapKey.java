/*
 * Same ImageInfoViewModel name string as the BindsModule key class, used for the KeyModule key-set
 * entry.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model;

public final class ImageInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ImageInfoViewModel keepFieldType;

  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model.ImageInfoViewModel";
}

/*
 * String key naming ImageInfoViewModel for the BindsModule map entry, with a field typed as that
 * class.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model;

public final class ImageInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ImageInfoViewModel keepFieldType;

  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model.ImageInfoViewModel";
}

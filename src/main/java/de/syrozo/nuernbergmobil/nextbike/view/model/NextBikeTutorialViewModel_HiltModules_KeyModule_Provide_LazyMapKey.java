package de.syrozo.nuernbergmobil.nextbike.view.model;

/**
 * Holds the class name of {@link NextBikeTutorialViewModel} as a String key for the
 * {@code dagger.multibindings.LazyClassKey} multibinding.
 */
public final class NextBikeTutorialViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * A String key to be used as the Map key of type {@link String} for the multibinding.
   */
  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.nextbike.view.model.NextBikeTutorialViewModel";

  /**
   * A field to check the type of the target for the multibinding.
   *
   * @see NextBikeTutorialViewModel
   */
  static NextBikeTutorialViewModel keepFieldType = null;
}

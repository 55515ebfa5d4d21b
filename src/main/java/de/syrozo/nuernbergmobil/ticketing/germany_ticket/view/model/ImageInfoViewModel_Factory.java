/*
 * Builds ImageInfoViewModel instances for Dagger from four stored providers. get() asks each
 * provider for a value and hands all four to newInstance, which calls the constructor. Either
 * create overload returns a new factory; the javax.inject one adapts each provider with
 * Providers.asDaggerProvider first.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetGermanyTicketUserImage;
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.SaveGermanyTicketUserImage;
import de.syrozo.core.validation.domain.use_case.IsLoggedIn;
import de.syrozo.core.validation.domain.use_case.IsUnderAgeValidation;

public final class ImageInfoViewModel_Factory implements Factory<ImageInfoViewModel> {
  /**
   * Set once in the constructor and never reassigned; a null stored here surfaces only when get()
   * runs.
   */
  private final Provider<GetGermanyTicketUserImage> getGermanyTicketUserImageProvider;

  private final Provider<SaveGermanyTicketUserImage> saveGermanyTicketUserImageProvider;

  private final Provider<IsLoggedIn> isLoggedInProvider;

  private final Provider<IsUnderAgeValidation> isUnderAgeValidationProvider;

  /**
   * The four parameter types are all distinct, so swapping two providers here, in create or in
   * newInstance fails to compile rather than passing silently.
   */
  public ImageInfoViewModel_Factory(
      Provider<GetGermanyTicketUserImage> getGermanyTicketUserImageProvider,
      Provider<SaveGermanyTicketUserImage> saveGermanyTicketUserImageProvider,
      Provider<IsLoggedIn> isLoggedInProvider,
      Provider<IsUnderAgeValidation> isUnderAgeValidationProvider) {
    this.getGermanyTicketUserImageProvider = getGermanyTicketUserImageProvider;
    this.saveGermanyTicketUserImageProvider = saveGermanyTicketUserImageProvider;
    this.isLoggedInProvider = isLoggedInProvider;
    this.isUnderAgeValidationProvider = isUnderAgeValidationProvider;
  }

  @Override
  public ImageInfoViewModel get() {
    // Providers are queried left to right on every call, giving a fresh ImageInfoViewModel each
    // time; whether dependencies are reused depends on each provider.
    return newInstance(getGermanyTicketUserImageProvider.get(), saveGermanyTicketUserImageProvider.get(), isLoggedInProvider.get(), isUnderAgeValidationProvider.get());
  }

  /**
   * Accepts javax.inject providers and wraps each one, so the constructor only ever sees
   * dagger.internal.Provider.
   */
  public static ImageInfoViewModel_Factory create(
      javax.inject.Provider<GetGermanyTicketUserImage> getGermanyTicketUserImageProvider,
      javax.inject.Provider<SaveGermanyTicketUserImage> saveGermanyTicketUserImageProvider,
      javax.inject.Provider<IsLoggedIn> isLoggedInProvider,
      javax.inject.Provider<IsUnderAgeValidation> isUnderAgeValidationProvider) {
    return new ImageInfoViewModel_Factory(Providers.asDaggerProvider(getGermanyTicketUserImageProvider), Providers.asDaggerProvider(saveGermanyTicketUserImageProvider), Providers.asDaggerProvider(isLoggedInProvider), Providers.asDaggerProvider(isUnderAgeValidationProvider));
  }

  /**
   * Takes dagger.internal providers as they are.
   */
  public static ImageInfoViewModel_Factory create(
      Provider<GetGermanyTicketUserImage> getGermanyTicketUserImageProvider,
      Provider<SaveGermanyTicketUserImage> saveGermanyTicketUserImageProvider,
      Provider<IsLoggedIn> isLoggedInProvider,
      Provider<IsUnderAgeValidation> isUnderAgeValidationProvider) {
    return new ImageInfoViewModel_Factory(getGermanyTicketUserImageProvider, saveGermanyTicketUserImageProvider, isLoggedInProvider, isUnderAgeValidationProvider);
  }

  /**
   * Builds the view model from finished instances without providers; parameter order mirrors the
   * constructor.
   */
  public static ImageInfoViewModel newInstance(GetGermanyTicketUserImage getGermanyTicketUserImage,
      SaveGermanyTicketUserImage saveGermanyTicketUserImage, IsLoggedIn isLoggedIn,
      IsUnderAgeValidation isUnderAgeValidation) {
    return new ImageInfoViewModel(getGermanyTicketUserImage, saveGermanyTicketUserImage, isLoggedIn, isUnderAgeValidation);
  }
}

/*
 * Creates EndVoiRentalViewModel instances, each with a SetShouldSkipVoiRentalFinishedDialog taken
 * from a stored provider. get() fetches that dependency and passes it to newInstance, which calls
 * the constructor. The create overloads accept a Dagger provider directly or adapt a javax.inject
 * one first.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.voi.domain.use_case.SetShouldSkipVoiRentalFinishedDialog;

public final class EndVoiRentalViewModel_Factory implements Factory<EndVoiRentalViewModel> {
  private final Provider<SetShouldSkipVoiRentalFinishedDialog> setShouldSkipVoiRentalFinishedDialogProvider;

  public EndVoiRentalViewModel_Factory(
      Provider<SetShouldSkipVoiRentalFinishedDialog> setShouldSkipVoiRentalFinishedDialogProvider) {
    this.setShouldSkipVoiRentalFinishedDialogProvider = setShouldSkipVoiRentalFinishedDialogProvider;
  }

  @Override
  public EndVoiRentalViewModel get() {
    // The provider is queried on every call, and each call constructs a distinct view model.
    return newInstance(setShouldSkipVoiRentalFinishedDialogProvider.get());
  }

  public static EndVoiRentalViewModel_Factory create(
      javax.inject.Provider<SetShouldSkipVoiRentalFinishedDialog> setShouldSkipVoiRentalFinishedDialogProvider) {
    // Adapts the javax.inject provider to the Dagger Provider type stored in the field.
    return new EndVoiRentalViewModel_Factory(Providers.asDaggerProvider(setShouldSkipVoiRentalFinishedDialogProvider));
  }

  public static EndVoiRentalViewModel_Factory create(
      Provider<SetShouldSkipVoiRentalFinishedDialog> setShouldSkipVoiRentalFinishedDialogProvider) {
    return new EndVoiRentalViewModel_Factory(setShouldSkipVoiRentalFinishedDialogProvider);
  }

  public static EndVoiRentalViewModel newInstance(
      SetShouldSkipVoiRentalFinishedDialog setShouldSkipVoiRentalFinishedDialog) {
    return new EndVoiRentalViewModel(setShouldSkipVoiRentalFinishedDialog);
  }
}

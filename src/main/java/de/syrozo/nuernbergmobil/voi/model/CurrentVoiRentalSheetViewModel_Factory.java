/*
 * Builds CurrentVoiRentalSheetViewModel instances for Dagger. The factory keeps one provider for
 * each of the three constructor dependencies. Each get() asks every provider for a value and hands
 * the three to newInstance, which calls the constructor. The two create overloads differ only in
 * the Provider type they accept: the javax.inject one wraps each argument with
 * Providers.asDaggerProvider before storing it.
 */
package de.syrozo.nuernbergmobil.voi.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.vehicle.domain.use_case.ReturnVehicleUseCase;
import de.syrozo.core.voi.domain.use_case.GetCurrentVoiRentalUseCase;
import de.syrozo.core.voi.domain.use_case.GetShouldSkipVoiRentalFinishedDialog;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CurrentVoiRentalSheetViewModel_Factory implements Factory<CurrentVoiRentalSheetViewModel> {
  // Providers are stored instead of resolved values, so each get() resolves its dependencies at
  // call time under whatever scope the component gives them.
  private final Provider<GetCurrentVoiRentalUseCase> getCurrentVoiRentalProvider;

  private final Provider<ReturnVehicleUseCase> returnVehicleProvider;

  private final Provider<GetShouldSkipVoiRentalFinishedDialog> getShouldSkipVoiRentalFinishedDialogProvider;

  public CurrentVoiRentalSheetViewModel_Factory(
      Provider<GetCurrentVoiRentalUseCase> getCurrentVoiRentalProvider,
      Provider<ReturnVehicleUseCase> returnVehicleProvider,
      Provider<GetShouldSkipVoiRentalFinishedDialog> getShouldSkipVoiRentalFinishedDialogProvider) {
    this.getCurrentVoiRentalProvider = getCurrentVoiRentalProvider;
    this.returnVehicleProvider = returnVehicleProvider;
    this.getShouldSkipVoiRentalFinishedDialogProvider = getShouldSkipVoiRentalFinishedDialogProvider;
  }

  @Override
  public CurrentVoiRentalSheetViewModel get() {
    // Argument order must match newInstance and the constructor: the current-rental use case, then
    // ReturnVehicleUseCase, then GetShouldSkipVoiRentalFinishedDialog.
    return newInstance(getCurrentVoiRentalProvider.get(), returnVehicleProvider.get(), getShouldSkipVoiRentalFinishedDialogProvider.get());
  }

  public static CurrentVoiRentalSheetViewModel_Factory create(
      javax.inject.Provider<GetCurrentVoiRentalUseCase> getCurrentVoiRentalProvider,
      javax.inject.Provider<ReturnVehicleUseCase> returnVehicleProvider,
      javax.inject.Provider<GetShouldSkipVoiRentalFinishedDialog> getShouldSkipVoiRentalFinishedDialogProvider) {
    // Adapts each javax.inject.Provider to Dagger's Provider type, so both overloads end in the
    // same constructor.
    return new CurrentVoiRentalSheetViewModel_Factory(Providers.asDaggerProvider(getCurrentVoiRentalProvider), Providers.asDaggerProvider(returnVehicleProvider), Providers.asDaggerProvider(getShouldSkipVoiRentalFinishedDialogProvider));
  }

  public static CurrentVoiRentalSheetViewModel_Factory create(
      Provider<GetCurrentVoiRentalUseCase> getCurrentVoiRentalProvider,
      Provider<ReturnVehicleUseCase> returnVehicleProvider,
      Provider<GetShouldSkipVoiRentalFinishedDialog> getShouldSkipVoiRentalFinishedDialogProvider) {
    return new CurrentVoiRentalSheetViewModel_Factory(getCurrentVoiRentalProvider, returnVehicleProvider, getShouldSkipVoiRentalFinishedDialogProvider);
  }

  // Static, so a component can build the view model from dependencies it already resolved, without
  // a factory instance; get() also delegates here and creates a new object on every call.
  public static CurrentVoiRentalSheetViewModel newInstance(
      GetCurrentVoiRentalUseCase getCurrentVoiRental, ReturnVehicleUseCase returnVehicle,
      GetShouldSkipVoiRentalFinishedDialog getShouldSkipVoiRentalFinishedDialog) {
    return new CurrentVoiRentalSheetViewModel(getCurrentVoiRental, returnVehicle, getShouldSkipVoiRentalFinishedDialog);
  }
}

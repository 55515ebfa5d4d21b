/*
 * Produces GetShouldSkipVoiRentalFinishedDialogImp instances for Dagger, each wired to a
 * VoiRepository taken from a provider. create either adapts or keeps the provider, and get()
 * resolves the repository at call time and hands it to newInstance, which calls the constructor.
 * Every get() therefore returns a new object.
 */
package de.syrozo.core.voi.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.voi.data.VoiRepository;

public final class GetShouldSkipVoiRentalFinishedDialogImp_Factory implements Factory<GetShouldSkipVoiRentalFinishedDialogImp> {
  private final Provider<VoiRepository> voiRepositoryProvider;

  public GetShouldSkipVoiRentalFinishedDialogImp_Factory(
      Provider<VoiRepository> voiRepositoryProvider) {
    this.voiRepositoryProvider = voiRepositoryProvider;
  }

  @Override
  public GetShouldSkipVoiRentalFinishedDialogImp get() {
    // The repository is fetched on every call, so whether callers share one repository depends on
    // how the provider is bound.
    return newInstance(voiRepositoryProvider.get());
  }

  public static GetShouldSkipVoiRentalFinishedDialogImp_Factory create(
      javax.inject.Provider<VoiRepository> voiRepositoryProvider) {
    // javax.inject providers are adapted through Providers.asDaggerProvider before they are
    // stored.
    return new GetShouldSkipVoiRentalFinishedDialogImp_Factory(Providers.asDaggerProvider(voiRepositoryProvider));
  }

  public static GetShouldSkipVoiRentalFinishedDialogImp_Factory create(
      Provider<VoiRepository> voiRepositoryProvider) {
    return new GetShouldSkipVoiRentalFinishedDialogImp_Factory(voiRepositoryProvider);
  }

  public static GetShouldSkipVoiRentalFinishedDialogImp newInstance(
      VoiRepository voiRepository) {
    return new GetShouldSkipVoiRentalFinishedDialogImp(voiRepository);
  }
}

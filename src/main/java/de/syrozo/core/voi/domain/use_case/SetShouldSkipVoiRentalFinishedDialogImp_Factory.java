/*
 * Supplies SetShouldSkipVoiRentalFinishedDialogImp instances for Dagger, each built around a
 * VoiRepository from the stored provider. Either create overload yields a factory, and get() pulls
 * the repository on demand and passes it to newInstance, which invokes the constructor. No
 * instance is kept between calls.
 */
package de.syrozo.core.voi.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.voi.data.VoiRepository;

public final class SetShouldSkipVoiRentalFinishedDialogImp_Factory implements Factory<SetShouldSkipVoiRentalFinishedDialogImp> {
  private final Provider<VoiRepository> voiRepositoryProvider;

  public SetShouldSkipVoiRentalFinishedDialogImp_Factory(
      Provider<VoiRepository> voiRepositoryProvider) {
    this.voiRepositoryProvider = voiRepositoryProvider;
  }

  @Override
  public SetShouldSkipVoiRentalFinishedDialogImp get() {
    // The repository is resolved at the moment of each call and not at factory construction.
    return newInstance(voiRepositoryProvider.get());
  }

  public static SetShouldSkipVoiRentalFinishedDialogImp_Factory create(
      javax.inject.Provider<VoiRepository> voiRepositoryProvider) {
    // The javax.inject variant is converted with Providers.asDaggerProvider so both overloads end
    // at the same constructor.
    return new SetShouldSkipVoiRentalFinishedDialogImp_Factory(Providers.asDaggerProvider(voiRepositoryProvider));
  }

  public static SetShouldSkipVoiRentalFinishedDialogImp_Factory create(
      Provider<VoiRepository> voiRepositoryProvider) {
    return new SetShouldSkipVoiRentalFinishedDialogImp_Factory(voiRepositoryProvider);
  }

  public static SetShouldSkipVoiRentalFinishedDialogImp newInstance(
      VoiRepository voiRepository) {
    return new SetShouldSkipVoiRentalFinishedDialogImp(voiRepository);
  }
}

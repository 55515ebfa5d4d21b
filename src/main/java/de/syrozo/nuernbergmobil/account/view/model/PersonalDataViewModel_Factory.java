/*
 * Creates personal data view models from three providers: a user update repository, a
 * PTNovaRepository and a user repository. Each get takes one instance from every provider, in that
 * order, and passes them to newInstance, so every call returns a new view model. The create
 * overloads accept javax or Dagger providers and store Dagger ones either way. newInstance builds
 * the view model from instances the caller already has.
 */
package de.syrozo.nuernbergmobil.account.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.account.data.repository.PTNovaRepository;
import de.syrozo.core.account.data.repository.UserRepository;
import de.syrozo.core.account.data.repository.UserUpdateRepository;

public final class PersonalDataViewModel_Factory implements Factory<PersonalDataViewModel> {
  private final Provider<UserUpdateRepository> userUpdateRepositoryProvider;

  private final Provider<PTNovaRepository> ptNovaRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public PersonalDataViewModel_Factory(Provider<UserUpdateRepository> userUpdateRepositoryProvider,
      Provider<PTNovaRepository> ptNovaRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.userUpdateRepositoryProvider = userUpdateRepositoryProvider;
    this.ptNovaRepositoryProvider = ptNovaRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PersonalDataViewModel get() {
    // Arguments are evaluated left to right: user update, then PTNova, then user. Whether the
    // repositories are shared between view models depends on how each provider is bound.
    return newInstance(userUpdateRepositoryProvider.get(), ptNovaRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static PersonalDataViewModel_Factory create(
      javax.inject.Provider<UserUpdateRepository> userUpdateRepositoryProvider,
      javax.inject.Provider<PTNovaRepository> ptNovaRepositoryProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider) {
    // Each javax provider is adapted by asDaggerProvider before it is stored.
    return new PersonalDataViewModel_Factory(Providers.asDaggerProvider(userUpdateRepositoryProvider), Providers.asDaggerProvider(ptNovaRepositoryProvider), Providers.asDaggerProvider(userRepositoryProvider));
  }

  public static PersonalDataViewModel_Factory create(
      Provider<UserUpdateRepository> userUpdateRepositoryProvider,
      Provider<PTNovaRepository> ptNovaRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new PersonalDataViewModel_Factory(userUpdateRepositoryProvider, ptNovaRepositoryProvider, userRepositoryProvider);
  }

  /**
   * The parameter order must match the PersonalDataViewModel constructor: update repository,
   * PTNova repository, then user repository.
   */
  public static PersonalDataViewModel newInstance(UserUpdateRepository userUpdateRepository,
      PTNovaRepository ptNovaRepository, UserRepository userRepository) {
    return new PersonalDataViewModel(userUpdateRepository, ptNovaRepository, userRepository);
  }
}

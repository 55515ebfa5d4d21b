/*
 * Creates CompanyAccountViewModel instances for Dagger from a UserRepository provider and a
 * Validate provider. create stores both providers. get() resolves them and passes the results to
 * newInstance, which calls the constructor. The factory holds no built instance, so each get()
 * yields a new view model.
 */
package de.syrozo.nuernbergmobil.account.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.account.data.repository.UserRepository;
import de.syrozo.core.validation.domain.use_case.Validate;

public final class CompanyAccountViewModel_Factory implements Factory<CompanyAccountViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Validate> validateProvider;

  public CompanyAccountViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<Validate> validateProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.validateProvider = validateProvider;
  }

  @Override
  public CompanyAccountViewModel get() {
    // Resolves UserRepository then Validate on every call, following the constructor's parameter
    // order. Whether these objects are reused depends on the providers.
    return newInstance(userRepositoryProvider.get(), validateProvider.get());
  }

  public static CompanyAccountViewModel_Factory create(
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<Validate> validateProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider so both overloads store
    // Dagger Provider fields.
    return new CompanyAccountViewModel_Factory(Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(validateProvider));
  }

  public static CompanyAccountViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider, Provider<Validate> validateProvider) {
    return new CompanyAccountViewModel_Factory(userRepositoryProvider, validateProvider);
  }

  public static CompanyAccountViewModel newInstance(UserRepository userRepository,
      Validate validate) {
    return new CompanyAccountViewModel(userRepository, validate);
  }
}

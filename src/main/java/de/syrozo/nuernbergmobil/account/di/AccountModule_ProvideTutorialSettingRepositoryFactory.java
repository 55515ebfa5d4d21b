/*
 * Supplies the TutorialSettingRepository by taking a TutorialSettingRepositoryImpl from a Dagger
 * provider and passing it to the module's provideTutorialSettingRepository. The create overloads
 * build the factory from either a javax.inject or a Dagger Provider, and get calls the static
 * provide method each time it runs.
 */
package de.syrozo.nuernbergmobil.account.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.nuernbergmobil.account.domain.TutorialSettingRepository;
import de.syrozo.nuernbergmobil.account.domain.TutorialSettingRepositoryImpl;

public final class AccountModule_ProvideTutorialSettingRepositoryFactory implements Factory<TutorialSettingRepository> {
  private final AccountModule module;

  private final Provider<TutorialSettingRepositoryImpl> implProvider;

  public AccountModule_ProvideTutorialSettingRepositoryFactory(AccountModule module,
      Provider<TutorialSettingRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public TutorialSettingRepository get() {
    // A new impl is pulled from implProvider on every call, so whether the same repository comes
    // back depends on how that provider is scoped.
    return provideTutorialSettingRepository(module, implProvider.get());
  }

  public static AccountModule_ProvideTutorialSettingRepositoryFactory create(AccountModule module,
      javax.inject.Provider<TutorialSettingRepositoryImpl> implProvider) {
    // A javax.inject.Provider is wrapped with Providers.asDaggerProvider so both create overloads
    // end up storing the Dagger Provider type.
    return new AccountModule_ProvideTutorialSettingRepositoryFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static AccountModule_ProvideTutorialSettingRepositoryFactory create(AccountModule module,
      Provider<TutorialSettingRepositoryImpl> implProvider) {
    return new AccountModule_ProvideTutorialSettingRepositoryFactory(module, implProvider);
  }

  public static TutorialSettingRepository provideTutorialSettingRepository(AccountModule instance,
      TutorialSettingRepositoryImpl impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null repository never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideTutorialSettingRepository(impl));
  }
}

/*
 * Creates TutorialSettingVM instances for Dagger from a TutorialSettingRepository provider. create
 * stores the provider, and get() resolves it and hands the repository to newInstance, which calls
 * the constructor, so each get() builds a new view model.
 */
package de.syrozo.nuernbergmobil.account.domain;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TutorialSettingVM_Factory implements Factory<TutorialSettingVM> {
  private final Provider<TutorialSettingRepository> repositoryProvider;

  public TutorialSettingVM_Factory(Provider<TutorialSettingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TutorialSettingVM get() {
    return newInstance(repositoryProvider.get());
  }

  public static TutorialSettingVM_Factory create(
      javax.inject.Provider<TutorialSettingRepository> repositoryProvider) {
    // Adapts a javax.inject provider so both create overloads store a Dagger Provider.
    return new TutorialSettingVM_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static TutorialSettingVM_Factory create(
      Provider<TutorialSettingRepository> repositoryProvider) {
    return new TutorialSettingVM_Factory(repositoryProvider);
  }

  public static TutorialSettingVM newInstance(TutorialSettingRepository repository) {
    return new TutorialSettingVM(repository);
  }
}

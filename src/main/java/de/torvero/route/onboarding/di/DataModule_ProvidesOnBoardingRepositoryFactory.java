/*
 * Supplies the IntermodalOnboardingRepository binding by passing a provided
 * IntermodalOnboardingRepositoryImpl to DataModule.providesOnBoardingRepository. The module and
 * the implementation provider are stored at construction, the implementation is fetched on each
 * get(), and the module method's result is checked for null before it is returned. The create
 * overloads accept either provider type.
 */
package de.torvero.route.onboarding.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.route.onboarding.data.repository.IntermodalOnboardingRepository;
import de.torvero.route.onboarding.data.repository.IntermodalOnboardingRepositoryImpl;

public final class DataModule_ProvidesOnBoardingRepositoryFactory implements Factory<IntermodalOnboardingRepository> {
  /**
   * The module object whose providesOnBoardingRepository method decides what is bound.
   */
  private final DataModule module;

  private final Provider<IntermodalOnboardingRepositoryImpl> implProvider;

  public DataModule_ProvidesOnBoardingRepositoryFactory(DataModule module,
      Provider<IntermodalOnboardingRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public IntermodalOnboardingRepository get() {
    // The impl provider is read on each call, and the module then picks the object returned as the
    // interface.
    return providesOnBoardingRepository(module, implProvider.get());
  }

  public static DataModule_ProvidesOnBoardingRepositoryFactory create(DataModule module,
      javax.inject.Provider<IntermodalOnboardingRepositoryImpl> implProvider) {
    return new DataModule_ProvidesOnBoardingRepositoryFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static DataModule_ProvidesOnBoardingRepositoryFactory create(DataModule module,
      Provider<IntermodalOnboardingRepositoryImpl> implProvider) {
    return new DataModule_ProvidesOnBoardingRepositoryFactory(module, implProvider);
  }

  public static IntermodalOnboardingRepository providesOnBoardingRepository(DataModule instance,
      IntermodalOnboardingRepositoryImpl impl) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of handing null to the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesOnBoardingRepository(impl));
  }
}

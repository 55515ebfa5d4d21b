/*
 * Builds ValidateBirthdateImpl objects for Dagger around a BirthdateValidator provider, the single
 * dependency. get() resolves the validator and hands it to newInstance.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.ticketing.germany_ticket.data.validator.BirthdateValidator;

@SuppressWarnings("ALL")
public final class ValidateBirthdateImpl_Factory implements Factory<ValidateBirthdateImpl> {
  private final Provider<BirthdateValidator> validatorProvider;

  public ValidateBirthdateImpl_Factory(Provider<BirthdateValidator> validatorProvider) {
    this.validatorProvider = validatorProvider;
  }

  /**
   * Returns a new ValidateBirthdateImpl per call, resolving the validator each time.
   */
  @Override
  public ValidateBirthdateImpl get() {
    return newInstance(validatorProvider.get());
  }

  /**
   * Wraps the javax.inject provider with Providers.asDaggerProvider before storing it.
   */
  public static ValidateBirthdateImpl_Factory create(
      javax.inject.Provider<BirthdateValidator> validatorProvider) {
    return new ValidateBirthdateImpl_Factory(Providers.asDaggerProvider(validatorProvider));
  }

  public static ValidateBirthdateImpl_Factory create(Provider<BirthdateValidator> validatorProvider) {
    return new ValidateBirthdateImpl_Factory(validatorProvider);
  }

  /**
   * Can be used directly with a resolved validator, bypassing providers entirely.
   */
  public static ValidateBirthdateImpl newInstance(BirthdateValidator validator) {
    return new ValidateBirthdateImpl(validator);
  }
}

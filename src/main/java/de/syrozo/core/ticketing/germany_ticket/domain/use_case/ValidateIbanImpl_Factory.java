/*
 * Creates ValidateIbanImpl objects for Dagger from an IbanValidator provider. Each get() resolves
 * the validator and passes it to newInstance, which calls the constructor.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.ticketing.germany_ticket.data.validator.IbanValidator;

@SuppressWarnings("ALL")
public final class ValidateIbanImpl_Factory implements Factory<ValidateIbanImpl> {
  private final Provider<IbanValidator> validatorProvider;

  public ValidateIbanImpl_Factory(Provider<IbanValidator> validatorProvider) {
    this.validatorProvider = validatorProvider;
  }

  /**
   * Nothing is cached, so repeated calls produce separate ValidateIbanImpl instances.
   */
  @Override
  public ValidateIbanImpl get() {
    return newInstance(validatorProvider.get());
  }

  /**
   * Adapts a javax.inject provider via Providers.asDaggerProvider.
   */
  public static ValidateIbanImpl_Factory create(
      javax.inject.Provider<IbanValidator> validatorProvider) {
    return new ValidateIbanImpl_Factory(Providers.asDaggerProvider(validatorProvider));
  }

  public static ValidateIbanImpl_Factory create(Provider<IbanValidator> validatorProvider) {
    return new ValidateIbanImpl_Factory(validatorProvider);
  }

  /**
   * Builds the use case directly from a resolved validator, without a provider.
   */
  public static ValidateIbanImpl newInstance(IbanValidator validator) {
    return new ValidateIbanImpl(validator);
  }
}

/*
 * Supplies ValidateEmailImpl instances through Dagger's Factory contract from a single
 * EmailValidator provider. get() resolves it, and newInstance passes the result to a new
 * ValidateEmailImpl.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.ticketing.germany_ticket.data.validator.EmailValidator;

@SuppressWarnings("ALL")
public final class ValidateEmailImpl_Factory implements Factory<ValidateEmailImpl> {
  private final Provider<EmailValidator> emailValidatorProvider;

  /**
   * Stores the provider unresolved, so the EmailValidator is fetched only when get() runs.
   */
  public ValidateEmailImpl_Factory(Provider<EmailValidator> emailValidatorProvider) {
    this.emailValidatorProvider = emailValidatorProvider;
  }

  @Override
  public ValidateEmailImpl get() {
    return newInstance(emailValidatorProvider.get());
  }

  public static ValidateEmailImpl_Factory create(
      javax.inject.Provider<EmailValidator> emailValidatorProvider) {
    return new ValidateEmailImpl_Factory(Providers.asDaggerProvider(emailValidatorProvider));
  }

  /**
   * Accepts a provider that already has the dagger type and passes it through unchanged.
   */
  public static ValidateEmailImpl_Factory create(
      Provider<EmailValidator> emailValidatorProvider) {
    return new ValidateEmailImpl_Factory(emailValidatorProvider);
  }

  public static ValidateEmailImpl newInstance(EmailValidator emailValidator) {
    return new ValidateEmailImpl(emailValidator);
  }
}

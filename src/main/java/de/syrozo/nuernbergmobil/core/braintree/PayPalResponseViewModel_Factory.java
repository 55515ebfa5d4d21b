/*
 * Builds PayPalResponseViewModel instances with no arguments. create hands out one shared factory
 * held in a lazily loaded holder class, and every get call constructs a new view model through
 * newInstance.
 */
package de.syrozo.nuernbergmobil.core.braintree;

import dagger.internal.Factory;

public final class PayPalResponseViewModel_Factory implements Factory<PayPalResponseViewModel> {
  @Override
  public PayPalResponseViewModel get() {
    return newInstance();
  }

  public static PayPalResponseViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PayPalResponseViewModel newInstance() {
    return new PayPalResponseViewModel();
  }

  private static final class InstanceHolder {
    static final PayPalResponseViewModel_Factory INSTANCE = new PayPalResponseViewModel_Factory();
  }
}

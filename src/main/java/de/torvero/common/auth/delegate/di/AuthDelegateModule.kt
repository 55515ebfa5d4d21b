/*
 * Makes AuthDelegate an optional Dagger binding, injected as an Optional that is empty when
 * unbound.
 */
package de.torvero.common.auth.delegate.di

import dagger.BindsOptionalOf
import dagger.Module
import de.torvero.common.auth.delegate.AuthDelegate

@Module
public interface AuthDelegateModule {

  @BindsOptionalOf
  public fun provideDelegate(): AuthDelegate

}

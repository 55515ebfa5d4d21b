/*
 * Builds ShowSingleTicketDirectlyImpl objects from a ProductRepository and a CompileConfig, each
 * drawn from its own provider. get() asks both providers and hands the results to newInstance in
 * constructor order, repository first and config second. The two create overloads differ only in
 * whether the providers still need adapting.
 */
package de.syrozo.nuernbergmobil.navigation.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.config.CompileConfig;
import de.syrozo.core.ticketing.product.domain.repository.ProductRepository;

public final class ShowSingleTicketDirectlyImpl_Factory implements Factory<ShowSingleTicketDirectlyImpl> {
  private final Provider<ProductRepository> productRepositoryProvider;

  /**
   * Supplies the CompileConfig value, which is passed as the constructor's second argument.
   */
  private final Provider<CompileConfig> compileConfigProvider;

  public ShowSingleTicketDirectlyImpl_Factory(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<CompileConfig> compileConfigProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.compileConfigProvider = compileConfigProvider;
  }

  /**
   * Resolves the product repository before the config; both are fetched again on every call.
   */
  @Override
  public ShowSingleTicketDirectlyImpl get() {
    return newInstance(productRepositoryProvider.get(), compileConfigProvider.get());
  }

  /**
   * Wraps each javax.inject.Provider separately, keeping the argument order the constructor
   * expects.
   */
  public static ShowSingleTicketDirectlyImpl_Factory create(
      javax.inject.Provider<ProductRepository> productRepositoryProvider,
      javax.inject.Provider<CompileConfig> compileConfigProvider) {
    return new ShowSingleTicketDirectlyImpl_Factory(Providers.asDaggerProvider(productRepositoryProvider), Providers.asDaggerProvider(compileConfigProvider));
  }

  public static ShowSingleTicketDirectlyImpl_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<CompileConfig> compileConfigProvider) {
    return new ShowSingleTicketDirectlyImpl_Factory(productRepositoryProvider, compileConfigProvider);
  }

  /**
   * Creates a new instance on every call. The argument order must match the
   * ShowSingleTicketDirectlyImpl constructor.
   */
  public static ShowSingleTicketDirectlyImpl newInstance(ProductRepository productRepository,
      CompileConfig compileConfig) {
    return new ShowSingleTicketDirectlyImpl(productRepository, compileConfig);
  }
}

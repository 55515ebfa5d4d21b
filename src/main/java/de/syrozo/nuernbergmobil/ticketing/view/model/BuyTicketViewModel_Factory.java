/*
 * Builds BuyTicketViewModel instances from eight dependencies: authentication, product and voucher
 * repositories, a favourites source, login and missing-data checks, a product updater and a
 * navigation source. Each dependency arrives through its own provider. get() pulls one value from
 * every provider and passes them to newInstance, which calls the constructor in the same parameter
 * order. The create overloads accept either Dagger or javax.inject providers.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.repository.AuthRepository;
import de.syrozo.core.ticketing.product.domain.repository.ProductRepository;
import de.syrozo.core.ticketing.product.domain.repository.ProductVoucherRepository;
import de.syrozo.core.ticketing.product.domain.use_case.UpdateProduct;
import de.syrozo.core.ticketing.purchase.domain.provider.PurchaseOptionFavoriteProvider;
import de.syrozo.core.validation.domain.use_case.IsLoggedIn;
import de.syrozo.core.validation.domain.use_case.MissingDataValidation;
import de.syrozo.nuernbergmobil.navigation.domain.NasNavigationProvider;

public final class BuyTicketViewModel_Factory implements Factory<BuyTicketViewModel> {
  /**
   * Each of the eight fields matches one constructor parameter of BuyTicketViewModel, in the order
   * newInstance takes them.
   */
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  /**
   * Dagger provider of PurchaseOptionFavoriteProvider values. Unlike the other fields, its name
   * has no doubled suffix, even though it holds a provider of a provider-named type.
   */
  private final Provider<PurchaseOptionFavoriteProvider> favoriteProvider;

  private final Provider<ProductVoucherRepository> productVoucherRepositoryProvider;

  private final Provider<IsLoggedIn> isLoggedInProvider;

  private final Provider<MissingDataValidation> missingDataValidationProvider;

  private final Provider<UpdateProduct> updateProductProvider;

  /**
   * Dagger provider of NasNavigationProvider values, whose type name already ends in Provider.
   */
  private final Provider<NasNavigationProvider> nasNavigationProvider;

  public BuyTicketViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<PurchaseOptionFavoriteProvider> favoriteProvider,
      Provider<ProductVoucherRepository> productVoucherRepositoryProvider,
      Provider<IsLoggedIn> isLoggedInProvider,
      Provider<MissingDataValidation> missingDataValidationProvider,
      Provider<UpdateProduct> updateProductProvider,
      Provider<NasNavigationProvider> nasNavigationProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.favoriteProvider = favoriteProvider;
    this.productVoucherRepositoryProvider = productVoucherRepositoryProvider;
    this.isLoggedInProvider = isLoggedInProvider;
    this.missingDataValidationProvider = missingDataValidationProvider;
    this.updateProductProvider = updateProductProvider;
    this.nasNavigationProvider = nasNavigationProvider;
  }

  @Override
  public BuyTicketViewModel get() {
    // Java evaluates the arguments left to right, so the providers are asked in field order. An
    // exception from one of them stops creation before the later providers are queried.
    return newInstance(authRepositoryProvider.get(), productRepositoryProvider.get(), favoriteProvider.get(), productVoucherRepositoryProvider.get(), isLoggedInProvider.get(), missingDataValidationProvider.get(), updateProductProvider.get(), nasNavigationProvider.get());
  }

  public static BuyTicketViewModel_Factory create(
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<ProductRepository> productRepositoryProvider,
      javax.inject.Provider<PurchaseOptionFavoriteProvider> favoriteProvider,
      javax.inject.Provider<ProductVoucherRepository> productVoucherRepositoryProvider,
      javax.inject.Provider<IsLoggedIn> isLoggedInProvider,
      javax.inject.Provider<MissingDataValidation> missingDataValidationProvider,
      javax.inject.Provider<UpdateProduct> updateProductProvider,
      javax.inject.Provider<NasNavigationProvider> nasNavigationProvider) {
    // Every javax.inject provider is adapted with Providers.asDaggerProvider before the
    // constructor stores it.
    return new BuyTicketViewModel_Factory(Providers.asDaggerProvider(authRepositoryProvider), Providers.asDaggerProvider(productRepositoryProvider), Providers.asDaggerProvider(favoriteProvider), Providers.asDaggerProvider(productVoucherRepositoryProvider), Providers.asDaggerProvider(isLoggedInProvider), Providers.asDaggerProvider(missingDataValidationProvider), Providers.asDaggerProvider(updateProductProvider), Providers.asDaggerProvider(nasNavigationProvider));
  }

  /**
   * Stores Dagger providers as given, with no wrapping.
   */
  public static BuyTicketViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<PurchaseOptionFavoriteProvider> favoriteProvider,
      Provider<ProductVoucherRepository> productVoucherRepositoryProvider,
      Provider<IsLoggedIn> isLoggedInProvider,
      Provider<MissingDataValidation> missingDataValidationProvider,
      Provider<UpdateProduct> updateProductProvider,
      Provider<NasNavigationProvider> nasNavigationProvider) {
    return new BuyTicketViewModel_Factory(authRepositoryProvider, productRepositoryProvider, favoriteProvider, productVoucherRepositoryProvider, isLoggedInProvider, missingDataValidationProvider, updateProductProvider, nasNavigationProvider);
  }

  /**
   * The favoriteProvider and nasNavigationProvider parameters here are plain dependency objects
   * whose type names end in Provider, not Dagger providers.
   */
  public static BuyTicketViewModel newInstance(AuthRepository authRepository,
      ProductRepository productRepository, PurchaseOptionFavoriteProvider favoriteProvider,
      ProductVoucherRepository productVoucherRepository, IsLoggedIn isLoggedIn,
      MissingDataValidation missingDataValidation, UpdateProduct updateProduct,
      NasNavigationProvider nasNavigationProvider) {
    return new BuyTicketViewModel(authRepository, productRepository, favoriteProvider, productVoucherRepository, isLoggedIn, missingDataValidation, updateProduct, nasNavigationProvider);
  }
}

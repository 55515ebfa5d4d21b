/*
 * Produces GetTicketPriceImpl objects for Dagger from a single PurchaseOptionRepository provider,
 * which is the only state the factory holds. create builds the factory, and get() resolves the
 * repository and forwards it to newInstance.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.ticketing.purchase.domain.repository.PurchaseOptionRepository;

@SuppressWarnings("ALL")
public final class GetTicketPriceImpl_Factory implements Factory<GetTicketPriceImpl> {
  private final Provider<PurchaseOptionRepository> purchaseOptionRepositoryProvider;

  public GetTicketPriceImpl_Factory(
      Provider<PurchaseOptionRepository> purchaseOptionRepositoryProvider) {
    this.purchaseOptionRepositoryProvider = purchaseOptionRepositoryProvider;
  }

  /**
   * Each call resolves the provider again and constructs a fresh GetTicketPriceImpl.
   */
  @Override
  public GetTicketPriceImpl get() {
    return newInstance(purchaseOptionRepositoryProvider.get());
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider so the stored field has the
   * dagger.internal.Provider type.
   */
  public static GetTicketPriceImpl_Factory create(
      javax.inject.Provider<PurchaseOptionRepository> purchaseOptionRepositoryProvider) {
    return new GetTicketPriceImpl_Factory(Providers.asDaggerProvider(purchaseOptionRepositoryProvider));
  }

  public static GetTicketPriceImpl_Factory create(
      Provider<PurchaseOptionRepository> purchaseOptionRepositoryProvider) {
    return new GetTicketPriceImpl_Factory(purchaseOptionRepositoryProvider);
  }

  /**
   * Because this is static, a GetTicketPriceImpl can be built from a repository in hand without
   * any provider.
   */
  public static GetTicketPriceImpl newInstance(PurchaseOptionRepository purchaseOptionRepository) {
    return new GetTicketPriceImpl(purchaseOptionRepository);
  }
}

/*
 * Reports whether the given tariff is a favorite within the supplied tariff list, using the view
 * model's favorite provider to decide.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.entity.PurchaseOption

class FavoriteCheck(
    private val model: PurchaseViewModel
) {
    suspend operator fun invoke(tariff: PurchaseOption, tariffs: List<PurchaseOption>): Boolean {
        return model.purchaseOptionFavoriteProvider.hasFavorite(tariffs, tariff)
    }
}

/*
 * Copies each emitted favorite flag into the view model's isFavorite value, so the latest emission
 * wins.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import kotlinx.coroutines.flow.FlowCollector

class FavoriteCollector(
    private val model: PurchaseViewModel
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        model.isFavorite.value = value
    }
}

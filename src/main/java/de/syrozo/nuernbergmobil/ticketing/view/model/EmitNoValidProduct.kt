/*
 * Suspends for 200 milliseconds, then emits the NoValidProduct effect into this shared flow of
 * purchase effects.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.syrozo.nuernbergmobil.ticketing.view.model.PurchaseViewModel.PurchaseEffect
import de.syrozo.nuernbergmobil.ticketing.view.model.PurchaseViewModel.PurchaseEffect.NoValidProduct
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow

internal suspend fun MutableSharedFlow<PurchaseEffect>.emitNoValidProduct() {
    // Cancelling the caller during this pause means no effect is emitted.
    delay(200L)
    emit(NoValidProduct)
}

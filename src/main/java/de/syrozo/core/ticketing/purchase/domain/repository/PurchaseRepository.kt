/*
 * Declares the purchase step: purchase and buy stream a BuyResponse, student validation streams a
 * Boolean in State, and the 3-D Secure result is set and read back.
 */
package de.syrozo.core.ticketing.purchase.domain.repository

import de.torvero.common.data.State
import de.torvero.common.data.entity.PurchaseOption
import de.syrozo.core.ticketing.ticket.data.entity.BuyResponse
import kotlinx.coroutines.flow.Flow

interface PurchaseRepository {

    /**
     * deviceData defaults to null, so callers may omit it.
     */
    fun purchase(deviceData: String? = null): Flow<State<BuyResponse>>

    fun validateStudent(purchaseOption: PurchaseOption?): Flow<State<Boolean>>

    fun get3DSecureState(): Flow<Boolean?>

    fun buy(): Flow<BuyResponse>

    suspend fun set3DSecureResult(success: Boolean?)

    companion object {
        const val DEEP_LINK_3D_SECURE = "vag://de.syrozo.nuernbergmobil/ticketing"
    }
}

package de.syrozo.core.ticketing.googlepay.domain.repository

import android.app.Activity
import android.content.Intent
import com.google.android.gms.common.api.Status
import de.torvero.common.data.State
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject

interface GooglePayRepository {
    /**
     * Feeds in the payment sheet result. startResolutionForResult runs when the returned status
     * offers a resolution.
     */
    suspend fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        startResolutionForResult: (Status) -> Unit,
    )

    /**
     * Success arrives as idle carrying the payment JSON, and every failure arrives as error.
     */
    fun state(): Flow<State<JSONObject>>

    /**
     * The payment sheet task for the purchase's price in cents; PurchaseViewModel hands an idle task to
     * AutoResolveHelper, whose result comes back through onActivityResult.
     */
    fun requestPayment(activity: Activity, price: Int): Flow<State<Task<PaymentData>>>
}

package de.syrozo.core.ticketing.googlepay.domain.repository

import android.content.Intent
import com.google.android.gms.common.api.Status
import de.torvero.common.data.State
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
}

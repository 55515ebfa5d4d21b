/*
 * Bridges the callback-based fused location API into a suspend call that yields a `Location` or
 * null. It checks Google Play services first and only then asks the fused provider for its cached
 * last location. Every outcome resumes the coroutine with a value instead of throwing.
 */
package de.torvero.station.domain.use_case

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationServices
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GetLastKnownLocationImpl @Inject constructor (
    @ApplicationContext private val context: Context
) : GetLastKnownLocation {
    @SuppressLint("MissingPermission")
    @Suppress("LABEL_NAME_CLASH")
    override suspend fun invoke(): Location? =
        suspendCoroutine { continuation ->
            val apiAvailable = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
            // When Play services are missing or outdated, the fused client is skipped and the
            // result is null.
            if(apiAvailable){
                LocationServices
                    .getFusedLocationProviderClient(context)
                    .lastLocation
                    .addOnSuccessListener { continuation.resume(it) }
                    .addOnFailureListener { continuation.resume(null) }
            }else{
                continuation.resume(null)
            }
        }
}

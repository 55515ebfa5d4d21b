/*
 * Turns fused location callbacks from Google Play services into Kotlin flows of Location. Both
 * public methods first check that Play services are available and return an empty flow if they are
 * not. Otherwise each builds a channelFlow that registers a callback on the main looper, pushes
 * every location it receives into the channel, and removes the callback when collection stops.
 * currentLocation uses a one-shot high-accuracy request and emits the cached last location first.
 * locationUpdate uses a repeating request limited by time and distance. Each collection creates
 * its own client and callback.
 */
package de.torvero.common.location

import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.ConcurrentModificationException
import javax.inject.Inject
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.tasks.await

class LocationRepositoryImpl @Inject constructor(
    @param:ApplicationContext private val context: Context,
) : LocationRepository {

    /**
     * One-shot request with high accuracy, zero interval and at most one update, so the callback
     * fires once per collection.
     */
    private val locationRequest: LocationRequest = with(LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 0)) {
        setMinUpdateIntervalMillis(0)
        setMaxUpdates(1)
        build()
    }

    /**
     * Repeating request that aims for a fix every 10 s, accepts fixes as often as every 5 s, and
     * delivers none until the device has moved at least 10 m.
     */
    private val locationUpdateRequest: LocationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10_000)
        .setMinUpdateIntervalMillis(5000)
        .setMinUpdateDistanceMeters(10f)
        .build()

    override fun currentLocation(): Flow<Location> {

        val status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
        val isAvailable = (status == ConnectionResult.SUCCESS)

        return if (isAvailable) {

            channelFlow {

                val locationProviderClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
                val locationCallback = object : LocationCallback() {
                    override fun onLocationResult(result: LocationResult) {
                        result.locations.forEachByIndex { location: Location ->
                                offerCatching(location)
                            }
                    }
                }

                // Emits the cached last location, if there is one, before the fresh fix. A
                // collector that takes one value therefore gets the cached fix whenever it exists.
                locationProviderClient.lastLocation.await()
                    ?.let { location: Location -> offerCatching(location) }

                locationProviderClient
                    .requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
                    .await()

                // Suspends until the collector cancels, then unregisters the callback. Without
                // this the channelFlow block would finish right after registering, and later
                // callback sends would fail.
                awaitClose { locationProviderClient.removeLocationUpdates(locationCallback) }
            }
        } else {
            flowOf()
        }
    }

    override fun locationUpdate(): Flow<Location> {

        val status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
        val isAvailable = (status == ConnectionResult.SUCCESS)

        return if (isAvailable) {

            channelFlow {

                val locationProviderClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
                val locationCallback = object : LocationCallback() {
                    override fun onLocationResult(result: LocationResult) {
                        result.locations.forEachByIndex { location: Location ->
                                offerCatching(location)
                            }
                    }
                }

                locationProviderClient
                    .requestLocationUpdates(locationUpdateRequest, locationCallback, Looper.getMainLooper())
                    .await()

                awaitClose { locationProviderClient.removeLocationUpdates(locationCallback) }
            }
        } else {
            flowOf()
        }
    }

    /**
     * Returns true only when the element was queued. A full or closed channel, such as a callback
     * arriving after cancellation, gives false instead of an exception.
     */
    fun <E> SendChannel<E>.offerCatching(element: E) = runCatching { trySend(element).isSuccess }.getOrElse { false }

    // Iterates by index and fails if the list changes size meanwhile.
    private inline fun <T> List<T>.forEachByIndex(action: (T) -> Unit) {
        val initialSize = size
        for (i in indices) {
            if (size != initialSize) throw ConcurrentModificationException()
            action(this[i])
        }
    }
}

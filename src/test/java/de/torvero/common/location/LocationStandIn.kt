// Stand-in for the device's location, which the app reads through Google Play services' fused location provider
// (LocationRepositoryImpl, GetLastKnownLocationImpl): a Robolectric device has no Play services, so
// ShadowGoogleApiAvailability answers them available, and ShadowLocationServices gives
// LocationServices.getFusedLocationProviderClient() a client that reports one position: as the last location, and
// as the first result of each update request, on the request's looper. The position is the system property
// `start.location` ("LAT,LON"), by default a point in Nürnberg beside the stand-in stop Hauptbahnhof.
package de.torvero.common.location

import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The device's position: `start.location` ("LAT,LON"), by default beside Hauptbahnhof. */
fun devicePosition(): Location = Location("fused").apply {
    val (lat, lon) = (System.getProperty("start.location") ?: "49.4462,11.0812").split(',').map { it.trim().toDouble() }
    latitude = lat
    longitude = lon
    accuracy = 10f
    time = System.currentTimeMillis()
    elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
}

/** Play services' availability: present. */
@Implements(GoogleApiAvailability::class)
class ShadowGoogleApiAvailability {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
}

/** The fused location provider: [devicePosition] as the last location and as each update request's result. */
@Implements(LocationServices::class)
class ShadowLocationServices {
    companion object {
        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = client

        private val client = Proxy.newProxyInstance(
            FusedLocationProviderClient::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java),
        ) { proxy, method, args ->
            when (method.name) {
                "getLastLocation" -> Tasks.forResult(devicePosition())
                "requestLocationUpdates" -> {
                    val callback = args[1] as LocationCallback
                    Handler(args[2] as Looper).post { callback.onLocationResult(LocationResult.create(listOf(devicePosition()))) }
                    Tasks.forResult<Void>(null)
                }
                "removeLocationUpdates" -> Tasks.forResult<Void>(null)
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args[0]
                "toString" -> "fused location stand-in"
                else -> error("not stood in: ${method.name}")
            }
        } as FusedLocationProviderClient
    }
}

/*
 * Checks the location helpers against Robolectric shadows. The permission check follows the
 * permissions granted on the application's shadow. The setting check follows the GPS provider's
 * enabled flag on the LocationManager shadow. The current-location use case, with no Play
 * services, completes without emitting.
 */
package de.torvero.common.location

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.LocationManager
import de.torvero.common.ui.util.isLocationPermissionGranted
import de.torvero.common.ui.util.isLocationSettingEnabled
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationTest {

    private val application: Application = RuntimeEnvironment.getApplication()

    @Test
    fun permissionAndGpsSettingAreReadFromTheDevice() {
        // Robolectric grants no permissions by default, so the check starts false until fine
        // location is granted.
        assertFalse(application.isLocationPermissionGranted())
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        assertTrue(application.isLocationPermissionGranted())

        val locationManager = application.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Switching only the GPS provider off and on flips the result both ways, so the setting
        // check reads that provider.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        assertFalse(application.isLocationSettingEnabled())
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        assertTrue(application.isLocationSettingEnabled())
    }

    @Test
    fun withoutPlayServicesTheCurrentLocationEndsWithoutAFix() = runBlocking {
        // This device has no Google Play services, so the fused provider is not used.
        val locations = GetCurrentLocationImpl(LocationRepositoryImpl(application)).invoke().toList()
        assertEquals(emptyList<Any>(), locations)
    }
}

/*
 * Asks for fine location permission and checks that GPS is on, and reports each missing piece
 * through an EmptyView whose settings button opens the matching system screen through the given
 * launcher. The launcher's result is left to the caller, so it can re-check on return.
 */
package de.torvero.common.ui.util

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.github.florent37.runtimepermission.kotlin.askPermission
import de.torvero.common.R
import de.torvero.common.ui.EmptyView
import kotlinx.coroutines.launch
import timber.log.Timber

fun checkPermission(
    fragment: Fragment,
    onAccepted: () -> Unit,
    onDeclined: () -> Unit,
    emptyView: EmptyView,
    activityResultLauncher: ActivityResultLauncher<Intent>,
) {
    fragment.lifecycleScope.launch {
        fragment.askPermission(Manifest.permission.ACCESS_FINE_LOCATION) { result ->
            if (result.isAccepted) {
                onAccepted()
            }
            // Runs after any non-declined answer, so a granted permission with GPS off still shows
            // the settings prompt.
            checkGPSEnabled(fragment, emptyView, activityResultLauncher)
        }.onDeclined {
            onDeclined()
            // After a decline, the button leads to this app's detail settings, where the
            // permission can be granted by hand.
            emptyView.missing.setText(R.string.nearby_gps_permission)
            emptyView.openSettings.visibility = View.VISIBLE
            emptyView.openSettings.setOnClickListener {

                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:${fragment.activity?.packageName}")
                )
                activityResultLauncher.launch(intent)
            }
        }
    }
}

/**
 * Returns whether GPS is enabled, and only in the disabled case makes the empty view visible with
 * a button to the location settings.
 */
fun checkGPSEnabled(
    fragment: Fragment,
    emptyView: EmptyView,
    activityResultLauncher: ActivityResultLauncher<Intent>,
): Boolean = fragment.requireContext().isLocationSettingEnabled().also { isEnabled ->
    if (!isEnabled) {
        emptyView.visibility = View.VISIBLE
        emptyView.missing.setText(R.string.nearby_gps_setting)
        emptyView.openSettings.visibility = View.VISIBLE
        emptyView.openSettings.setOnClickListener {
            activityResultLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }
}

/**
 * Reports true only when this permission is among those accepted and the whole request was
 * accepted; a decline reports false.
 */
fun Fragment.askRunTimePermission(permission: String, isPermissionAccepted: (Boolean) -> Unit) {
    askPermission(permission) { result ->
        isPermissionAccepted(result.accepted.contains(permission) && result.isAccepted)
    }.onDeclined {
        isPermissionAccepted(false)
    }
}

fun Context.isLocationPermissionGranted(): Boolean = ContextCompat.checkSelfPermission(
    this,
    Manifest.permission.ACCESS_FINE_LOCATION
) == PackageManager.PERMISSION_GRANTED

/**
 * Only the GPS provider counts, so a device with network location alone reports false. Any
 * exception from the lookup is logged and also gives false.
 */
fun Context.isLocationSettingEnabled(): Boolean {
    try {
        return (getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(
            LocationManager.GPS_PROVIDER
        )
    } catch (e: Exception) {
        Timber.e(e)
    }

    return false
}

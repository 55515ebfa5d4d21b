package de.lorrerel.shared.utils.extensions

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.view.inputmethod.InputMethodManager

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import timber.log.Timber

fun Fragment.hideKeyboard(windowToken: IBinder) {
    // Does nothing when the fragment has no activity.
    val inputManager = activity?.getSystemService(
        Context.INPUT_METHOD_SERVICE
    ) as? InputMethodManager
    inputManager?.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Like the wrapped call, this must run before the fragment is started.
 */
inline fun Fragment.registerForActivityResult(crossinline onResult: (ActivityResult) -> Unit) =
    registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onResult(it)
    }

/**
 * The callback receives true when the permission was granted.
 */
inline fun Fragment.registerForPermissionResult(crossinline onResult: (Boolean) -> Unit) =
    registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        onResult(it)
    }

/**
 * Navigates with [directions] unless the current destination does not know the action, e.g. after a
 * second tap while the first navigation already left this screen. Then nothing happens.
 */
fun Fragment.navigateSafe(directions: NavDirections) = navigateSafe { navigate(directions) }

fun Fragment.navigateSafe(@IdRes resId: Int, args: Bundle? = null) = navigateSafe { navigate(resId, args) }

/**
 * Deep links that no destination of the graph matches are ignored.
 */
fun Fragment.navigateSafe(deepLink: Uri) = navigateSafe { navigate(deepLink) }

private inline fun Fragment.navigateSafe(navigation: NavController.() -> Unit) {
    try {
        findNavController().navigation()
    } catch (e: IllegalArgumentException) {
        Timber.w(e, "Navigation from %s ignored", this)
    }
}

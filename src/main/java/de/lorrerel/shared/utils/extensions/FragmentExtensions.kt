package de.lorrerel.shared.utils.extensions

import android.content.Context
import android.os.IBinder
import android.view.inputmethod.InputMethodManager

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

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

package de.torvero.common.ui.util

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timber.log.Timber

/**
 * Extension method on Fragment that returns true if the Fragment is shown in a dialog fragment
 */
fun Fragment.hasDialogParent(): Boolean {
    // Checks every ancestor, not just the direct parent.
    var parentFragment = this.parentFragment
    while (parentFragment != null) {
        if (parentFragment is DialogFragment) {
            return true
        }
        parentFragment = parentFragment.parentFragment
    }
    return false
}

/**
 * Returns the nearest DialogFragment ancestor, or null. The fragment itself is never checked.
 */
fun Fragment.getDialogParent(): DialogFragment? {
    var parentFragment = this.parentFragment
    while (parentFragment != null) {
        if (parentFragment is DialogFragment) {
            return parentFragment
        }
        parentFragment = parentFragment.parentFragment
    }
    return null
}

/**
 * Returns the controller if one was found, or {@code null} if the navigation host was not found
 */
fun Fragment.findNavController(): NavController? = try {
    // Any lookup failure is logged and turned into null, so callers must handle null.
    NavHostFragment.findNavController(this)
} catch (e: Exception) {
    Timber.e(e)
    null
}

/**
 * Shows the Modal Sheet for DialogFragment.
 * @param fragment the bottom sheet to show.
 */
fun FragmentManager.show(fragment: BottomSheetDialogFragment) {
    // The tag is the class's simple name, so two sheets of one class share a tag.
    fragment.show(this, fragment::class.java.simpleName)
}

/**
 * Shows the sheet [fragment] on [fragmentManager], as [FragmentManager.show] does.
 */
@JvmName("showOn")
fun show(fragmentManager: FragmentManager, fragment: BottomSheetDialogFragment) =
    fragmentManager.show(fragment)

/*
 * Maps exceptions to user-facing text and shows that text in a two-second Snackbar.
 */
package de.syrozo.nuernberg.mobil.crm.util.extensions

import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import de.syrozo.nuernberg.mobil.crm.R
import java.net.UnknownHostException
import retrofit2.HttpException

fun Fragment.getErrorMessage(e: Throwable): String {
    // Unresolved hosts and HTTP errors map to fixed strings. Other errors use their own message,
    // falling back to a generic string when the message is null.
    return when (e) {
        is UnknownHostException -> getString(R.string.host_not_resolved_message)
        is HttpException -> getString(R.string.backend_error_message)
        else -> null
    } ?: e.message ?: getString(R.string.generic_error_message)
}

fun Fragment.handleError(e: Throwable) {
    val message = getErrorMessage(e)
    Snackbar.make(requireView(), message, 2000).show()
}

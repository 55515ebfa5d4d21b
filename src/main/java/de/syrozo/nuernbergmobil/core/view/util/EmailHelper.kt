/*
 * Opens an email composer addressed to one recipient, with a subject that defaults to empty,
 * through a mailto SENDTO intent.
 */
package de.syrozo.nuernbergmobil.core.view.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

fun Context.sendEmailIntent(emailAddress: String, subject: String = "") {
    Intent(Intent.ACTION_SENDTO).apply {
        // A bare mailto URI with ACTION_SENDTO lets only apps handling the mailto scheme receive
        // it.
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
        putExtra(Intent.EXTRA_SUBJECT, subject)
        resolveActivity(packageManager)
    }.also {
        try {
            startActivity(it)
        } catch (e: ActivityNotFoundException) {
            // No email app available to handle the intent.
        }
    }
}

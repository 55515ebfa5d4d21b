package de.torvero.common.util

import android.content.Context
import android.content.Intent
import android.net.Uri

fun Context.startPhoneIntent(value: String) {
    // Value needs a URI scheme such as tel:; the dialer opens without placing the call.
    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(value)))
}

/*
 * Opens the string as a URL in a Custom Tab that shows the page title, and does nothing when
 * either the context or the string is null.
 */
package de.torvero.common.ui.util

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

fun String?.openUrl(context: Context?) {
    context ?: return
    this ?: return
    val customTabsIntent = CustomTabsIntent.Builder()
        .setShowTitle(true)
        .build()
    customTabsIntent.launchUrl(context, Uri.parse(this))
}

/*
 * Keeps link clicks in a WebView from loading in place and sends them to other apps instead. Both
 * shouldOverrideUrlLoading variants call handleUrl. A true result consumes the load, and false
 * falls back to the default WebViewClient handling. Web links go to openUrl, phone and messaging
 * schemes to an ACTION_VIEW intent, and mailto links to an email chooser. Any other scheme stays
 * with the WebView.
 */
package de.syrozo.nuernbergmobil.core.view.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.MailTo
import android.net.Uri
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import de.torvero.common.ui.util.openUrl
import de.syrozo.nuernbergmobil.R
import timber.log.Timber

open class HandleUrlWebViewClient(private val context: Context) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url.toString()
        return when (this.handleUrl(uri)) {
            true -> true
            false -> super.shouldOverrideUrlLoading(view, request)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Older callback variant; same rule, with the default only consulted when handleUrl
        // returns false.
        return this.handleUrl(url) || super.shouldOverrideUrlLoading(view, url)
    }

    private fun handleUrl(url: String): Boolean {
        return when {
            // isNetworkUrl matches http and https, so every web link leaves the WebView, even one
            // to the same site.
            URLUtil.isNetworkUrl(url) -> {
                url.openUrl(context)
                true
            }
            url.startsWith("tel:") ||
            url.startsWith("sms:") ||
            url.startsWith("smsto:") ||
            url.startsWith("mms:") ||
            url.startsWith("mmsto:") -> {
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                        // The context may not be an Activity, and starting an activity from a
                        // non-Activity context needs NEW_TASK.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    })
                } catch (e: ActivityNotFoundException) {
                    Timber.e(e)
                }
                // Returns true even when no app can take the link, so the WebView never tries to
                // load the tel or sms URI itself.
                true
            }
            url.startsWith("mailto:") -> {
                val mailTo: MailTo = MailTo.parse(url)
                val i = Intent(Intent.ACTION_SENDTO)
                i.type = "text/html"
                // The data is a bare mailto scheme, so only email apps answer ACTION_SENDTO; the
                // address, subject, cc and body travel as extras.
                i.data = Uri.Builder().scheme("mailto").build()
                i.putExtra(Intent.EXTRA_EMAIL, arrayOf(mailTo.to))
                i.putExtra(Intent.EXTRA_SUBJECT, mailTo.subject)
                // CC is added only when the link contains one.
                mailTo.cc?.let { i.putExtra(Intent.EXTRA_CC, arrayOf(it)) }
                i.putExtra(Intent.EXTRA_TEXT, mailTo.body)
                try {
                    context.startActivity(Intent.createChooser(i, context.getString(R.string.payment_methods_choose_email_client)))
                } catch (e: Throwable) {
                    Timber.e(e)
                }
                // The link counts as handled even if the chooser failed to start; the error is
                // only logged.
                true
            }
            else -> false
        }
    }
}

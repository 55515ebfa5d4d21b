/*
 * Shows a payment page in a WebView, fed by a string argument that is either a web URL or raw
 * HTML. newInstance stores that string in the fragment arguments, and onViewCreated reads it back
 * through the url property. Before loading the page, a WebView client is set up that toggles the
 * loading indicator and passes each intercepted navigation to AddPaymentViewModel.handleRedirect,
 * with dismiss() as its callback.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.ui.util.viewBinding
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.core.view.ui.HandleUrlWebViewClient
import de.syrozo.nuernbergmobil.databinding.AddPaymentFragmentBinding
import de.syrozo.nuernbergmobil.ticketing.view.model.AddPaymentViewModel

@AndroidEntryPoint
class AddPaymentFragment : Hilt_AddPaymentFragment<AddPaymentFragmentBinding>(
    R.layout.add_payment_fragment
) {
    private val viewModel by viewModels<AddPaymentViewModel>()
    override val binding: AddPaymentFragmentBinding by viewBinding(AddPaymentFragmentBinding::bind)
    /**
     * A missing argument or a stored null becomes an empty string, which fails the URL check below
     * and is rendered as empty HTML.
     */
    private val url: String
        get() = requireArguments().getString(URL, "") ?: ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        // JavaScript is enabled on every page loaded here, including HTML passed in directly.
        webView.settings.javaScriptEnabled = true

        webView.webViewClient =
            object : HandleUrlWebViewClient(webView.context!!) {
                override fun onPageStarted(
                    view: WebView?,
                    url: String?,
                    favicon: Bitmap?
                ) {
                    super.onPageStarted(view, url, favicon)
                    loading.show()
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    loading.hide()
                }

                @Suppress("OVERRIDE_DEPRECATION")
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // Both overloads are overridden so that older and newer WebView versions route
                    // through the same handler; returning true stops the WebView from loading the
                    // URL itself.
                    return viewModel.handleRedirect(url) { dismiss() }
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    return viewModel.handleRedirect(request.url.toString()) { dismiss() }
                }
            }

        // The argument is either a web URL to open or raw HTML to render
        if (URLUtil.isValidUrl(url) && Patterns.WEB_URL.matcher(url).matches())
            // Both checks must pass, so a string like an HTML snippet fails and is rendered with
            // an empty base URL instead.
            webView.loadUrl(url)
        else
            webView.loadDataWithBaseURL("", url, "text/html", "UTF-8", "")
    }

    companion object {
        private const val URL = "url"

        /**
         * This is the only place that sets the URL argument that the url property reads.
         */
        fun newInstance(url: String) = AddPaymentFragment().apply {
            arguments = bundleOf(URL to url)
        }
    }
}

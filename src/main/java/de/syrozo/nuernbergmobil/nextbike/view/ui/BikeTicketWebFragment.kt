/*
 * Shows a web page in a WebView, with a close icon in the toolbar that calls dismiss(). The URL
 * reaches the fragment only through the argument bundle that newInstance builds. A loading
 * indicator is made visible before the page starts loading and hidden when the WebViewClient
 * reports that a page has finished.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.ui.util.viewBinding
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.NextBikeTicketInfoFragmentBinding

@AndroidEntryPoint
class BikeTicketWebFragment : Hilt_BikeTicketWebFragment<NextBikeTicketInfoFragmentBinding>(R.layout.next_bike_ticket_info_fragment) {

    override val binding by viewBinding(NextBikeTicketInfoFragmentBinding::bind)

    /**
     * requireArguments() throws if the fragment has no arguments; a missing or null URL entry
     * yields an empty string.
     */
    private val url: String
        get() = requireArguments().getString(URL, "")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)

            toolbar.setNavigationIcon(R.drawable.ic_modal_close)
            toolbar.setNavigationContentDescription(getString(R.string.cd_close))
            toolbar.setNavigationOnClickListener {
                dismiss()
            }

            loading.isVisible = true
            webView.webViewClient = object : WebViewClient() {
                // This callback can fire more than once, for example on later navigation inside
                // the WebView, but the indicator is only shown once, at setup.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)

                    loading.isVisible = false
                }
            }

            webView.loadUrl(url)
        }
    }

    companion object {
        const val URL = "url"

        /**
         * Pass the URL here rather than through a constructor, because the argument bundle is
         * restored when the system recreates the fragment.
         */
        fun newInstance(url: String): BikeTicketWebFragment {
            return BikeTicketWebFragment().apply {
                arguments = bundleOf(URL to url)
            }
        }
    }
}

package de.syrozo.nuernbergmobil.disruption.view.ui.screens

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel

import de.syrozo.nuernbergmobil.disruption.view.model.pdk.PdkDetailsContract
import de.syrozo.nuernbergmobil.disruption.view.model.pdk.PdkDetailsViewModel
import de.syrozo.nuernbergmobil.disruption.view.ui.composables.PullToRefreshM1

/**
 * The parking space's details page in a WebView, loaded from [PdkDetailsContract.State.url] with
 * its headers. The page's loading, success and error are reported back as events.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PdkDetailsView(
    modifier: Modifier = Modifier,
    pullToRefreshState: PullRefreshState,
    state: PdkDetailsContract.State,
    onEvent: (PdkDetailsContract.Event) -> Unit = hiltViewModel<PdkDetailsViewModel>()::onEvent,
) {
    PullToRefreshM1(
        modifier = modifier.fillMaxSize(),
        state = pullToRefreshState,
        isRefreshing = state.isLoading,
    ) {
        AndroidView(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            factory = { context ->
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    webViewClient = PdkDetailsWebViewClient(onEvent)
                }
            },
            update = { webView ->
                // The url last loaded is kept on the view: a url cleared and set again (retry)
                // loads the page once more, an unchanged url does not.
                if (webView.tag != state.url) {
                    webView.tag = state.url
                    state.url?.let { webView.loadUrl(it, state.headers) }
                }
            },
        )
    }
}

private class PdkDetailsWebViewClient(
    private val onEvent: (PdkDetailsContract.Event) -> Unit,
) : WebViewClient() {
    private var hasError = false

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        hasError = false
        onEvent(PdkDetailsContract.Event.OnLoading(true))
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        if (!hasError) onEvent(PdkDetailsContract.Event.OnSuccess)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // Only the page itself counts; a missing image or script leaves the page shown.
        if (request?.isForMainFrame == true) {
            hasError = true
            onEvent(PdkDetailsContract.Event.OnWebError)
        }
    }
}

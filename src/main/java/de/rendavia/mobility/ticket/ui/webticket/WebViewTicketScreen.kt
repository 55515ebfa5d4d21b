/*
 * Draws a web ticket in Compose: an optional top bar in the theme's primary colors whose buttons
 * report their action id, then a header, then a horizontal pager with one WebView per HTML page.
 * headerAsOverlay decides whether the header floats over the pages or sits above them. A
 * background image only switches the web views to fit-to-view scaling.
 */
package de.rendavia.mobility.ticket.ui.webticket

import android.annotation.SuppressLint
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import de.rendavia.mobility.ticket.ui.header.HeaderVariant

/**
 * The ticket screen: top bar, header and the ticket's pages.
 */
@Composable
internal fun WebViewTicketScreen(
    ticket: WebViewTicketUi,
    modifier: Modifier = Modifier,
    onAction: (actionId: String) -> Unit,
) {
    Column(modifier = modifier) {
        // Without a top bar config no bar is drawn at all; a null title shows as empty text.
        ticket.topBar?.let { topBar ->
            Surface(color = MaterialTheme.colorScheme.primary, modifier = Modifier.fillMaxWidth()) {
                Row(modifier = Modifier.padding(8.dp)) {
                    // The title takes the remaining row width, so the action buttons line up at
                    // the end.
                    Text(
                        text = topBar.title.orEmpty(),
                        color = MaterialTheme.colorScheme.onPrimary,
                        modifier = Modifier.weight(1f).padding(8.dp),
                    )
                    // Buttons appear in list order and pass only the action id; mapping the id
                    // back to its URL is up to onAction.
                    topBar.actions.forEach { action ->
                        TextButton(onClick = { onAction(action.id) }) {
                            Text(action.label, color = MaterialTheme.colorScheme.onPrimary)
                        }
                    }
                }
            }
        }
        // In overlay mode the pages fill a box and the header is drawn after them, so it sits on
        // top. Otherwise the header takes its own height and the pages get the rest.
        if (ticket.headerAsOverlay) {
            Box(modifier = Modifier.weight(1f)) {
                TicketScreenWebView(ticket = ticket, modifier = Modifier.fillMaxSize())
                TicketHeader(ticket.header)
            }
        } else {
            TicketHeader(ticket.header)
            TicketScreenWebView(ticket = ticket, modifier = Modifier.weight(1f))
        }
    }
}

@Composable
private fun TicketHeader(header: HeaderVariant) {
    // None draws nothing, so in overlay mode the box then holds only the pages.
    when (header) {
        HeaderVariant.None -> Unit
        is HeaderVariant.Title -> Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(header.title, style = MaterialTheme.typography.titleMedium)
            Text(header.subtitle, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * The ticket's pages side by side, one web view each.
 */
@Composable
internal fun TicketScreenWebView(ticket: WebViewTicketUi, modifier: Modifier = Modifier) {
    // The page count is read through a lambda, so the pager follows a ticket whose page list
    // changes size.
    val pagerState = rememberPagerState(pageCount = { ticket.pageContent.size })
    HorizontalPager(state = pagerState, modifier = modifier) { page ->
        TicketWebView(
            html = ticket.pageContent[page],
            fitWidthAndHeight = ticket.backgroundImage != null,
            needsJavaScript = ticket.needsJavaScript,
        )
    }
}

/**
 * One HTML page. With [fitWidthAndHeight] the page is scaled to fit the view.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
internal fun TicketWebView(html: String, fitWidthAndHeight: Boolean, needsJavaScript: Boolean) {
    // Settings are applied once, when the view is created. update loads the HTML into it on first
    // composition and again on recomposition.
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                // JavaScript stays off unless the template asks for it.
                settings.javaScriptEnabled = needsJavaScript
                // Overview mode with a wide viewport zooms the page out to fit the view; the
                // caller turns this on only when the ticket has a background image.
                settings.loadWithOverviewMode = fitWidthAndHeight
                settings.useWideViewPort = fitWidthAndHeight
            }
        },
        update = { it.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null) },
        modifier = Modifier.fillMaxSize(),
    )
}

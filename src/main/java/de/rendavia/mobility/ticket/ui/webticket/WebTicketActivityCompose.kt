/*
 * Shows a ticket in a Compose screen themed with the ticket view's primary and on-primary colors.
 * In onCreate, dependencies are injected before the view model is first read, and the view model
 * is built lazily from the injected factory and the intent extras. The screen renders once the
 * view model's ticket state holds a value. Each user action goes back to the view model in a
 * coroutine tied to this activity.
 */
package de.rendavia.mobility.ticket.ui.webticket

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import de.rendavia.mobility.core.getComponentGetter
import de.rendavia.mobility.core.ui.ViewModelFactory
import de.rendavia.mobility.core.ui.errorFlowCollector
import de.rendavia.mobility.ticket.ui.TicketRenderingComponent
import de.rendavia.mobility.ticket.ui.getTicketViewOnPrimaryColor
import de.rendavia.mobility.ticket.ui.getTicketViewPrimaryColor
import de.rendavia.mobility.ticket.ui.setUpStatusBar
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class WebTicketActivityCompose : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory.Factory

    /**
     * The delegate creates the view model on first access, so viewModelFactory must already be
     * injected by then; reading viewModel only after inject in onCreate keeps that order.
     */
    private val viewModel: WebViewTicketViewModel by viewModels {
        @Suppress("RedundantCast")
        viewModelFactory.create(this, intent.extras) as ViewModelProvider.Factory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before anything touches viewModel, otherwise the lateinit viewModelFactory is
        // still unset and reading it throws.
        getComponentGetter(this).getComponent(this, TicketRenderingComponent::class.java).inject(this)

        val primaryColor: Int = getTicketViewPrimaryColor(this)
        val onPrimaryColor: Int = getTicketViewOnPrimaryColor(this)

        setUpStatusBar(this, primaryColor)

        setContent {
            MaterialTheme(
                colorScheme = lightColorScheme(
                    primary = Color(primaryColor),
                    onPrimary = Color(onPrimaryColor),
                ),
            ) {
                // While the ticket state is null nothing is composed, so the screen stays blank
                // until the view model publishes a ticket.
                viewModel.ticket.collectAsState().value
                    ?.let { ticket ->
                        WebViewTicketScreen(
                            ticket = ticket,
                            modifier = Modifier.fillMaxSize(),
                            onAction = { actionId ->
                                lifecycleScope.launch {
                                    // Launched in lifecycleScope, so an action still running is
                                    // cancelled when the activity is destroyed.
                                    viewModel.onTicketAction(this@WebTicketActivityCompose, actionId)
                                }
                            },
                        )
                    }
            }
        }

        // Any reported error closes the activity once the error dialog is confirmed.
        errorFlowCollector(
            viewModel.error,
            { throw IllegalStateException("No navigation on the ticket screen") },
            WebTicketActivityCompose::class.java.name + ".ERROR_KEY",
        ) { finish() }
    }
}

/*
 * Wires up the web ticket screen. createTicketRenderingComponent builds a component that holds an
 * intent factory and a view model factory provider, and inject hands that provider to the
 * activity. Intents carry the backend, the order id and two theme colors as extras under the keys
 * defined here. The color getters read those colors back, falling back to the SDK's color
 * resources, and setUpStatusBar applies a color to the status bar.
 */
package de.rendavia.mobility.ticket.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.graphics.ColorUtils
import de.rendavia.mobility.core.ui.ViewModelFactory
import de.rendavia.mobility.ticket.api.GetSecuredTicketUseCase
import de.rendavia.mobility.ticket.api.ShowTicketUseCase
import de.rendavia.mobility.ticket.api.TicketUseCases
import de.rendavia.mobility.ticket.ui.webticket.WebTicketActivityCompose
import de.rendavia.mobility.ticket.ui.webticket.WebViewTicketViewModel
import de.rendavia.networktime.TimeProvider
import java.time.ZoneId

/**
 * The ticket screens' dependencies.
 */
class TicketRenderingComponent internal constructor(
    val showTicketUseCase: ShowTicketUseCase,
    private val viewModelFactory: ViewModelFactory.Factory,
) {
    internal fun inject(activity: WebTicketActivityCompose) {
        activity.viewModelFactory = viewModelFactory
    }
}

/**
 * Builds the [TicketRenderingComponent].
 */
object TicketRendering {
    fun createTicketRenderingComponent(
        context: Context,
        timeProvider: TimeProvider,
        timeZone: ZoneId,
        ticketUseCases: TicketUseCases,
        getSecuredTicketUseCase: GetSecuredTicketUseCase,
    ): TicketRenderingComponent {
        // Only the application context is kept, so the intent factory holds no activity or other
        // short-lived context.
        val appContext = context.applicationContext
        // The provider lambda is called per owner. Its map has one entry, so only
        // WebViewTicketViewModel can be created; any other class makes ViewModelFactory throw.
        // Each view model gets its handle plus the shared use cases, time provider and time zone.
        return TicketRenderingComponent(
            showTicketUseCase = ShowTicketUseCaseImpl(appContext),
            viewModelFactory = { owner, defaultArgs ->
                ViewModelFactory(
                    owner,
                    defaultArgs,
                    mapOf(
                        WebViewTicketViewModel::class.java to { handle ->
                            WebViewTicketViewModel(
                                handle = handle,
                                getTicketUseCase = ticketUseCases.getTicketUseCase,
                                getSecuredTicketUseCase = getSecuredTicketUseCase,
                                timeProvider = timeProvider,
                                timeZone = timeZone,
                            )
                        },
                    ),
                )
            },
        )
    }
}

/**
 * Extra keys written by ShowTicketUseCaseImpl; the two color keys are read back by the getters
 * below.
 */
internal const val EXTRA_BACKEND = "de.rendavia.mobility.ticket.ui.BACKEND"
internal const val EXTRA_ORDER_ID = "de.rendavia.mobility.ticket.ui.ORDER_ID"
internal const val EXTRA_PRIMARY_COLOR = "de.rendavia.mobility.ticket.ui.PRIMARY_COLOR"
internal const val EXTRA_ON_PRIMARY_COLOR = "de.rendavia.mobility.ticket.ui.ON_PRIMARY_COLOR"

/**
 * Intents for [WebTicketActivityCompose] carrying the ticket and the theme colors.
 */
internal class ShowTicketUseCaseImpl(private val context: Context) : ShowTicketUseCase {
    /**
     * The intent is built on the application context, and starting an activity from a non-activity
     * context needs FLAG_ACTIVITY_NEW_TASK.
     */
    override fun showWebViewTicket(backend: String, orderId: String, primaryColor: Int, onPrimaryColor: Int): Intent =
        Intent(context, WebTicketActivityCompose::class.java)
            .putExtra(EXTRA_BACKEND, backend)
            .putExtra(EXTRA_ORDER_ID, orderId)
            .putExtra(EXTRA_PRIMARY_COLOR, primaryColor)
            .putExtra(EXTRA_ON_PRIMARY_COLOR, onPrimaryColor)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}

/** The primary color the ticket screen was started with, else the SDK's default. */
internal fun getTicketViewPrimaryColor(activity: Activity): Int =
    activity.intent.getIntExtra(EXTRA_PRIMARY_COLOR, activity.getColor(R.color.eos_mob_ticket__primary))

/** The color on the primary color the ticket screen was started with, else the SDK's default. */
internal fun getTicketViewOnPrimaryColor(activity: Activity): Int =
    activity.intent.getIntExtra(EXTRA_ON_PRIMARY_COLOR, activity.getColor(R.color.eos_mob_ticket__on_primary))

/** Colors the status bar, with dark icons on light colors. */
@Suppress("DEPRECATION")
internal fun setUpStatusBar(activity: Activity, color: Int) {
    // Status bar icons turn dark when the color's relative luminance is above 0.5. For example,
    // white (1.0) gets dark icons and black (0.0) gets light ones.
    activity.window.statusBarColor = color
    WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars =
        ColorUtils.calculateLuminance(color) > 0.5
}

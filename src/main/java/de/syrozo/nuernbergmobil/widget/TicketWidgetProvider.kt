/*
 * Keeps home-screen ticket widgets showing the current widget ticket, refreshed by a 30-minute
 * alarm. Each update starts one coroutine per widget id that collects the GetWidgetTicket flow and
 * pushes the rendered RemoteViews. The jobs sit in a companion map shared by all provider
 * instances, so a later update replaces the earlier collector for that id. An update broadcast
 * also triggers UpdateTickets, and each update or deletion re-arms one alarm while widgets remain.
 * Disabling cancels every job and the alarm.
 */
package de.syrozo.nuernbergmobil.widget

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import dagger.hilt.android.AndroidEntryPoint

import de.syrozo.core.ticketing.ticket.domain.use_case.UpdateTickets
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.widget.delegate.TicketWidgetDelegate

import java.time.Duration
import java.time.ZonedDateTime
import java.util.Optional

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TicketWidgetProvider : Hilt_TicketWidgetProvider() {

    /**
     * Optional so rendering works without a delegate, in which case the widget gets no click
     * action.
     */
    @Inject
    lateinit var ticketWidgetDelegate: Optional<TicketWidgetDelegate>

    @Inject
    lateinit var getWidgetTicket: GetWidgetTicket

    @Inject
    lateinit var updateTickets: UpdateTickets

    private fun getAlarmManager(context: Context): AlarmManager {
        return context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        for (appWidgetId in appWidgetIds) {
            onUpdateWidget(context, appWidgetId)
        }

        scheduleUpdates(context)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        // scheduleUpdates sets nothing when no widget ids are active.
        scheduleUpdates(context)
        super.onDeleted(context, appWidgetIds)
    }

    override fun onDisabled(context: Context) {
        jobs.values.forEach { it.cancel() }
        jobs.clear()
        cancelUpdates(context)
        super.onDisabled(context)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // For update broadcasts carrying widget ids, super dispatches to onUpdate first, so
        // rendering and alarm re-arming happen before the ticket refresh is triggered.
        super.onReceive(context, intent)
        if (intent.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
            // Alarm intents carry no SYNC extra, so they default to true; updateWidget sends false
            // to re-render without another sync.
            updateTickets(intent.getBooleanExtra(SYNC, true))
        }
    }

    private fun onUpdateWidget(context: Context, appWidgetId: Int) {
        // Cancelling the previous collector keeps at most one flow collection per widget id.
        jobs.remove(appWidgetId)?.cancel()

        // The scope is not tied to the receiver, so the job outlives onReceive and is reachable
        // only through jobs.
        jobs[appWidgetId] = CoroutineScope(Dispatchers.Default).launch {
            // distinctUntilChanged skips equal tickets, and collectLatest abandons an unfinished
            // render when a newer ticket arrives.
            getWidgetTicket().distinctUntilChanged().collectLatest { ticket ->
                AppWidgetManager.getInstance(context)
                    .updateAppWidget(appWidgetId, renderWidget(context, ticket))
            }
        }
    }

    fun renderWidget(context: Context, ticket: WidgetTicket): RemoteViews {
        return RemoteViews(context.packageName, R.layout.widget_ticket).apply {
            setImageViewResource(R.id.icon, ticket.icon)
            setTextViewText(R.id.title, ticket.title)
            setTextViewText(R.id.description, ticket.description)
            ticketWidgetDelegate.ifPresent { delegate ->
                setOnClickPendingIntent(R.id.root, delegate.showTicketIntent(context, ticket))
            }
        }
    }

    /**
     * AlarmManager.set is one-shot, so every onUpdate re-arms it; an update at 10:00 schedules the
     * next at 10:30.
     */
    private fun scheduleUpdates(context: Context) {
        if (context.getActiveWidgetIds(javaClass).isNotEmpty()) {
            val nextTime = ZonedDateTime.now().plus(WIDGET_UPDATE_INTERVAL)
            val pendingIntent = getUpdatePendingIntent(context)
            getAlarmManager(context).set(
                AlarmManager.RTC_WAKEUP,
                nextTime.toInstant().toEpochMilli(),
                pendingIntent
            )
        }
    }

    private fun cancelUpdates(context: Context) {
        getAlarmManager(context).cancel(getUpdatePendingIntent(context))
    }

    /**
     * The request code comes from the class name, so cancelUpdates matches the alarm set here;
     * FLAG_CANCEL_CURRENT rebuilds it with the current id list.
     */
    private fun getUpdatePendingIntent(context: Context): PendingIntent {
        val intent = context.updateWidgetIntent(javaClass)
        return PendingIntent.getBroadcast(
            context,
            javaClass.name.hashCode(),
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    companion object {
        const val SYNC = "SYNC"
        private val WIDGET_UPDATE_INTERVAL: Duration = Duration.ofMinutes(30)
        /**
         * Kept in the companion because Android creates a new receiver instance per broadcast.
         */
        private val jobs = mutableMapOf<Int, Job>()
    }
}

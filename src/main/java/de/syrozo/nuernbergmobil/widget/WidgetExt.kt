/*
 * Looks up a provider's placed widget ids and builds update broadcasts for them.
 * updateWidgetIntent yields the intent the alarm fires, while updateWidget sends one immediately.
 */
package de.syrozo.nuernbergmobil.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent

fun Context.getActiveWidgetIds(widgetClass: Class<out AppWidgetProvider>): IntArray {
    val componentName = ComponentName(this, widgetClass)
    return AppWidgetManager.getInstance(this).getAppWidgetIds(componentName)
}

fun Context.updateWidgetIntent(widgetClass: Class<out AppWidgetProvider>): Intent {
    return Intent(this, widgetClass)
        .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, getActiveWidgetIds(widgetClass))
}

/**
 * Sends nothing when no widgets are placed; SYNC false makes the provider re-render without
 * calling UpdateTickets.
 */
fun Context.updateWidget(widgetClass: Class<out AppWidgetProvider>) {
    val widgetIds = getActiveWidgetIds(widgetClass)
    if (widgetIds.isEmpty()) return
    sendBroadcast(
        Intent(this, widgetClass)
            .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds)
            .putExtra(TicketWidgetProvider.SYNC, false)
    )
}

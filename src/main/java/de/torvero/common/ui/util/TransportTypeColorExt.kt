package de.torvero.common.ui.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import de.torvero.common.data.entity.PartialRoute
import de.torvero.common.data.entity.TransportType
import de.torvero.common.data.entity.TransportType.*

/**
 * The line colour of a means of transport.
 */
fun color(type: TransportType): Int = when (type) {
    U_BAHN -> Color.parseColor("#0064AD")
    S_BAHN -> Color.parseColor("#00844A")
    TRAM -> Color.parseColor("#D3171E")
    BUS -> Color.parseColor("#A6005C")
    REGIO_BUS -> Color.parseColor("#6E2A84")
    AST -> Color.parseColor("#F39200")
    TRAIN, IC, ICE, BADNER_BAHN -> Color.parseColor("#5A5A5A")
    H_BAHN -> Color.parseColor("#0098A1")
    SHIP -> Color.parseColor("#1D70B7")
    BIKE, RENTAL_BIKE -> Color.parseColor("#76B82A")
    CAR_SHARING, TAXI -> Color.parseColor("#FFCC00")
    WALKWAY, INTERCHANGE_WALKWAY, WAITING_TIME, NO_CHANGE, UNKNOWN -> Color.parseColor("#9E9E9E")
}

/**
 * The text colour that reads on [color] of the same type.
 */
fun TransportType.fontColor(): Int = when (this) {
    CAR_SHARING, TAXI -> Color.BLACK
    else -> Color.WHITE
}

fun PartialRoute.transportTypeColor(): Int = color(type)

/**
 * The label of the leg's start marker on the map: the line's short name, else its type name.
 */
fun PartialRoute.getMapDisplayName(): String? = shortName ?: typeName

/**
 * Rail lines are drawn in a rectangle on the map, the others in a circle.
 */
fun PartialRoute.isRectangle(): Boolean = when (type) {
    U_BAHN, S_BAHN, TRAIN, IC, ICE, H_BAHN -> true
    else -> false
}

/**
 * The background of the leg's line label: its line colour, square for rail lines and rounded for
 * the others.
 */
fun PartialRoute.backGroundDrawable(context: Context): Drawable = GradientDrawable().apply {
    setColor(transportTypeColor())
    cornerRadius = if (isRectangle()) 0f else 12 * context.resources.displayMetrics.density
}

/**
 * True when the time to change is shorter than the walk it needs, or the connection may be missed.
 */
fun PartialRoute.walkWayTimeNotEnough(): Boolean =
    possibleMissedConnection == true || (transferTime != null && transferTime < (walkDuration ?: 0f))

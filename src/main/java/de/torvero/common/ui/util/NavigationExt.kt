package de.torvero.common.ui.util

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import timber.log.Timber

/**
 * Navigates unless the current destination does not know the action (e.g. after a double tap
 * already left it); that failure is logged instead of crashing.
 */
fun NavController.safeNavigate(directions: NavDirections) {
    try {
        navigate(directions)
    } catch (e: IllegalArgumentException) {
        Timber.e(e)
    }
}

fun NavController.safeNavigate(resId: Int, args: Bundle? = null) {
    try {
        navigate(resId, args)
    } catch (e: IllegalArgumentException) {
        Timber.e(e)
    }
}

/**
 * Returns this controller unless it already shows the destination that [resId] leads to (the
 * action's destination, or [resId] itself when it names a destination), so that the same screen
 * is not put on the back stack twice; returns null in that case.
 */
fun NavController.distinctUntilChanged(resId: Int): NavController? {
    val current = currentDestination ?: return this
    val target = current.getAction(resId)?.destinationId ?: resId
    return if (current.id == target) null else this
}

/**
 * Whether this controller shows [startDestinationId], the root of its graph.
 */
fun NavController.isStart(startDestinationId: Int): Boolean = currentDestination?.id == startDestinationId

/**
 * Navigates with [directions] from [currentDestinationId] of the graph [graphResId]. When the
 * controller stands elsewhere, that graph is set first with [currentDestinationId] as its start,
 * so the action is known where it is taken.
 */
fun NavController.setCurrentDestinationAndNavigate(
    directions: NavDirections,
    graphResId: Int,
    currentDestinationId: Int
) {
    if (currentDestination?.id != currentDestinationId) {
        graph = navInflater.inflate(graphResId).apply { setStartDestination(currentDestinationId) }
    }
    safeNavigate(directions)
}

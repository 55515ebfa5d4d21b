/*
 * Dispatches the ShowRouteList navigation intent to the fragment's multi-modal navigation view
 * model and suspends until intentToAction returns.
 */
package de.torvero.vag.main

import de.torvero.multi_modal.MultiModalIntent

internal class ShowRouteListAction(private val fragment: MainFragment) {

    suspend operator fun invoke() {
        fragment.multiModalNavViewModel.intentToAction(MultiModalIntent.Navigation.ShowRouteList)
    }
}

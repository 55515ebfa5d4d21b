/*
 * Sends the ShowDepartureList navigation intent through the fragment's multi-modal navigation view
 * model, suspending until intentToAction returns.
 */
package de.torvero.vag.main

import de.torvero.multi_modal.MultiModalIntent

private class ShowDepartureListAction(private val fragment: MainFragment) {

    suspend operator fun invoke() {
        fragment.multiModalNavViewModel.intentToAction(MultiModalIntent.Navigation.ShowDepartureList)
    }
}

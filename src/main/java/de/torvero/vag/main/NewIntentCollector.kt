/*
 * Collects a Boolean flow and calls MainFragment.onNewIntent only for true values; false emissions
 * are ignored.
 */
package de.torvero.vag.main

import kotlinx.coroutines.flow.FlowCollector

private class NewIntentCollector(private val fragment: MainFragment) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.onNewIntent()
        }
    }
}

/*
 * Publishes tooltip and anchor view pairs for the UI to show, but only while the intermodal
 * feature is enabled. All tooltip kinds share one Once tag for this install, so a single call to
 * makeDone stops every later tooltip.
 */
package de.torvero.route.onboarding.ui.model

import android.view.View

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.torvero.common.config.AppFeature

import javax.inject.Inject

import jonathanfinerty.once.Once

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class IntermodalOnboardingConductorViewModel @Inject constructor(
    private val appFeature: AppFeature
) : ViewModel() {

    enum class Tooltips {
        VAG_RAD, SETTINGS
    }

    /**
     * With no replay, a pair emitted while no collector is active is lost.
     */
    private val _show: MutableSharedFlow<Pair<Tooltips, View>> = MutableSharedFlow()
    val show: SharedFlow<Pair<Tooltips, View>> = _show.asSharedFlow()

    fun showTooltip(tooltips: Tooltips, view: View) {
        if (!appFeature.enableIntermodal) return
        // The tag is checked when the call is made, not when the delayed emit runs, so a makeDone
        // call inside that window does not cancel it.
        if (!Once.beenDone(Once.THIS_APP_INSTALL, TAG)) {
            // Each call starts its own delayed emission, so repeated calls before makeDone emit
            // duplicate pairs.
            viewModelScope.launch {
                // short delay before the tooltip is emitted
                delay(200)
                _show.emit(tooltips to view)
            }
        }
    }

    fun makeDone() {
        Once.markDone(TAG)
    }

    companion object {
        private const val TAG = "intermodal_onboarding_tooltips"
    }
}

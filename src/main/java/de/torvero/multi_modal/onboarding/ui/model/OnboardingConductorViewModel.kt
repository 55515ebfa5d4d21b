/*
 * Decides whether an onboarding tooltip may be shown and, if so, publishes it on show after a
 * short delay for the UI to collect. showTooltip is gated by the app feature flag and by the
 * install-wide Once record under TAG. makeDone writes that record and informs the delegate, so
 * every later showTooltip call depends on the delegate's answer.
 */
package de.torvero.multi_modal.onboarding.ui.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torvero.common.config.AppFeature
import de.torvero.multi_modal.delegate.MultiModalDomainDelegate
import java.util.Optional
import javax.inject.Inject
import jonathanfinerty.once.Once
import kotlin.jvm.optionals.getOrNull
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class OnboardingConductorViewModel @Inject constructor(
  private val appFeature: AppFeature,
  private val delegate: Optional<MultiModalDomainDelegate>
) : ViewModel() {

  enum class Tooltips {
    QUICK_LINKS, E_SCOOTER, MAP_SETTINGS, QR_SCAN
  }

  companion object {
    private const val TAG = "onboarding_tooltips"
  }

  /**
   * With no replay and no buffer, an emit made while nothing collects is dropped, so the UI must
   * already be collecting when the delay ends.
   */
  private val _show = MutableSharedFlow<Tooltips>()
  val show = _show.asSharedFlow()

  fun showTooltip(tooltips: Tooltips) {
    if (!appFeature.showOnboardingTooltips) {
      return
    }

    // After makeDone, a tooltip still shows only if a delegate is bound and its showTooltip()
    // returns true; an empty Optional suppresses it.
    if (Once.beenDone(Once.THIS_APP_INSTALL, TAG)) {
      val domainDelegate = delegate.getOrNull()

      if (domainDelegate == null || !domainDelegate.showTooltip()) {
        return
      }
    }

    // emit the tooltip after a 200 ms delay
    viewModelScope.launch {
      delay(200)
      _show.emit(tooltips)
    }
  }

  /**
   * Marks the record for the whole install, not per tooltip, so one call affects all four Tooltips
   * values.
   */
  fun makeDone() {
    Once.markDone(TAG)
    delegate.getOrNull()?.tooltipHasShown()
  }
}

/*
 * Counts down in one-second ticks and publishes the remaining time as a Date in the view model's
 * timer state.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model

import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StartTimer internal constructor(
    millis: Long,
    private val viewModel: NextBikeVehicleInfoSheetViewModel
) : CountDownTimer(millis, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        // Remaining milliseconds become a Date, so 90000 ms left yields a Date 90 seconds after
        // the epoch.
        viewModel._timer.value = Date(millisUntilFinished)
    }

    override fun onFinish() {
        viewModel.viewModelScope.launch {
            viewModel._timer.value = null
            // When finished, it cancels the timer and calls the cancelReservation function
            // after 1 second.
            viewModel.countDownTimer?.cancel()
            delay(1000L)
            viewModel.cancelReservation()
        }
    }
}

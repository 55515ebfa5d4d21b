/*
 * Sends one user choice to the injected use case and reads nothing back.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model

import androidx.lifecycle.ViewModel
import de.syrozo.core.voi.domain.use_case.SetShouldSkipVoiRentalFinishedDialog
import javax.inject.Inject

class EndVoiRentalViewModel @Inject constructor(
    private val setShouldSkipVoiRentalFinishedDialog: SetShouldSkipVoiRentalFinishedDialog
) : ViewModel() {

    fun setNeverShowAgain() {
        // This always passes true, so this view model can only set the skip flag and never clear
        // it.
        setShouldSkipVoiRentalFinishedDialog(true)
    }
}

/*
 * Backs the repository flag with the preference helper qualified by NextBikePref, so each read and
 * write goes straight to that helper and nothing is cached in this class.
 */
package de.syrozo.core.voi.data

import de.torvero.common.di.NextBikePref
import de.syrozo.core.prefs.PreferenceHelper

import javax.inject.Inject

class VoiRepositoryImp @Inject constructor(
    @NextBikePref private val prefsHelper: PreferenceHelper
) : VoiRepository {
    override var skipVoiRentalFinished: Boolean
        get() = prefsHelper.skipVoiRentalFinished
        set(value) {
            prefsHelper.skipVoiRentalFinished = value
        }
}

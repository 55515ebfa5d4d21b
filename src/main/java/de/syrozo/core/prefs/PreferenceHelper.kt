/*
 * Wraps one private SharedPreferences file, named by the caller, as typed properties: boolean
 * flags for skipped screens and already shown payment hints, a stored email and a cargo notice
 * counter. Each getter reads its key on every access and uses a default when the key is missing.
 * Each setter writes a single value through the androidx edit block, so instances over the same
 * file share state.
 */
package de.syrozo.core.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Helper class to manage shared preferences.
 */
class PreferenceHelper(context: Context, prefFileName: String) {

    /**
     * MODE_PRIVATE limits the file to this app; two helpers built with the same prefFileName read
     * and write the same values.
     */
    private val mPrefs: SharedPreferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE)

    /**
     * These key strings are what is stored on disk, so renaming one makes its property read the
     * default and lose the earlier value.
     */
    companion object {
        private const val KEY_SKIP_BIKE_RESERVE = "key_skip_bike_reserve"
        private const val KEY_SKIP_CARGO_ONBOARDING = "key_skip_cargo_onboarding"
        private const val KEY_SKIP_VOI_RENTAL_FINISHED = "key_skip_voi_rental_finished"
        private const val KEY_DID_SHOW_PAY_PAL_NORMAL_BIKE = "key_did_show_pay_pal_normal_bike"
        private const val KEY_DID_SHOW_PAY_PAL_CARGO_BIKE = "key_did_show_pay_pal_cargo_bike"
        private const val KEY_DID_SHOW_PAY_PAL_VOI = "key_did_show_pay_pal_voi"
        private const val KEY_DID_SHOW_CREDIT_CARD_NORMAL_BIKE = "key_did_show_credit_card_normal_bike"
        private const val KEY_DID_SHOW_CREDIT_CARD_CARGO_BIKE = "key_did_show_credit_card_cargo_bike"
        private const val KEY_DID_SHOW_CREDIT_CARD_VOI = "key_did_show_credit_card_voi"
        private const val KEY_EMAIL_ADDRESS = "email"
        private const val KEY_SHOW_CARGO_NOTICE_TIMES = "key_show_cargo_notice_times"
        private const val KEY_SKIP_CARGO_NOTICE = "key_skip_cargo_notice"
    }

    /**
     * A missing key reads as false, so every flag starts unset until its setter runs.
     */
    var skipBikeReserve: Boolean
        get() = mPrefs.getBoolean(KEY_SKIP_BIKE_RESERVE, false)
        set(skip) {
            // edit with default arguments applies asynchronously: the in-memory value changes at
            // once and the disk write happens later.
            mPrefs.edit {
                putBoolean(KEY_SKIP_BIKE_RESERVE, skip)
            }
        }

    var skipCargoOnBoarding: Boolean
        get() = mPrefs.getBoolean(KEY_SKIP_CARGO_ONBOARDING, false)
        set(skip) {
            mPrefs.edit {
                putBoolean(KEY_SKIP_CARGO_ONBOARDING, skip)
            }
        }

    var skipVoiRentalFinished: Boolean
        get() = mPrefs.getBoolean(KEY_SKIP_VOI_RENTAL_FINISHED, false)
        set(skip) {
            mPrefs.edit {
                putBoolean(KEY_SKIP_VOI_RENTAL_FINISHED, skip)
            }
        }

    var didShowPayPalNormalBike: Boolean
        get() = mPrefs.getBoolean(KEY_DID_SHOW_PAY_PAL_NORMAL_BIKE, false)
        set(show) {
            mPrefs.edit {
                putBoolean(KEY_DID_SHOW_PAY_PAL_NORMAL_BIKE, show)
            }
        }

    var didShowPayPalCargoBike: Boolean
        get() = mPrefs.getBoolean(KEY_DID_SHOW_PAY_PAL_CARGO_BIKE, false)
        set(show) {
            mPrefs.edit {
                putBoolean(KEY_DID_SHOW_PAY_PAL_CARGO_BIKE, show)
            }
        }

    var didShowPayPalVoi: Boolean
        get() = mPrefs.getBoolean(KEY_DID_SHOW_PAY_PAL_VOI, false)
        set(show) {
            mPrefs.edit {
                putBoolean(KEY_DID_SHOW_PAY_PAL_VOI, show)
            }
        }

    var didShowCreditCardNormalBike: Boolean
        get() = mPrefs.getBoolean(KEY_DID_SHOW_CREDIT_CARD_NORMAL_BIKE, false)
        set(show) {
            mPrefs.edit {
                putBoolean(KEY_DID_SHOW_CREDIT_CARD_NORMAL_BIKE, show)
            }
        }

    var didShowCreditCardCargoBike: Boolean
        get() = mPrefs.getBoolean(KEY_DID_SHOW_CREDIT_CARD_CARGO_BIKE, false)
        set(show) {
            mPrefs.edit {
                putBoolean(KEY_DID_SHOW_CREDIT_CARD_CARGO_BIKE, show)
            }
        }

    var didShowCreditCardVoi: Boolean
        get() = mPrefs.getBoolean(KEY_DID_SHOW_CREDIT_CARD_VOI, false)
        set(show) {
            mPrefs.edit {
                putBoolean(KEY_DID_SHOW_CREDIT_CARD_VOI, show)
            }
        }

    var userEmail: String
        get() = mPrefs.getString(KEY_EMAIL_ADDRESS, "").orEmpty()
        set(email) {
            mPrefs.edit {
                putString(KEY_EMAIL_ADDRESS, email)
            }
        }

    /**
     * Counter for the cargo notice dialog.
     */
    var showCargoNoticeTimes: Int
        get() = mPrefs.getInt(KEY_SHOW_CARGO_NOTICE_TIMES, 0)
        set(times) {
            mPrefs.edit {
                putInt(KEY_SHOW_CARGO_NOTICE_TIMES, times)
            }
        }

    /**
     * Whether the cargo notice dialog should be skipped.
     */
    var skipCargoNotice: Boolean
        get() = mPrefs.getBoolean(KEY_SKIP_CARGO_NOTICE, false)
        set(skip) {
            mPrefs.edit {
                putBoolean(KEY_SKIP_CARGO_NOTICE, skip)
            }
        }
}

/*
 * Stores the module's flags as booleans in a private SharedPreferences file. Each getter defaults
 * to false when its key is absent, and the setters only ever write true.
 */
package de.syrozo.nuernberg.mobil.crm.internal.sharedprefs

import android.content.Context
import androidx.core.content.edit

class MessengerSharedPrefsHandlerImpl internal constructor(context: Context) : MessengerSharedPrefsHandler {

    private val MESSENGER_MODULE_PREFS = "messenger_module_prefs"
    private val KEY_CLEAR_LEGACY_CACHE = "key_clear_legacy_cache"
    private val KEY_DEFECT_REPORT_ONBOARDING_SHOWN = "key_defect_report_onboarding_shown"

    private val sharedPrefs = context.getSharedPreferences(
        MESSENGER_MODULE_PREFS,
        Context.MODE_PRIVATE
    )

    /**
     * Removes only the onboarding flag, so the legacy-cache flag stays set after clear.
     */
    override fun clear() {
        // The androidx edit extension applies asynchronously by default, so a read right after
        // this sees the new value in memory while the write to disk may still be pending.
        sharedPrefs.edit {
            remove(KEY_DEFECT_REPORT_ONBOARDING_SHOWN)
        }
    }

    override fun isLegacyCacheCleared(): Boolean {
        return sharedPrefs.getBoolean(KEY_CLEAR_LEGACY_CACHE, false)
    }

    override fun setLegacyCacheCleared() {
        sharedPrefs.edit {
            putBoolean(KEY_CLEAR_LEGACY_CACHE, true)
        }
    }

    override fun hasDefectReportOnboardingScreenAlreadyBeenShown(): Boolean {
        return sharedPrefs.getBoolean(KEY_DEFECT_REPORT_ONBOARDING_SHOWN, false)
    }

    override fun setDefectReportOnboardingAsShown() {
        sharedPrefs.edit {
            putBoolean(KEY_DEFECT_REPORT_ONBOARDING_SHOWN, true)
        }
    }
}

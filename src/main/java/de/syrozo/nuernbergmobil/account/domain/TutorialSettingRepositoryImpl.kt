/*
 * stores tutorial and onboarding flags as booleans in a private SharedPreferences file, and each
 * flag reads false until it is written. The account, rad and voi onboarding flags also have a
 * pending key. Setters write the pending key, and applyPendingFlags later copies it into the real
 * key and deletes it, so the is getters show the change only after that call. All writes go
 * through safeApply, which passes each editor to a shared helper along with one mutex and the io
 * dispatcher.
 */
package de.syrozo.nuernbergmobil.account.domain

import android.content.Context
import android.content.SharedPreferences

import dagger.hilt.android.qualifiers.ApplicationContext

import de.torvero.common.util.DispatcherProvider
import de.syrozo.nuernbergmobil.account.ext.safeApply

import javax.inject.Inject

import kotlinx.coroutines.sync.Mutex

class TutorialSettingRepositoryImpl @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val dispatcherProvider: DispatcherProvider,
) : TutorialSettingRepository {

    private val pref: SharedPreferences = context.getSharedPreferences(
        "tutorial_setting",
        Context.MODE_PRIVATE
    )

    /**
     * one mutex per instance, handed to the helper on every write made through safeApply.
     */
    private val applyMutex = Mutex()

    /**
     * indicates whether the first step was checked.
     * the value is only written when [setFirstStepChecked] is called.
     */
    override fun isFirstStepChecked(): Boolean =
        pref.getBoolean(FIRST_STEP_CHECKED, false)

    override fun setFirstStepChecked(checked: Boolean) {
        val prefEdit = pref.edit().putBoolean(FIRST_STEP_CHECKED, checked)
        prefEdit.safeApply()
    }

    override fun isOnboardingChecked(): Boolean {
        return pref.getBoolean(ONBOARDING_CHECKED, false)
    }

    /**
     * only the general onboarding flag changes at once; the other three are written as pending, so
     * for example isRadOnboardingChecked keeps its old value until applyPendingFlags runs.
     */
    override fun setAllOnboardingChecked(checked: Boolean) {
        setOnboardingChecked(checked)
        setPendingAccountOnboardingChecked(checked)
        setPendingRadOnboardingChecked(checked)
        setPendingVoiOnboardingChecked(checked)
    }

    override fun setOnboardingChecked(checked: Boolean) {
        val prefEdit = pref.edit()
            .putBoolean(ONBOARDING_CHECKED, checked)
        prefEdit.safeApply()
    }

    /**
     * there is no direct setter for this flag; it changes only when applyPendingFlags copies the
     * pending account value into it.
     */
    override fun isAccountOnboardingChecked(): Boolean {
        return pref.getBoolean(ACCOUNT_ONBOARDING_CHECKED, false)
    }

    /**
     * sets pending flags only, which will be applied by [applyPendingFlags].
     */
    override fun setPendingAccountOnboardingChecked(checked: Boolean) {
        val prefEdit = pref.edit()
            .putBoolean(PENDING_ACCOUNT_ONBOARDING_CHECKED, checked)
        prefEdit.safeApply()
    }

    override fun isRadOnboardingChecked(): Boolean {
        return pref.getBoolean(RAD_ONBOARDING_CHECKED, false)
    }

    override fun setRadOnboardingChecked(checked: Boolean) {
        val prefEdit = pref.edit().putBoolean(RAD_ONBOARDING_CHECKED, checked)
        prefEdit.safeApply()
    }

    override fun setPendingRadOnboardingChecked(checked: Boolean) {
        val prefEdit = pref.edit()
            .putBoolean(PENDING_RAD_ONBOARDING_CHECKED, checked)
        prefEdit.safeApply()
    }

    override fun isVoiOnboardingChecked(): Boolean {
        return pref.getBoolean(VOI_ONBOARDING_CHECKED, false)
    }

    override fun setVoiOnboardingChecked(checked: Boolean) {
        val prefEdit = pref.edit().putBoolean(VOI_ONBOARDING_CHECKED, checked)
        prefEdit.safeApply()
    }

    override fun setPendingVoiOnboardingChecked(checked: Boolean) {
        val prefEdit = pref.edit()
            .putBoolean(PENDING_VOI_ONBOARDING_CHECKED, checked)
        prefEdit.safeApply()
    }

    override fun applyPendingFlags() {
        applyPendingFlags(PENDING_ACCOUNT_ONBOARDING_CHECKED, ACCOUNT_ONBOARDING_CHECKED)
        applyPendingFlags(PENDING_RAD_ONBOARDING_CHECKED, RAD_ONBOARDING_CHECKED)
        applyPendingFlags(PENDING_VOI_ONBOARDING_CHECKED, VOI_ONBOARDING_CHECKED)
    }

    private fun applyPendingFlags(pendingTag: String, tag: String) {
        // without this check a missing pending key would be copied as false, and with it a
        // repeated call does nothing. Example: pending rad true and rad false gives rad true with
        // no pending key, and a second call leaves rad true.
        if (pref.contains(pendingTag)) {
            val pendingState = pref.getBoolean(pendingTag, false)
            // the put and the remove go into one editor, so they are saved together.
            pref.edit()
                .putBoolean(tag, pendingState)
                .remove(pendingTag)
                .safeApply()
        }
    }

    private fun SharedPreferences.Editor.safeApply() {
        safeApply(applyMutex, dispatcherProvider.io)
    }

    /**
     * the stored key strings differ from the constant names, and changing a value strands any
     * flags already saved under the old key.
     */
    companion object {
        private const val ONBOARDING_CHECKED = "ONBOARDING_CHECKED"
        private const val ACCOUNT_ONBOARDING_CHECKED = "ACCOUNT_ONBOARDING"
        private const val PENDING_ACCOUNT_ONBOARDING_CHECKED = "PENDING_ACCOUNT_ONBOARDING"
        private const val VOI_ONBOARDING_CHECKED = "VOI_ONBOARDING"
        private const val PENDING_VOI_ONBOARDING_CHECKED = "PENDING_VOI_ONBOARDING"
        private const val RAD_ONBOARDING_CHECKED = "RAD_ONBOARDING"
        private const val PENDING_RAD_ONBOARDING_CHECKED = "PENDING_RAD_ONBOARDING"
        private const val FIRST_STEP_CHECKED = "FIRST_STEP_CHECKED"
    }
}

package de.syrozo.nuernbergmobil.account.domain

/**
 * Account, rad and voi flags can be staged as pending values. Their is...Checked results do not
 * change until applyPendingFlags moves the pending values over.
 */
interface TutorialSettingRepository {
    /**
     * state of the first tutorial step
     */
    fun isFirstStepChecked(): Boolean

    fun setFirstStepChecked(checked: Boolean)

    /**
     * @return false if no OnboardingStep was shown, true otherwise
     */
    fun isOnboardingChecked(): Boolean

    /**
     * sets the onboarding flag and all pending onboarding flags
     */
    fun setAllOnboardingChecked(checked: Boolean)

    /**
     * sets only the onboarding flag
     */
    fun setOnboardingChecked(checked: Boolean)

    /**
     * @return false if no account OnboardingStep was shown, true otherwise
     */
    fun isAccountOnboardingChecked(): Boolean

    /**
     * There is no direct setter for the account flag; it changes only through this pending value
     * and applyPendingFlags.
     */
    fun setPendingAccountOnboardingChecked(checked: Boolean)

    /**
     * @return false if no rad OnboardingStep was shown, true otherwise
     */
    fun isRadOnboardingChecked(): Boolean

    fun setRadOnboardingChecked(checked: Boolean)

    fun setPendingRadOnboardingChecked(checked: Boolean)

    /**
     * @return false if no voi OnboardingStep was shown, true otherwise
     */
    fun isVoiOnboardingChecked(): Boolean

    fun setVoiOnboardingChecked(checked: Boolean)

    fun setPendingVoiOnboardingChecked(checked: Boolean)

    /**
     * Copies each stored pending flag onto its real flag and then deletes the pending one. Flags
     * with no pending value are left unchanged.
     */
    fun applyPendingFlags()
}

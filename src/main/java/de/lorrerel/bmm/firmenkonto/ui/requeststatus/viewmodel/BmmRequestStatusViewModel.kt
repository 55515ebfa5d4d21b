/*
 * Drives the request status screen: it turns a user response into adapter items and emits each
 * result as a whole new BmmRequestStatusState. For an active user it loads master contract details
 * from BmmRepository inside viewModelScope. It builds budget entries first from the user's billing
 * cycle, then from the master contract billing config, and passes them to
 * BmmRequestStatusDataManager. Any other status is rendered at once from the verification data.
 * Unlinking sends a status update and then emits a toast, a dialog or a fullscreen error whose
 * retry repeats the same call. onViewCreated must run first, since later list building reads the
 * stored user.
 */
package de.lorrerel.bmm.firmenkonto.ui.requeststatus.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.lorrerel.bmm.R
import de.lorrerel.bmm.firmenkonto.ui.requeststatus.adapter.BmmRequestStatusDataManager
import de.lorrerel.bmm.firmenkonto.ui.requeststatus.budget.BmmBudget
import de.lorrerel.bmm.firmenkonto.ui.requeststatus.budget.BudgetDataUnit
import de.lorrerel.bmm.firmenkonto.ui.requeststatus.budget.Limitation
import de.lorrerel.bmm.network.model.backend.BmmMasterContractProjection
import de.lorrerel.bmm.network.model.backend.BmmMasterContractSearchRequest
import de.lorrerel.bmm.network.model.backend.BmmStatus
import de.lorrerel.bmm.network.model.backend.BmmUserMasterContractUpdateRequest
import de.lorrerel.bmm.network.model.backend.BmmUserResponse
import de.lorrerel.bmm.network.model.backend.billingconfig.BillingConfigSearchResultItem
import de.lorrerel.bmm.network.model.backend.billingconfig.UserBillingCycleSearchResultItem
import de.lorrerel.bmm.network.repository.BmmRepository
import de.lorrerel.bmm.utils.takeIfEnabled
import de.lorrerel.shared.SharedConstants
import de.lorrerel.shared.adapterdelegate.AdapterData
import de.lorrerel.shared.network.ErrorData
import de.lorrerel.shared.utils.customviews.loadingswitcher.OnRetry
import de.lorrerel.shared.utils.extensions.LiveEvent
import de.lorrerel.shared.utils.extensions.immutable
import kotlinx.coroutines.launch
import timber.log.Timber
import java.math.BigDecimal

class BmmRequestStatusViewModel(
    private val bmmRepository: BmmRepository
) : ViewModel() {

    /**
     * Set in onViewCreated and read again when the async contract result builds the list, so the
     * verification data shown always comes from the user most recently passed in.
     */
    private var bmmUserResponse: BmmUserResponse? = null

    /**
     * Each emission is a fresh state object, so every field it does not set stays at its null
     * default; observers only get the immutable view below.
     */
    private val mutableBmmRequestStatusState = LiveEvent<BmmRequestStatusState>()
    val bmmRequestStatusState = mutableBmmRequestStatusState.immutable()


    fun onViewCreated(bmmUser: BmmUserResponse?) {
        bmmUserResponse = bmmUser

        // A null user or status ends here without emitting any state, although the user has
        // already been stored above.
        val bmmUserStatus = bmmUser?.status ?: return

        when (bmmUserStatus) {
            // Only the active status triggers network work; the status is passed on so that the
            // list and any retry use the same value.
            BmmStatus.active -> getMasterContractDetails(bmmUserStatus)

            else -> {
                val listItems = BmmRequestStatusDataManager.createAdapterList(
                    bmmStatus = bmmUserStatus,
                    verificationData = bmmUserResponse?.verificationData
                )

                mutableBmmRequestStatusState.value = BmmRequestStatusState(
                    adapterList = listItems
                )
            }
        }
    }

    fun unlinkMasterContract(masterContractUserId: String) {
        // The loading state goes out before the coroutine starts, so the screen shows progress
        // while the request runs.
        mutableBmmRequestStatusState.postValue(BmmRequestStatusState(isLoading = true))

        viewModelScope.launch {
            // Exceptions from the repository call go to onFailure, while a normal false result is
            // handled in onSuccess.
            runCatching {
                bmmRepository.updateUserMasterContract(
                    BmmUserMasterContractUpdateRequest(
                        masterContractUserId = masterContractUserId,
                        bmmStatus = BmmStatus.unlinked
                    )
                )
            }
                .onSuccess {
                    // A true result emits masterContractUnlinked as a one-off Unit signal together
                    // with the success toast; isLoading is left null in this state.
                    if (it) {
                        mutableBmmRequestStatusState.value = BmmRequestStatusState(
                            masterContractUnlinked = Unit,
                            toastMessageResId = R.string.bmm_unlinking_successful_toast_message
                        )
                    } else {
                        // A false result ends loading and shows a dialog, and unlike the exception
                        // path below it offers no retry.
                        mutableBmmRequestStatusState.value = BmmRequestStatusState(
                            isLoading = false,
                            dialogTextRes = R.string.bmm_unlinking_failed_toast_message
                        )
                    }
                }
                .onFailure {
                    Timber.e(it)
                    // The retry lambda calls this method again with the same id, which emits the
                    // loading state anew.
                    postFullscreenError(it) { unlinkMasterContract(masterContractUserId) }
                }
        }
    }

    private fun getMasterContractDetails(bmmUserStatus: BmmStatus) {
        mutableBmmRequestStatusState.postValue(BmmRequestStatusState(isLoading = true))

        viewModelScope.launch {
            runCatching {
                bmmRepository.getMasterContractDetails(
                    BmmMasterContractSearchRequest(
                        projection = BmmMasterContractProjection("all"),
                    )
                )
            }
                .mapCatching { bmmMasterContractInfo ->
                    val budgetList = mutableListOf<BmmBudget>()
                    // Budgets start empty and are replaced by the setters below; if neither a
                    // cycle nor a config is present, the list stays empty and
                    // billingPeriodValidUntil stays null.
                    val bmmOrganizationAndBudgetData = BmmOrganizationAndBudgetData(
                        organizationName = bmmMasterContractInfo.organizationName,
                        budgets = mutableListOf()
                    )

                    // Only the first result item of the budget and billing config results is used;
                    // any further items are ignored.
                    val userBillingCycle = bmmMasterContractInfo.budget?.resultData?.firstOrNull()
                    val billingConfig = bmmMasterContractInfo.billingConfig?.resultData?.firstOrNull()
                    // Products with a spent value in the user's billing cycle are not added again from the master contract config
                    val vagRadProductAlreadyUsed =
                        (userBillingCycle?.productconfig?.vagradproduct?.takeIfEnabled() != null
                            && userBillingCycle?.productbudgetused?.vagradproduct?.minutesused != null)
                    // Same rule as for the bike product: the ticket product counts as used only if
                    // it is enabled in the user cycle and moneyspent is non-null.
                    val gmTicketProductAlreadyUsed =
                        (userBillingCycle?.productconfig?.geomobileticketingproduct?.takeIfEnabled() != null
                            && userBillingCycle?.productbudgetused?.geomobileticketingproduct?.moneyspent != null)

                    // Order matters: cycle entries are added first and config entries are appended
                    // to the same list; when a config exists, its validto also overwrites the
                    // cycle's billing period end, even with null.
                    userBillingCycle?.let {
                        setUserBillingConfigData(
                            userBillingCycle = userBillingCycle,
                            bmmBudgetList = budgetList,
                            bmmOrganizationAndBudgetData = bmmOrganizationAndBudgetData
                        )
                    }

                    billingConfig?.let {
                        setMasterContractBillingConfigData(
                            billingConfigItem = billingConfig,
                            bmmBudgetList = budgetList,
                            bmmOrganizationAndBudgetData = bmmOrganizationAndBudgetData,
                            vagRadProductAlreadyUsed = vagRadProductAlreadyUsed,
                            gmTicketProductAlreadyUsed = gmTicketProductAlreadyUsed
                        )
                    }

                    // This object becomes the mapped result; any exception thrown while building
                    // the budgets also ends in onFailure.
                    bmmOrganizationAndBudgetData
                }
                .onSuccess { bmmOrganizationAndBudgetData ->

                    val listItems = BmmRequestStatusDataManager.createAdapterList(
                        bmmStatus = bmmUserStatus,
                        verificationData = bmmUserResponse?.verificationData,

                        budgets = bmmOrganizationAndBudgetData.budgets,
                        organizationName = bmmOrganizationAndBudgetData.organizationName,
                        billingPeriodValidUntil = bmmOrganizationAndBudgetData.billingPeriodValidUntil
                    )

                    // isLoading is set to false explicitly so the observer can hide the progress
                    // indicator.
                    mutableBmmRequestStatusState.value = BmmRequestStatusState(
                        adapterList = listItems,
                        isLoading = false
                    )
                }
                .onFailure { throwable ->
                    Timber.e(throwable)
                    // The retry reloads with the same status that started this request.
                    postFullscreenError(throwable) { getMasterContractDetails(bmmUserStatus) }
                }
        }
    }

    /**
     * Adds one entry per enabled product, but only if the cycle holds a used value for it. For
     * example, userhardlimitminutes 60 and minutesused 15 give spent 15 against Limited(60) in
     * MIN. A missing hard limit gives Unlimited. The passed object is mutated and returned, and
     * the caller ignores the return value.
     */
    private fun setUserBillingConfigData(
        userBillingCycle: UserBillingCycleSearchResultItem,
        bmmBudgetList: MutableList<BmmBudget>,
        bmmOrganizationAndBudgetData: BmmOrganizationAndBudgetData
    ): BmmOrganizationAndBudgetData {
        userBillingCycle.productconfig?.vagradproduct?.takeIfEnabled()?.let { vagradProductConfig ->
            val userHardLimitMinutes = vagradProductConfig.userhardlimitminutes
            val bmmUserBudget = userBillingCycle.productbudgetused?.vagradproduct?.minutesused

            bmmUserBudget?.let {
                bmmBudgetList.add(
                    BmmBudget(
                        bmmBudgetTitleResId = R.string.bmm_budget_title_vag_rad,
                        spentValue = bmmUserBudget,
                        availableValueBudget = userHardLimitMinutes?.let { Limitation.Limited(BigDecimal(it)) }
                            ?: Limitation.Unlimited,
                        budgetDataUnit = BudgetDataUnit.MIN
                    )
                )
            }
        }

        // Unlike the minutes above, the money spent is wrapped in a BigDecimal before it is
        // stored.
        userBillingCycle.productconfig?.geomobileticketingproduct?.takeIfEnabled()?.let { gmTicketProductConfig ->
            val userHardLimit = gmTicketProductConfig.userhardlimit
            val bmmUserBudget = userBillingCycle.productbudgetused?.geomobileticketingproduct?.moneyspent

            bmmUserBudget?.let {
                bmmBudgetList.add(
                    BmmBudget(
                        bmmBudgetTitleResId = R.string.bmm_budget_title_default,
                        spentValue = BigDecimal(bmmUserBudget),
                        budgetDataUnit = BudgetDataUnit.EUR,
                        availableValueBudget = userHardLimit?.let { Limitation.Limited(BigDecimal(it)) }
                            ?: Limitation.Unlimited
                    )
                )
            }
        }

        // A missing period or validto yields null rather than a formatted date.
        val billingCycleEnds = userBillingCycle.billingcycleperiod?.validto?.format(SharedConstants.DATE_FORMAT_GERMAN)

        bmmOrganizationAndBudgetData.billingPeriodValidUntil = billingCycleEnds
        // The same mutable list instance is stored, so entries added later by the config setter
        // also appear in budgets.
        bmmOrganizationAndBudgetData.budgets = bmmBudgetList

        return bmmOrganizationAndBudgetData
    }

    /**
     * Adds zero-spent entries for enabled products that the user cycle has not already counted.
     * For example, an enabled bike product with a limit of 30 and no minutesused in the cycle
     * gives spent 0 against Limited(30). A product already used is skipped, so it is not listed
     * twice.
     */
    private fun setMasterContractBillingConfigData(
        billingConfigItem: BillingConfigSearchResultItem,
        bmmBudgetList: MutableList<BmmBudget>,
        bmmOrganizationAndBudgetData: BmmOrganizationAndBudgetData,
        vagRadProductAlreadyUsed: Boolean,
        gmTicketProductAlreadyUsed: Boolean
    ): BmmOrganizationAndBudgetData {
        billingConfigItem.productconfig?.vagradproduct?.takeIfEnabled()?.let { vagradProductConfig ->
            if (vagRadProductAlreadyUsed.not()) {
                val userHardLimitMinutes = vagradProductConfig.userhardlimitminutes

                bmmBudgetList.add(
                    BmmBudget(
                        bmmBudgetTitleResId = R.string.bmm_budget_title_vag_rad,
                        spentValue = BigDecimal.ZERO,
                        availableValueBudget = userHardLimitMinutes?.let { Limitation.Limited(BigDecimal(it)) }
                            ?: Limitation.Unlimited,
                        budgetDataUnit = BudgetDataUnit.MIN
                    )
                )
            }
        }

        billingConfigItem.productconfig?.geomobileticketingproduct?.takeIfEnabled()?.let { gmTicketProductConfig ->
            if (gmTicketProductAlreadyUsed.not()) {
                val userHardLimit = gmTicketProductConfig.userhardlimit

                bmmBudgetList.add(
                    BmmBudget(
                        bmmBudgetTitleResId = R.string.bmm_budget_title_default,
                        spentValue = BigDecimal.ZERO,
                        budgetDataUnit = BudgetDataUnit.EUR,
                        availableValueBudget = userHardLimit?.let { Limitation.Limited(BigDecimal(it)) }
                            ?: Limitation.Unlimited
                    )
                )
            }
        }

        // This value replaces whatever the cycle setter stored, including when it is null.
        val billingCycleEnds = billingConfigItem.billingcycleperiod?.validto?.format(SharedConstants.DATE_FORMAT_GERMAN)

        bmmOrganizationAndBudgetData.billingPeriodValidUntil = billingCycleEnds
        bmmOrganizationAndBudgetData.budgets = bmmBudgetList

        return bmmOrganizationAndBudgetData
    }

    /**
     * Wraps the lambda in an OnRetry object; the emitted state carries only the error data, so
     * loading and the list stay null.
     */
    private fun postFullscreenError(throwable: Throwable, onRetry: () -> Unit) {
        mutableBmmRequestStatusState.postValue(
            BmmRequestStatusState(fullscreenErrorData = ErrorData.FullScreenErrorData(throwable, object : OnRetry { override fun retry() = onRetry() }))
        )
    }

    /**
     * budgets and billingPeriodValidUntil are var because the setters fill them after
     * construction.
     */
    data class BmmOrganizationAndBudgetData(
        val organizationName: String?,
        var budgets: List<BmmBudget>,
        var billingPeriodValidUntil: String? = null
    )

    /**
     * Every field is nullable and defaults to null, so an observer can tell which parts a given
     * emission sets; masterContractUnlinked uses Unit purely as a flag.
     */
    data class BmmRequestStatusState(
        var adapterList: List<AdapterData<*>>? = null,
        val fullscreenErrorData: ErrorData.FullScreenErrorData? = null,
        val isLoading: Boolean? = null,
        val masterContractUnlinked: Unit? = null,
        val toastMessageResId: Int? = null,
        val dialogTextRes: Int? = null
    )
}

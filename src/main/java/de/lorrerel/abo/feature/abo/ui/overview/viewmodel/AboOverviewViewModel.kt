/*
 * Drives an abo overview screen: the view model keeps the user, turns it into adapter rows, and
 * unlinks one abo type by collecting the flow returned by the matching use case. Each update
 * replaces the whole state with a new AboOverviewState sent through a LiveEvent, so any field not
 * set in that emission is null rather than kept from before. A failed unlink becomes either a
 * full-screen error whose retry repeats the same unlink, or a dialog text for other errors.
 */
package de.lorrerel.abo.feature.abo.ui.overview.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.lorrerel.abo.R
import de.lorrerel.abo.feature.abo.domain.model.AboType
import de.lorrerel.abo.feature.abo.domain.model.AboUser
import de.lorrerel.abo.feature.abo.domain.usecases.dbabo.UnlinkDbAboUseCase
import de.lorrerel.abo.feature.abo.domain.usecases.infraabo.UnlinkInfraAboUseCase
import de.lorrerel.abo.feature.abo.domain.usecases.vagabo.UnlinkVagAboUseCase
import de.lorrerel.abo.feature.abo.ui.overview.adapter.AboOverviewDataManager
import de.lorrerel.shared.adapterdelegate.AdapterData
import de.lorrerel.shared.network.ErrorData.FullScreenErrorData
import de.lorrerel.shared.network.network.NetworkResult
import de.lorrerel.shared.utils.customviews.loadingswitcher.OnRetry
import de.lorrerel.shared.utils.extensions.LiveEvent
import de.lorrerel.shared.utils.extensions.immutable
import de.lorrerel.shared.utils.extensions.isNetworkException
import kotlinx.coroutines.launch

class AboOverviewViewModel(
    private val unlinkVagAboUseCase: UnlinkVagAboUseCase,
    private val unlinkDbAboUseCase: UnlinkDbAboUseCase,
    private val unlinkInfraAboUseCase: UnlinkInfraAboUseCase
) : ViewModel() {

    /**
     * Each emission is a complete snapshot, and a null field means it is not part of this update;
     * aboUnlinked set to Unit marks a successful unlink.
     */
    data class AboOverviewState(
        var adapterList: List<AdapterData<*>>? = null,
        val fullscreenErrorData: FullScreenErrorData? = null,
        val isLoading: Boolean? = null,
        val aboUnlinked: Unit? = null,
        @StringRes val toastMessageResId: Int? = null,
        @StringRes val dialogTextRes: Int? = null
    )

    private val mutableAboOverviewState = LiveEvent<AboOverviewState>()
    val aboOverviewState: LiveData<AboOverviewState> = mutableAboOverviewState.immutable()
    /**
     * Reading this before onViewCreated has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var aboUser: AboUser

    fun onViewCreated(user: AboUser) {
        aboUser = user
        mutableAboOverviewState.value = AboOverviewState(
            adapterList = AboOverviewDataManager.createAdapterList(aboUser)
        )
    }

    fun unlinkAbo(selectedAboType: AboType) {
        viewModelScope.launch {
            // The when is used as an expression, so a new AboType value would need its own branch
            // here.
            val result = when (selectedAboType) {
                AboType.VagAbo -> {
                    unlinkVagAboUseCase()
                }
                AboType.DbRegioAbo -> {
                    unlinkDbAboUseCase()
                }
                AboType.InfraAbo -> {
                    unlinkInfraAboUseCase()
                }
            }

            // Collection runs in viewModelScope, so it is cancelled when the view model is
            // cleared.
            result.collect {
                when (it) {
                    is NetworkResult.Loading -> {
                        mutableAboOverviewState.value = AboOverviewState(
                            isLoading = it.loading
                        )
                    }
                    is NetworkResult.Success -> {
                        mutableAboOverviewState.value = AboOverviewState(
                            aboUnlinked = Unit,
                            toastMessageResId = R.string.abo_unlinking_successful
                        )
                    }
                    is NetworkResult.Error -> {
                        // The retry calls unlinkAbo again, which launches a new coroutine and a
                        // fresh use case call rather than resuming this flow.
                        handleError(it.throwable) {
                            unlinkAbo(selectedAboType)
                        }
                    }
                }
            }
        }
    }

    /**
     * Network exceptions get a full-screen error that can be retried, while any other failure
     * turns loading off and shows the unknown-error dialog text.
     */
    private fun handleError(throwable: Throwable, doOnRetry: () -> Unit) {
        if (throwable.isNetworkException()) {
            postFullscreenError(throwable) {
                doOnRetry()
            }
        } else {
            mutableAboOverviewState.postValue(
                AboOverviewState(
                    isLoading = false,
                    dialogTextRes = R.string.abo_unknown_error
                )
            )
        }
    }

    /**
     * The retry lambda is wrapped in an OnRetry object so the error view can call it, and
     * isLoading stays null in this state.
     */
    private fun postFullscreenError(error: Throwable, doOnRetry: () -> Unit) {
        mutableAboOverviewState.postValue(
            AboOverviewState(
                fullscreenErrorData = FullScreenErrorData(
                    throwable = error,
                    onRetry = object : OnRetry { override fun retry() = doOnRetry() }
                )
            )
        )
    }
}

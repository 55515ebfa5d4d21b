/*
 * Drives a web detail screen for one parking space through events. On creation it collects the
 * customer id into a UserId header. OnInit builds the link on the default dispatcher from the id,
 * dark mode and app language, then sets url with loading on. The web view reports OnLoading,
 * OnSuccess and OnWebError back. Retry reloads the same url.
 */
package de.syrozo.nuernbergmobil.disruption.view.model.pdk

import de.torvero.common.disruption.delegate.DisruptionDelegate
import de.torvero.common.util.DispatcherProvider
import de.torvero.easymobil.ticketing.ui.core.mvi.BaseViewModel
import de.syrozo.core.pdk.usecase.GetPdkDetailLink
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetCustomerId
import de.syrozo.nuernbergmobil.disruption.view.ui.util.SystemSettings
import javax.inject.Inject
import kotlinx.coroutines.delay

class PdkDetailsViewModel @Inject constructor(
    private val getCustomerId: GetCustomerId,
    private val systemSettings: SystemSettings,
    private val getLink: GetPdkDetailLink,
    private val disruptionDelegate: DisruptionDelegate,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel<PdkDetailsContract.State, PdkDetailsContract.Event, PdkDetailsContract.Effect>() {

    init {
        launch {
            // Each emitted id replaces the whole map, so headers only ever hold the UserId entry.
            getCustomerId().collect { accountInfoId ->
                updateState {
                    it.copy(
                        headers = mapOf(
                            "UserId" to accountInfoId.toString()
                        )
                    )
                }
            }
        }
    }

    override fun initialState(): PdkDetailsContract.State {
        return PdkDetailsContract.State(
            url = null,
            isLoading = false,
            isError = false,
            parkingSpaceId = -1,
            headers = emptyMap()
        )
    }

    override fun handleEvents(event: PdkDetailsContract.Event) {
        when (event) {
            is PdkDetailsContract.Event.OnInit -> {
                createUrl(parkingSpaceId = event.parkingSpaceId)
            }

            is PdkDetailsContract.Event.OnRefresh -> renderRetry()
            is PdkDetailsContract.Event.OnLoading -> renderLoading(isLoading = event.isLoading)
            PdkDetailsContract.Event.OnSuccess -> renderSuccess()
            PdkDetailsContract.Event.BackpressClicked -> navigateUp()
            PdkDetailsContract.Event.OnWebError -> renderError()
        }
    }

    private fun navigateUp() {
        launch {
            disruptionDelegate.up()
        }
    }

    private fun renderSuccess() {
        updateState { it.copy(isLoading = false, isError = false) }
    }

    private fun renderLoading(isLoading: Boolean) {
        updateState { it.copy(isLoading = isLoading) }
    }

    private fun renderRetry() {
        // Captures url, sets it to null, then restores it after 200 ms, so url passes through null
        // instead of being set to an equal value; if no link exists yet, both steps leave it null.
        launch {
            val url = currentState().url
            renderLink(null)
            delay(200)
            renderLink(url)
        }
    }

    private fun renderLink(url: String?) {
        // Loading is set true even for a null url; only OnLoading(false), OnSuccess or OnWebError
        // clear it.
        renderLoading(true)
        updateState { it.copy(url = url) }
    }

    private fun renderError() {
        // isError stays true until OnSuccess resets it; a retry alone does not clear it.
        renderLoading(false)
        updateState { it.copy(isError = true) }
        setEffect { PdkDetailsContract.Effect.ShowWebViewError }
    }

    private fun createUrl(parkingSpaceId: Int) {
        launch(dispatcherProvider.default) {
            updateState { it.copy(parkingSpaceId = parkingSpaceId) }
            // Theme and language are read once here, so later setting changes do not rebuild the
            // link.
            val isDarkTheme = systemSettings.isDarkMode.value
            val locale = systemSettings.appLanguage.value
            val link = getLink(parkingSpaceId, isDarkTheme, locale)
            renderLink(link)
        }
    }
}

/*
 * Builds the Compose content for a Fragment that shows the details of one parking space, given its
 * id, using a Hilt-provided PdkDetailsViewModel. The view model's state is collected and drawn by
 * PdkDetailsView. User actions go back to the view model as PdkDetailsContract events: opening the
 * screen, pulling to refresh and navigating up. One-off effects travel on a separate flow that
 * EffectHandling turns into a local error-dialog flag.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import de.syrozo.core.common.compose.system.composeView
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.core.util.ObserveAsEvents
import de.syrozo.nuernbergmobil.disruption.view.model.pdk.PdkDetailsContract
import de.syrozo.nuernbergmobil.disruption.view.model.pdk.PdkDetailsViewModel
import de.syrozo.nuernbergmobil.disruption.view.ui.composables.ErrorDialog
import de.syrozo.nuernbergmobil.disruption.view.ui.composables.NMobilAppBar
import de.syrozo.nuernbergmobil.disruption.view.ui.composables.UiText
import de.syrozo.nuernbergmobil.disruption.view.ui.theme.NMobilTheme

import kotlinx.coroutines.flow.Flow

@OptIn(ExperimentalMaterialApi::class)
fun Fragment.PdkDetailsScreen(parkingSpaceId: Int) =
    composeView {
        val viewModel = hiltViewModel<PdkDetailsViewModel>()
        // Seeding with initialState() gives the first frame a value before the flow emits, and
        // collection pauses while the lifecycle is below STARTED.
        val state by viewModel.state.collectAsStateWithLifecycle(
            initialValue = viewModel.initialState()
        )

        // The spinner follows state.isLoading, so it keeps showing until the view model reports
        // loading done; pulling only sends OnRefresh.
        val pullToRefreshState = rememberPullRefreshState(state.isLoading, onRefresh = {
            viewModel.onEvent(PdkDetailsContract.Event.OnRefresh)
        })

        NMobilTheme {
            Scaffold(
                topBar = {
                    NMobilAppBar(
                        title = UiText.StringResource(R.string.pdk_details_title),
                        navigateUp = { viewModel.onEvent(PdkDetailsContract.Event.BackpressClicked) }
                    )
                }
            ) {
                EffectHandling(viewModel.effect, viewModel::onEvent)

                // Load the parking space once it is shown
                LaunchedEffect(parkingSpaceId) {
                    // Because the effect is keyed on parkingSpaceId, OnInit is sent again only
                    // when the id changes, not on ordinary recompositions.
                    viewModel.onEvent(PdkDetailsContract.Event.OnInit(parkingSpaceId))
                }

                // Applying the Scaffold's inner padding keeps the content below the top bar.
                PdkDetailsView(
                    modifier = Modifier.padding(it),
                    pullToRefreshState = pullToRefreshState,
                    state = state
                )
            }
        }
    }

@Composable
fun EffectHandling(effect: Flow<PdkDetailsContract.Effect>, onEvent: (PdkDetailsContract.Event) -> Unit) {
    // The flag lives in remember, so it survives recomposition but not a configuration change.
    var showError by remember { mutableStateOf(false) }

    if (showError) {
        // Both buttons reset showError, so the dialog closes whichever choice is made. Cancel, like
        // a back press, leaves the page; try again reloads it.
        stringResource(R.string.web_view_error).ErrorDialog(
            ok = stringResource(R.string.cancel),
            cancel = stringResource(R.string.try_again),
            onOk = {
                onEvent(PdkDetailsContract.Event.BackpressClicked)
                showError = false
            },
            onCancel = {
                onEvent(PdkDetailsContract.Event.OnRefresh)
                showError = false
            }
        )
    }

    ObserveAsEvents(effect) {
        when (it) {
            PdkDetailsContract.Effect.ShowWebViewError -> {
                // A second error while the dialog is open changes nothing, since the flag is
                // already true.
                showError = true
            }
        }
    }
}

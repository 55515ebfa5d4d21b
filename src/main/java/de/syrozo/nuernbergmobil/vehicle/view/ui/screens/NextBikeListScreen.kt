/*
 * Creates a Fragment's Compose view that gets NextBikeListViewModel from Hilt and turns its
 * ShowError effects into an error dialog, held in remembered state until the user confirms.
 */
package de.syrozo.nuernbergmobil.vehicle.view.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.compose.hiltViewModel

import de.syrozo.core.common.compose.system.composeView
import de.syrozo.nuernbergmobil.core.util.ObserveAsEvents
import de.syrozo.nuernbergmobil.disruption.view.ui.composables.ErrorDialog
import de.syrozo.nuernbergmobil.vehicle.view.model.nextbike_viewmodel.NextBikesContract
import de.syrozo.nuernbergmobil.vehicle.view.model.nextbike_viewmodel.NextBikeListViewModel

import kotlinx.coroutines.flow.Flow

fun Fragment.nextBikeListScreen(): ComposeView =
    composeView {
        val viewModel: NextBikeListViewModel = hiltViewModel()
        // The !! throws if composeView returns null.
        EffectHandling(viewModel.effect)
    }!!

@Composable
private fun EffectHandling(
    effectFlow: Flow<NextBikesContract.Effect>,
) {
    // Holds the error to show; cleared when the dialog is dismissed
    val state = remember { mutableStateOf<Throwable?>(null) }
    // A new ShowError that arrives while a dialog is visible replaces the held throwable, so only
    // the latest error is shown.
    state.value?.let { throwable ->
        throwable.ErrorDialog(
            onOk = { state.value = null },
        )
    }

    // Each collected effect writes to state, which recomposes this function and shows the dialog
    // above.
    ObserveAsEvents(effectFlow) { effect ->
        when (effect) {
            is NextBikesContract.Effect.ShowError -> state.value = effect.throwable
        }
    }
}

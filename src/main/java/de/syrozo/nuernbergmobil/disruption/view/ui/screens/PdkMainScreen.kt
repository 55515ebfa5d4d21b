/*
 * Builds a fragment's Compose UI: it gets PdkMainViewModel through Hilt, collects its state with
 * lifecycle awareness, and passes state, the event handler and the effect stream to PdkMainContent
 * inside NMobilTheme. While the composition lives, a lifecycle observer sends OnRefresh on each
 * resume.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui.screens

import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import de.syrozo.core.common.compose.system.composeView
import de.syrozo.nuernbergmobil.disruption.view.model.pdk.PdkContract
import de.syrozo.nuernbergmobil.disruption.view.model.pdk.PdkMainViewModel
import de.syrozo.nuernbergmobil.disruption.view.ui.theme.NMobilTheme

fun Fragment.PdkMainScreen(): ComposeView? = composeView(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed) {
    val viewModel = hiltViewModel<PdkMainViewModel>()
    // Until the flow emits, the screen shows initialState(), and collection pauses while the
    // lifecycle is below STARTED.
    val state by viewModel
        .state
        .collectAsStateWithLifecycle(initialValue = viewModel.initialState())
    val effect = viewModel.effect

    NMobilTheme {
        PdkMainContent(state, viewModel::onEvent, effect)
    }

    DisposableEffect(Unit) {
        // Refresh the data every time the fragment resumes
        val observer = object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                viewModel.onEvent(PdkContract.Event.OnRefresh)
            }
        }
        // An observer added to an already resumed lifecycle gets onResume at once, so a refresh
        // also fires on first composition.
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}

/*
 * Collects a flow on the main thread only while the current lifecycle owner is started, handing
 * each value to onEvent. Collection is cancelled on stop and relaunched on the next start, and the
 * observer is removed when the composable leaves composition.
 */
package de.syrozo.nuernbergmobil.core.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@Composable
fun <T> ObserveAsEvents(flow: Flow<T>, onEvent: (T) -> Unit) {
    val lifecycle = LocalLifecycleOwner.current

    // Keyed on Unit, so the observer keeps the flow and onEvent from the first composition; later
    // arguments are not picked up.
    DisposableEffect(Unit) {
        val observer = object : DefaultLifecycleObserver {
            private var job: Job? = null

            override fun onStart(owner: LifecycleOwner) {
                // Cancelling any earlier job first means two collectors never run at once.
                job?.cancel()
                // Main.immediate runs the collector right away when already on the main thread,
                // instead of posting it.
                job = lifecycle.lifecycleScope.launch(Dispatchers.Main.immediate) {
                    flow.collect { onEvent(it) }
                }
            }

            override fun onStop(owner: LifecycleOwner) {
                job?.cancel()
                job = null
            }
        }
        lifecycle.lifecycle.addObserver(observer)
        onDispose { lifecycle.lifecycle.removeObserver(observer) }
    }
}

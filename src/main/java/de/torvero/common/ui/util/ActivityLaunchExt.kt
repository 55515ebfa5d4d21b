package de.torvero.common.ui.util

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects [flow] while the activity is started; collection stops when it goes below that and
 * ends with the activity.
 */
fun <T> AppCompatActivity.safeLaunchInActivity(flow: Flow<T>, onEachState: suspend (T) -> Unit = {}): Job =
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { onEachState(it) }
        }
    }

package de.torvero.common.ui.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects [flow] while the fragment's view is at least in [state]; collection stops when the
 * view goes below it and ends with the view, so no value reaches a destroyed view.
 */
fun <T> Fragment.safeLaunchInFragment(
    state: Lifecycle.State,
    flow: Flow<T>,
    onEachState: suspend (T) -> Unit = {}
): Job = viewLifecycleOwner.lifecycleScope.launch {
    viewLifecycleOwner.repeatOnLifecycle(state) {
        flow.collect { onEachState(it) }
    }
}

/**
 * Collects [flow] while the fragment's view is started.
 */
fun <T> Fragment.safeLaunchInFragment(flow: Flow<T>, onEachState: suspend (T) -> Unit = {}): Job =
    safeLaunchInFragment(Lifecycle.State.STARTED, flow, onEachState)

@JvmName("safeLaunchInFragmentOf")
fun <T> safeLaunchInFragment(
    fragment: Fragment,
    flow: Flow<T>,
    onEachState: suspend (T) -> Unit = {}
): Job = fragment.safeLaunchInFragment(flow, onEachState)

/**
 * Runs [block] each time the fragment's view is started, cancelling it when the view stops.
 */
fun safeLaunchInFragment(fragment: Fragment, block: suspend CoroutineScope.() -> Unit): Job =
    fragment.viewLifecycleOwner.lifecycleScope.launch {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }

/**
 * Runs [block] in the fragment's own lifecycle, not its view's, while the fragment is created.
 */
fun safeLaunchInFragmentOnCreate(fragment: Fragment, block: suspend CoroutineScope.() -> Unit): Job =
    fragment.lifecycleScope.launch {
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED, block)
    }

/**
 * Runs [block] each time this fragment's view is started, cancelling it when the view stops.
 */
@JvmName("safeLaunchInFragmentOnView")
fun Fragment.safeLaunchInFragment(block: suspend CoroutineScope.() -> Unit): Job =
    safeLaunchInFragment(this, block)

/**
 * Collects [flow] while the fragment's view is resumed.
 */
fun <T> safeLaunchOnResume(
    fragment: Fragment,
    flow: Flow<T>,
    onEachState: suspend (T) -> Unit = {}
): Job = fragment.safeLaunchInFragment(Lifecycle.State.RESUMED, flow, onEachState)

@file:JvmName("ErrorFlowCollectorKt")

package de.rendavia.mobility.core.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import de.rendavia.mobility.core.getComponentGetter
import de.rendavia.mobility.core.utils.Event
import kotlinx.coroutines.flow.Flow

/**
 * Only the fragment overloads fall back to this key; the activity overloads require an explicit
 * one.
 */
private const val DEFAULT_REQUEST_KEY = "de.rendavia.mobility.core.ui.ERROR_HANDLING"

/**
 * Creates an [ErrorFlowCollector] for a `flow` with [Event]-wrapped [Throwable]s which
 * will be automatically started.
 */
fun Fragment.errorFlowCollector(
    flow: Flow<Event<Throwable>>,
    requestKey: String = DEFAULT_REQUEST_KEY,
    onErrorHandled: (handlingResultBundle: Bundle) -> Unit = {},
) {
    // The fixed flow is wrapped in a lambda, so every view lifecycle collects the same flow
    // instance.
    errorFlowCollector(
        flow = { flow },
        requestKey = requestKey,
        onErrorHandled = onErrorHandled,
    )
}

/**
 * Creates an [ErrorFlowCollector] for a `flow` with [Event]-wrapped [Throwable]s which
 * will be automatically started.
 */
fun Fragment.errorFlowCollector(
    flow: () -> Flow<Event<Throwable>>,
    requestKey: String = DEFAULT_REQUEST_KEY,
    onErrorHandled: (handlingResultBundle: Bundle) -> Unit = {},
) {
    // requireContext throws if the fragment is not attached, so this must be called while it is
    // attached.
    val handlingComponent: ExceptionHandlingUiComponent =
        getComponentGetter().getComponent(requireContext(), ExceptionHandlingUiComponent::class.java)
    ErrorFlowCollector(
        flow,
        childFragmentManager,
        { findNavController() },
        requestKey,
        onErrorHandled,
        handlingComponent,
    ).start(this)
}

/**
 * Creates an [ErrorFlowCollector] for a `flow` with [Event]-wrapped [Throwable]s which
 * will be automatically started.
 */
fun FragmentActivity.errorFlowCollector(
    flow: Flow<Event<Throwable>>,
    navController: () -> NavController,
    requestKey: String,
    onErrorHandled: (handlingResultBundle: Bundle) -> Unit = {},
) {
    errorFlowCollector(
        flow = { flow },
        navController = navController,
        requestKey = requestKey,
        onErrorHandled = onErrorHandled,
    )
}

/**
 * Creates an [ErrorFlowCollector] for a `flow` with [Event]-wrapped [Throwable]s which
 * will be automatically started.
 */
fun FragmentActivity.errorFlowCollector(
    flow: () -> Flow<Event<Throwable>>,
    navController: () -> NavController,
    requestKey: String,
    onErrorHandled: (handlingResultBundle: Bundle) -> Unit = {},
) {
    val handlingComponent: ExceptionHandlingUiComponent =
        getComponentGetter().getComponent(this, ExceptionHandlingUiComponent::class.java)
    ErrorFlowCollector(
        flow,
        supportFragmentManager,
        navController,
        requestKey,
        onErrorHandled,
        handlingComponent,
    ).start(this)
}

internal const val KEY_RECOVER_ACTION = "de.rendavia.mobility.core.ui.RECOVER_ACTION"

/**
 * Returns null when the key is absent; a value of another type makes the cast throw.
 */
fun Bundle.getErrorRecoverAction() =
    getSerializable(KEY_RECOVER_ACTION) as RecoverAction?

/**
 * Returns a copy of this bundle, or a new empty bundle if it is null.
 */
internal fun Bundle?.safeCopy(): Bundle = if (this != null) Bundle(this) else Bundle()

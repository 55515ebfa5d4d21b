package de.rendavia.mobility.core.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import de.rendavia.mobility.core.exceptionhandling.ExceptionUiHandler
import de.rendavia.mobility.core.exceptionhandling.HandleResult
import de.rendavia.mobility.core.utils.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * [ErrorFlowCollector] takes care of handling errors emitted by a `Flow<Throwable>`.
 * The `Flow` must emit its errors wrapped in an [Event] and these must be consumed somewhere
 * in order to be handled once.
 *
 * Errors can be handled in different ways depending on the implemented [ExceptionUiHandler]s of the
 * app.
 * The possible [HandleResult]s are [HandleResult.Navigation] or [HandleResult.DialogError], in case
 * the error cannot be handled in any specific way.
 * The [ErrorDialogFragment] gets shown to display an error dialog.
 *
 * The flow is collected in the lifecycle scope of the activity or, for a fragment, in the
 * lifecycle scope of its view lifecycle owner.
 *
 * @property flow The flow with [Event]-wrapped [Throwable]s to handle.
 * @property childFragmentManager A child fragment manager for error dialogs.
 * @property navControllerProvider A lambda for getting a [NavController] for error navigation.
 * @property requestKey A request key to be used for handling results received from the
 * [ErrorDialogFragment] or any other [ExceptionUiHandler].
 * @property onErrorHandled The callback to be invoked once an error has been handled.
 * @property handlingComponent A [ExceptionHandlingUiComponent] which contains the [ExceptionUiHandler]s
 * which can handle errors.
 */
internal class ErrorFlowCollector(
    private val flow: () -> Flow<Event<Throwable>>,
    private val childFragmentManager: FragmentManager,
    private val navControllerProvider: () -> NavController,
    private val requestKey: String,
    private val onErrorHandled: (handlingResultBundle: Bundle) -> Unit = {},
    private val handlingComponent: ExceptionHandlingUiComponent,
) {
    // The listener on the activity's supportFragmentManager is tied to the activity, so it is
    // removed when the activity is destroyed.
    fun start(activity: FragmentActivity) {
        activity.registerResultListener(
            activity.supportFragmentManager,
            requestKey,
            onErrorHandled,
        )
        startInLifecycleScope(activity)
    }

    // Results can arrive on the fragment's own child manager or on its parent manager, so a
    // listener is registered on both.
    fun start(fragment: Fragment) {
        fragment.registerResultListener(
            fragment.childFragmentManager,
            requestKey,
            onErrorHandled,
        )
        // The parent listener is set again on every ON_START. A later registration for the same
        // key on that manager replaces the earlier one.
        fragment.lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_START) {
                    fragment.registerResultListener(
                        fragment.parentFragmentManager,
                        requestKey,
                        onErrorHandled,
                    )
                }
            },
        )

        // A recreated view brings a new view lifecycle owner. Each owner starts its own
        // collection, which is cancelled when that view is destroyed.
        fragment.viewLifecycleOwnerLiveData.observe(fragment) {
            startInLifecycleScope(it)
        }
    }

    private fun startInLifecycleScope(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.collectErrors()
        }
    }

    private suspend fun LifecycleOwner.collectErrors() {
        val collector = ErrorEventCollector(this@ErrorFlowCollector)

        // flow() is invoked for every collection, so each view lifecycle gets whatever flow the
        // lambda returns at that time.
        flow().collect(collector)
    }

    private fun LifecycleOwner.registerResultListener(
        fragmentManager: FragmentManager,
        requestKey: String,
        onErrorHandled: (handlingResultBundle: Bundle) -> Unit,
    ) {
        // The listener is bound to this owner, so it stops receiving results once the owner is
        // destroyed.
        fragmentManager.setFragmentResultListener(
            requestKey,
            this,
        ) { _, bundle -> onErrorHandled(bundle) }
    }

    /**
     * Handles a single [Throwable] and navigates to an error destination or shows a dialog to
     * display the error.
     * @param throwable The [Throwable] to handle.
     */
    internal fun handleThrowable(throwable: Throwable) {
        Timber.tag("ErrorFlowCollector").w(throwable)

        // Handlers are asked in order and the first non-null result wins. If none matches, a
        // dialog showing throwable.toString() is used.
        val handler = handlingComponent.orderedExceptionHandlers
            .firstNotNullOfOrNull { it.handleException(throwable) }
                ?: HandleResult.DialogError(
                    descriptionText = throwable.toString(),
                    throwable = throwable,
                )
        when (handler) {
            is HandleResult.DialogError -> {
                childFragmentManager.beginTransaction().apply {
                    // Any dialog still showing under the same tag is removed in the same
                    // transaction, so at most one error dialog is visible.
                    childFragmentManager.findFragmentByTag(TAG_ERROR_DIALOG)?.let { remove(it) }
                    val errorDialogFragment = ErrorDialogFragment()
                    errorDialogFragment.arguments = Bundle().apply {
                        // The dialog gets the same request key the result listeners wait on, so
                        // its result reaches onErrorHandled.
                        putString("de.rendavia.mobility.core.ui.REQUEST_KEY", requestKey)
                        putParcelable(ErrorDialogFragment.EXTRA_HANDLE_RESULT, handler)
                    }

                    errorDialogFragment.show(this, TAG_ERROR_DIALOG)
                }
            }

            is HandleResult.Navigation -> {
                // The handler's args are copied so that adding the request key does not change
                // them. Null args yield an empty bundle.
                val bundle = handler.args.safeCopy()
                bundle.putString("de.rendavia.mobility.core.ui.REQUEST_KEY", requestKey)
                navControllerProvider().navigate(handler.navId, bundle)
            }
        }
    }

    companion object {
        /**
         * Resolves to "de.rendavia.mobility.core.ui.ErrorFlowCollector.ERROR_DIALOG".
         */
        private val TAG_ERROR_DIALOG = ErrorFlowCollector::class.java.name + ".ERROR_DIALOG"
    }
}

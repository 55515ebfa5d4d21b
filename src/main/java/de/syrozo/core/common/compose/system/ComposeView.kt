/*
 * Builds a ComposeView hosting the given composable content; by default its composition is
 * disposed when the owning lifecycle is destroyed. The Fragment variant passes its context on to
 * the LifecycleOwner variant.
 */
package de.syrozo.core.common.compose.system

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

/**
 * Returns null when the fragment has no context, so callers must handle a missing view.
 */
fun Fragment.composeView(
    strategy: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnLifecycleDestroyed(this),
    content: @Composable () -> Unit
) = context?.let {
    (this as LifecycleOwner).composeView(it, strategy, content)
}


fun LifecycleOwner.composeView(
    context: Context,
    strategy: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnLifecycleDestroyed(this),
    content: @Composable () -> Unit
) = ComposeView(context).apply {
    setViewCompositionStrategy(strategy)
    setContent(content)
}

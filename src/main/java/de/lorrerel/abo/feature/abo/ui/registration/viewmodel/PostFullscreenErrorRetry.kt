/*
 * Adapts a plain lambda to the OnRetry interface, running it whenever retry is called.
 */
package de.lorrerel.abo.feature.abo.ui.registration.viewmodel

import de.lorrerel.shared.utils.customviews.loadingswitcher.OnRetry

class PostFullscreenErrorRetry(private val onRetry: () -> Unit) : OnRetry {
    override fun retry() {
        onRetry()
    }
}

/*
 * Implements the navigation contract by writing one debug log line through Timber.
 */
package de.lorrerel.bmm.firmenkonto.navigation

import timber.log.Timber

internal class BmmNavigationManagerImpl : BmmNavigationManager {

    override fun logKoinInitialized() {
        Timber.d("blablablabla koin initialized successfully")
    }
}

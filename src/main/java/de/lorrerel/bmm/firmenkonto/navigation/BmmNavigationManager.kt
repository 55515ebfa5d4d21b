package de.lorrerel.bmm.firmenkonto.navigation

/**
 * Navigation contract exposing logKoinInitialized; BmmNavigationManagerImpl is the internal implementation.
 */
interface BmmNavigationManager {

    fun logKoinInitialized()
}

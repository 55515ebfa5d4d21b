package de.lorrerel.bmm.firmenkonto.navigation

/**
 * Navigation contract exposing blabla; BmmNavigationManagerImpl is the internal implementation.
 */
interface BmmNavigationManager {

    fun blabla()
}

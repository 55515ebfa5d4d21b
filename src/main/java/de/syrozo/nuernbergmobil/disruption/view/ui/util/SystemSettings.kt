package de.syrozo.nuernbergmobil.disruption.view.ui.util

import kotlinx.coroutines.flow.StateFlow

/**
 * Provides access to system preferences.
 * Having this interface allows us to put all code that listens to configuration changes in one place and then use flows to be notified for changes.
 */
interface SystemSettings {
    /**
     * A StateFlow always holds a current value, so collectors receive it immediately.
     */
    val isDarkMode: StateFlow<Boolean>
    val systemLanguage: StateFlow<String>
    val appLanguage: StateFlow<String>
}

/*
 * Holds dark mode, system language and app language as StateFlows that others can observe. Each
 * flow starts from the configuration at construction. A receiver registered in init for
 * configuration-change broadcasts re-reads all three values. StateFlow drops a value equal to the
 * current one, so collectors only see real changes.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SystemSettingsImpl @Inject constructor(@ApplicationContext private val context: Context) : SystemSettings {

    val _isDarkMode = MutableStateFlow(currentDarkMode())
    private val _systemLanguage = MutableStateFlow(readSystemLanguage())
    private val _appLanguage = MutableStateFlow(readAppLanguage())

    override val isDarkMode: StateFlow<Boolean> get() = _isDarkMode
    override val systemLanguage: StateFlow<String> get() = _systemLanguage
    override val appLanguage: StateFlow<String> get() = _appLanguage
    /**
     * The mask isolates the night bits of uiMode, so both NIGHT_NO and undefined give false.
     */
    private fun currentDarkMode() = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    /**
     * The first locale in the list is the user's top-ranked system language.
     */
    private fun readSystemLanguage() = context.resources.configuration.locales[0].language
    private fun readAppLanguage() = Locale.getDefault().language

    private val configurationChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            _isDarkMode.value = currentDarkMode()
            _systemLanguage.value = readSystemLanguage()
            _appLanguage.value = readAppLanguage()
        }
    }

    /**
     * Property initializers run in declaration order before this block, so the receiver already
     * exists when it is registered. It is registered on the application context.
     */
    init {
        val filter = IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED)
        context.registerReceiver(configurationChangeReceiver, filter)
    }
}

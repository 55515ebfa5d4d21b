/*
 * Hosts the app's UI, starts MainActivityViewModel, passes Google Pay activity results to
 * GooglePayViewModel and forwards new intents to a MainFragment found in the fragment tree. Any
 * configuration change handled here restarts the whole process.
 */
package de.torvero.vag.main

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity

import dagger.hilt.android.AndroidEntryPoint

import de.torvero.vag.R
import de.torvero.vag.databinding.MainActivityBinding
import com.jakewharton.processphoenix.ProcessPhoenix
import de.syrozo.nuernbergmobil.ticketing.view.model.GooglePayViewModel

import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    private var mainFragment: MainFragment? = null
    private fun getMainFragment(): MainFragment? {
        if (mainFragment == null) {
            // The search looks only at the first child of the first top-level fragment, and the
            // result is cached once found.
            val fragment = supportFragmentManager.fragments.firstOrNull()?.childFragmentManager?.fragments?.firstOrNull()
            if (fragment is MainFragment) {
                mainFragment = fragment
            }
        }
        return mainFragment
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        MainActivityBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<MainActivityViewModel>()
    private val googlePayViewModel by viewModels<GooglePayViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies to every view inflated
        // afterwards.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Touches are dropped while another window covers this one.
        binding.root.filterTouchesWhenObscured = true
        viewModel.start()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        googlePayViewModel.onActivityResult(
            requestCode = requestCode,
            resultCode = resultCode,
            data = data
        ) {
            it.startResolutionForResult(
                this,
                0
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent returning the newest intent after the fragment is notified.
        setIntent(intent)
        getMainFragment()?.onNewIntent()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applicationContext?.apply {
            // Restarting is skipped inside ProcessPhoenix's own helper process, so the restart
            // cannot set off a second one.
            if (!ProcessPhoenix.isPhoenixProcess(this)) {
                ProcessPhoenix.triggerRebirth(this)
            }
        }
    }
}

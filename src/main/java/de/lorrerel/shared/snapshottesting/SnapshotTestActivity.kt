package de.lorrerel.shared.snapshottesting

import android.content.res.Configuration
import android.util.DisplayMetrics
import android.view.View
import androidx.activity.ComponentActivity
import timber.log.Timber

/**
 * This class must be used for modified font scale testing.
 * Run your tests for modified font scale on this activity, passing the desired
 * [FontSize] as the "font-size" extra of the launch intent.
 *
 * If test run on real device separately from other instrumentation tests
 * then make sure that you returned real font scale settings to the activity after tests.
 * Last time when activity will destroy after test with real font scale settings is good point to do this.
 * (update activity font scale on 'onDestroy' method in that case)
 */
class SnapshotTestActivity : ComponentActivity() {

    private val fontSize: FontSize by lazy {
        // With no extras or no "font-size" entry, this falls back to Normal, scale 1.
        intent?.extras?.getParcelable("font-size")
            ?: FontSize.Normal
    }

    override fun setContentView(view: View?) {
        Timber.d("SnapshotTestActivity fontSize: %s", fontSize)

        // Runs on every setContentView(View) call, before the view is attached.
        updateActivityFontSize(fontSize.value)
        super.setContentView(view)
    }

    override fun onDestroy() {
        // Resets the font scale to 1 when the activity is destroyed, as the class comment asks for
        // real devices.
        updateActivityFontSize(1f)
        super.onDestroy()
    }

    @Suppress("DEPRECATION")
    private fun updateActivityFontSize(fontScale: Float) {
        // Works on a copy, so the live configuration changes only when updateConfiguration applies
        // it.
        val configuration = Configuration(resources.configuration).apply {
            this.fontScale = fontScale
        }

        val displayMetrics = DisplayMetrics()
        val windowManager = windowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        displayMetrics.scaledDensity = configuration.fontScale * displayMetrics.density

        resources.updateConfiguration(configuration, displayMetrics)
    }

}

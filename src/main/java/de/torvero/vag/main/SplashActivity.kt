/*
 * Shows a splash layout through view binding, then after a delay launches MainActivity and
 * finishes itself, while onDestroy cancels the pending launch.
 */
package de.torvero.vag.main

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import de.torvero.vag.databinding.ActivitySplashBinding

class SplashActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySplashBinding
    /**
     * The same handler must post and cancel, so onDestroy can remove the delayed launch.
     */
    private val splashHandler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Show the splash screen for one second, then open the main screen
        splashHandler.postDelayed({
            startActivity(Intent(this, MainActivity::class.java))
            // Finishing takes the splash off the back stack, so Back from the main screen does not
            // return here.
            finish()
        }, 1000)
    }

    override fun onDestroy() {
        // A null token clears every pending callback, so leaving early never opens the main screen
        // afterwards.
        splashHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}

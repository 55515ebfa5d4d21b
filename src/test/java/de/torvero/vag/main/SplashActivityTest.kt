/*
 * Checks when the splash activity opens MainActivity, and that it finishes itself when it does. It
 * also checks that turning the device during the splash's second still opens the main screen only
 * once. The main looper's clock is advanced by hand, so the timing is exact.
 */
package de.torvero.vag.main

import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun theSplashOpensTheMainScreenAfterASecondAndLeavesTheBackStack() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())

        // 900 ms is short of the delay, so nothing may have started yet and the splash must still
        // be alive.
        looper.idleFor(Duration.ofMillis(900))
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(splash.isFinishing)

        // Another 200 ms brings the clock to 1100 ms, past the delay.
        looper.idleFor(Duration.ofMillis(200))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun aSplashTurnedDuringItsSecondOpensTheMainScreenOnce() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val looper = shadowOf(Looper.getMainLooper())

        looper.idleFor(Duration.ofMillis(500))
        controller.recreate()
        // The recreate comes at 500 ms; 1100 ms more (1600 in all) is past a delay counted from
        // either the first or the recreated instance.
        looper.idleFor(Duration.ofMillis(1100))

        // The application's shadow is read rather than an activity's. Each nextStartedActivity
        // call takes one start off the queue, so the null second read proves there was a single
        // start.
        val started = shadowOf(RuntimeEnvironment.getApplication())
        assertEquals(MainActivity::class.java.name, started.nextStartedActivity?.component?.className)
        assertNull(started.nextStartedActivity)
    }
}

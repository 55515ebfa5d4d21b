/*
 * Checks that the tutorial switches set through one TutorialSettingVM are seen by a fresh view
 * model on a new repository, as the next screen would read them. The repository writes off the
 * caller's thread, so the test first polls a separate repository for up to ten seconds. Between
 * checks it runs the main looper and sleeps. Only then does it build the second view model.
 */
package de.syrozo.nuernbergmobil.account

import android.os.Looper
import de.syrozo.nuernbergmobil.account.domain.TutorialSettingRepositoryImpl
import de.syrozo.nuernbergmobil.account.domain.TutorialSettingVM
import de.torvero.common.util.DispatcherProviderImpl
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Tutorial settings: the switches are kept in the "tutorial_setting" preferences for the next screen. */
@RunWith(RobolectricTestRunner::class)
class TutorialSettingTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun switchesAreKeptForTheNextScreen() {
        val first = TutorialSettingVM(TutorialSettingRepositoryImpl(context, DispatcherProviderImpl()))
        assertFalse(first.state.value.isOnboardingChecked)
        first.setOnboardingChecked(true)
        first.setFirstStepChecked(true)

        // The writes are committed off the caller's thread; the next screen opens once they are kept.
        val kept = TutorialSettingRepositoryImpl(context, DispatcherProviderImpl())
        // The loop ends silently when time runs out; the assertions below then report whichever
        // switch was not kept.
        val end = System.currentTimeMillis() + 10_000
        while (!(kept.isOnboardingChecked() && kept.isFirstStepChecked()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
        val next = TutorialSettingVM(TutorialSettingRepositoryImpl(context, DispatcherProviderImpl()))
        assertTrue(next.state.value.isOnboardingChecked)
        assertTrue(next.state.value.isFirstStepChecked)
    }
}

package de.syrozo.nuernbergmobil.main

import de.syrozo.nuernbergmobil.main.view.ui.MessageOfTheDayBoardingFragment
import de.torvero.vag.AppApplication
import de.torvero.vag.start.StartApp
import jonathanfinerty.once.Once
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The message of the day over the app's start: "don't show again" keeps it away on the next start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppApplication::class, instrumentedPackages = ["com.mapbox.mapboxsdk"])
class MessageOfTheDayTest {

    companion object {
        @JvmField
        @ClassRule
        val server = StartApp.ServerRule()
    }

    @Test
    fun theMessageValidNowIsShownUntilTheUserAsksNotToSeeItAgain() {
        // The app's own onboarding was seen on an earlier start; from then on the start checks the message of the day.
        Once.markDone("new_onboarding")
        val first = InApp()
        first.waitFor("the message of the day") { first.fragments().any { it is MessageOfTheDayBoardingFragment && it.isResumed } }
        first.shown<MessageOfTheDayBoardingFragment>().binding.run {
            assertEquals("Neue App-Version", title.text.toString())
            checkDoNotShowAgain.isChecked = true
            next.performClick()
        }
        first.settle()
        assertTrue(first.fragments().none { it is MessageOfTheDayBoardingFragment })
        assertTrue(Once.beenDone(Once.THIS_APP_INSTALL, "motd_2"))

        val next = InApp()
        next.settle(1_500)
        assertTrue("the message stays away", next.fragments().none { it is MessageOfTheDayBoardingFragment })
    }
}

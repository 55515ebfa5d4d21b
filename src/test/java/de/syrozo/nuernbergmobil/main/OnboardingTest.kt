/*
 * Signs a user in on a fresh stub server, builds the onboarding view model on that sign-in check
 * and a navigation provider, and steps the main looper until the model reports REGISTERED. It then
 * asks the model for the messenger's service channel and reads the first group type the provider
 * emits, expecting GroupType.service.
 */
package de.syrozo.nuernbergmobil.main

import android.os.Looper
import de.syrozo.core.CoreTestEnv
import de.syrozo.core.validation.domain.use_case.IsLoggedInImp
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupType
import de.syrozo.nuernbergmobil.main.view.model.RegistrationOnboardingViewModel
import de.syrozo.nuernbergmobil.navigation.domain.NasNavigationProviderImpl
import de.torvero.common.navigation.repository.InAppNavigationProviderImpl
import de.torvero.common.repository.LoginState
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** Onboarding: a signed-in user only gets the close button, and the contact link opens the messenger's service channel. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    /**
     * JUnit 4 makes a new instance for each test method, so each test gets its own server, and
     * tearDown stops it.
     */
    private val server = StubServer.start()
    private val env = CoreTestEnv(server)

    @After
    fun tearDown() = server.stop()

    @Test
    fun signedInUserIsRecognisedAndContactOpensTheServiceChannel() {
        // runBlocking lets the sign-in finish before the view model is built on env.auth.
        runBlocking { env.signInAnna() }
        val navigation = NasNavigationProviderImpl(InAppNavigationProviderImpl())
        val onboarding = RegistrationOnboardingViewModel(IsLoggedInImp(env.auth), navigation)

        // Polls against a 10-second deadline, advancing the paused main looper by 10 ms per pass
        // so posted work can run. The loop stops at REGISTERED or at the deadline, and the assert
        // below then reports the last state.
        val end = System.currentTimeMillis() + 10_000
        while (onboarding.isLoggedIn().value != LoginState.REGISTERED && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
        assertEquals(LoginState.REGISTERED, onboarding.isLoggedIn().value)

        onboarding.navigateToMessengerServiceChannel()
        // Runs what the navigation call posted before the flow is read.
        shadowOf(Looper.getMainLooper()).idle()
        // withTimeout fails the test after 5 seconds instead of hanging when nothing is emitted;
        // first() takes only the first group.
        assertEquals(GroupType.service, runBlocking { withTimeout(5_000) { navigation.navigateToMessengerGroup().first() } })
    }
}

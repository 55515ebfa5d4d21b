/*
 * Checks the marketing consent round trip. An AgreementViewModel built on the core user repository
 * is told to agree to marketing, and its state flow is collected on the main thread. The test then
 * waits until the emitted state lists an agreed MARKETING entry and the server's agreements map
 * holds "agreed" for the user. After each test the collecting scope is cancelled and the shared
 * agreements map is cleared, so later tests start empty.
 */
package de.syrozo.nuernbergmobil.account

import de.syrozo.core.account.data.entity.Agreement
import de.syrozo.core.account.domain.use_case.GetAgreementsImp
import de.syrozo.core.account.domain.use_case.SetAgreementsImp
import de.syrozo.nuernbergmobil.account.view.model.AgreementUiState
import de.syrozo.nuernbergmobil.account.view.model.AgreementViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.AccountRoutes

/** Marketing consent: the switch is stored on the server and read back into the screen. */
@RunWith(RobolectricTestRunner::class)
class ConsentsTest {
    private val env = AccountTestEnv()
    /**
     * Collectors run on the main dispatcher, so the state only arrives while env.waitFor runs the
     * main looper. The scope is cancelled in tearDown so no collector outlives the test.
     */
    private val screen = CoroutineScope(Dispatchers.Main)

    @After
    fun tearDown() {
        screen.cancel()
        AccountRoutes.agreements.clear()
        env.stop()
    }

    @Test
    fun marketingConsentIsStoredAndShown() {
        runBlocking { env.core.signInAnna() }
        val users = env.core.userRepository
        val consents = env.viewModel { AgreementViewModel(GetAgreementsImp(users), SetAgreementsImp(users)) }
        var state: AgreementUiState? = null
        screen.launch { consents.state.collect { state = it } }

        consents.updateMarketing(true)
        // The captured state is only read inside waitFor, after the looper has run, because the
        // collector resumes on that looper.
        env.waitFor("the stored consent") {
            state?.agreement?.any { it.type == Agreement.Type.MARKETING && it.agreement } == true
        }
        assertEquals("agreed", AccountRoutes.agreements["6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a"]?.get("marketing"))
    }
}

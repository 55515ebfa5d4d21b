package de.syrozo.nuernbergmobil.account

import de.syrozo.nuernbergmobil.account.view.model.ChangeEmailViewModel
import de.syrozo.nuernbergmobil.account.view.model.ChangePasswordViewModel
import de.torvero.common.data.State
import de.torvero.common.repository.LoginState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.AccountRoutes

/** Job 3: changing the e-mail address logs the user out; changing the password needs the current one. */
@RunWith(RobolectricTestRunner::class)
class ChangeCredentialsTest {
    private val env = AccountTestEnv()
    private val screen = CoroutineScope(Dispatchers.Main)

    @After
    fun tearDown() {
        screen.cancel()
        AccountRoutes.emailChanges.clear()
        env.stop()
    }

    @Test
    fun changingTheEmailLogsOut() {
        runBlocking { env.core.signInAnna() }
        val viewModel = env.viewModel { ChangeEmailViewModel(env.core.userRepository, env.core.auth) }
        var result: State<Unit>? = null
        screen.launch { viewModel.changeEmailResult().collect { result = it } }

        viewModel.changeEmail("anna.neu@example.org")
        env.waitFor("the e-mail change") { result?.isIdle == true }
        assertEquals("anna.neu@example.org", AccountRoutes.emailChanges["user-anna"])
        assertEquals(LoginState.ANONYMOUS, runBlocking { env.core.awaitState(LoginState.ANONYMOUS) })
    }

    @Test
    fun aWrongCurrentPasswordIsRejected() {
        runBlocking { env.core.signInAnna() }
        val viewModel = env.viewModel { ChangePasswordViewModel(env.core.userRepository) }
        var result: State<Unit>? = null
        screen.launch { viewModel.changePassword().collect { result = it } }

        viewModel.changePassword("falsch", "Neues123!", "Neues123!")
        env.waitFor("the password change") { result?.isError == true || result?.isIdle == true }
        assertTrue(result!!.isError)
    }
}

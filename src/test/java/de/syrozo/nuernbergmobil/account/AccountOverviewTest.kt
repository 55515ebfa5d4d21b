package de.syrozo.nuernbergmobil.account

import de.syrozo.core.account.data.repository.UserUpdateRepositoryImpl
import de.syrozo.core.account.data.usecase.UserDataUpdatedImpl
import de.syrozo.core.ticketing.payment.domain.repository.PaymentProviderRepositoryImpl
import de.syrozo.core.ticketing.payment.domain.webservice.PaymentApi
import de.syrozo.core.validation.domain.use_case.GetLoginStateImp
import de.syrozo.nuernbergmobil.account.view.model.AccountUiState
import de.syrozo.nuernbergmobil.account.view.model.AccountViewModel
import de.syrozo.nuernbergmobil.navigation.domain.NasNavigationProviderImpl
import de.torvero.common.navigation.repository.InAppNavigationProviderImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.AccountRoutes

/** Job 1, the account overview: the signed-in user's data, the accordion of sections, and deleting the account. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class AccountOverviewTest {
    private val env = AccountTestEnv()
    private val screen = CoroutineScope(Dispatchers.Main)

    @After
    fun tearDown() {
        screen.cancel()
        AccountRoutes.locked.remove("user-anna")
        env.stop()
    }

    private fun accountViewModel() = env.core.let { core ->
        env.viewModel {
            AccountViewModel(
                core.auth,
                core.userRepository,
                PaymentProviderRepositoryImpl(PaymentApi(core.ticketingClient), core.auth, core.userRepository),
                NasNavigationProviderImpl(InAppNavigationProviderImpl()),
                GetLoginStateImp(core.auth),
                UserDataUpdatedImpl(UserUpdateRepositoryImpl(core.userRepository)),
            )
        }
    }

    @Test
    fun showsTheUserOpensOneSectionAtATimeAndDeletesTheAccount() {
        runBlocking { env.core.signInAnna() }
        val viewModel = accountViewModel()
        var state: AccountUiState? = null
        screen.launch { viewModel.state.collect { state = it } }

        viewModel.reload()
        env.waitFor("the user information") { state?.userInformation?.data != null }
        assertEquals("Berger", state!!.userInformation!!.data!!.lastname)
        assertTrue("the info section starts open", state!!.isInfoExpanded)

        viewModel.expandContact(true)
        env.waitFor("the contact section") { state!!.isContactExpanded }
        assertFalse("opening one section closes the others", state!!.isInfoExpanded)

        var deleted = false
        viewModel.deleteAccount { deleted = true }
        env.waitFor("the deletion") { deleted }
        assertTrue("user-anna" in AccountRoutes.locked)
    }
}

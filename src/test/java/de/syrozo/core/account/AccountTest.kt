/*
 * Robolectric tests of the account features, using the repositories CoreTestEnv builds against a
 * fresh StubServer for each test. They cover reading the profile and saving staged edits, a
 * profile search that finds nothing, registration, and changes to password and e-mail. They also
 * cover forgotten passwords and verification mails, consents, the country list, deleting the
 * account, and the PTNova subscription link and migration. Many assertions read the route objects
 * (AccountRoutes, SsoAccountRoutes) directly to see what the server received. Those objects are
 * shared across tests, so tests put back what they change.
 */
package de.syrozo.core.account

import de.syrozo.core.CoreTestEnv
import de.syrozo.core.account.data.entity.Agreement
import de.syrozo.core.account.data.entity.Country
import de.syrozo.core.account.data.entity.ForgotPassword
import de.syrozo.core.account.data.repository.PTNovaRepositoryImpl
import de.syrozo.core.account.data.repository.UserUpdateRepositoryImpl
import de.syrozo.core.account.data.webservice.PTNovaApi
import de.syrozo.core.account.domain.use_case.GetAgreementsImp
import de.syrozo.core.account.domain.use_case.SetAgreementsImp
import de.syrozo.core.auth.domain.entity.ChangeUserEmail
import de.syrozo.core.auth.domain.entity.ChangeUserPassword
import de.torvero.common.data.State
import de.torvero.common.error.entity.AccountException
import de.torvero.common.error.entity.ApiException
import de.torvero.common.error.ui.realException
import de.torvero.common.repository.LoginState
import de.torvero.common.vehicle.data.entity.DataStrategy
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import de.torvero.common.vehicle.data.entity.CheckIsAboResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.AccountRoutes
import stubs.SsoAccountRoutes
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class AccountTest {

    private val server = StubServer.start()
    private val env = CoreTestEnv(server)
    private val users = env.userRepository

    @After
    fun tearDown() {
        // Anna's password as the data file has it, for the tests after a change
        SsoAccountRoutes.accounts.getValue("anna@example.org").addProperty("password", "Geheim123!")
        // The server is started anew for each test instance, so it is stopped after each one.
        server.stop()
    }

    /**
     * Takes the first emission that is no longer loading, whether idle or error, failing after 10
     * s.
     */
    private suspend fun <T> kotlinx.coroutines.flow.Flow<State<T>>.settled() =
        withTimeout(10_000) { first { !it.isLoading } }

    /**
     * Unwraps the exception through realException, so tests compare the specific account or API
     * error. A null receiver stays null.
     */
    private fun Throwable?.real() = this?.realException()

    @Test
    fun readsTheProfileAndAppliesStagedEdits() = runBlocking {
        env.signInAnna()
        // Earlier emissions may still be loading or have no data, so the test waits for an idle
        // emission that carries the profile.
        val profile = users.getUserInformation(DataStrategy.LATEST).first { it.isIdle && it.data != null }.data!!
        assertEquals("Berger", profile.lastname)

        // Only the phone number is staged: names, birth date and the address stay as they were.
        val update = UserUpdateRepositoryImpl(users)
        update.setPhonenumber("+49 170 5550123")
        // applyChanges is followed until it settles as idle or error, and the test then requires
        // idle.
        assertTrue(withTimeout(10_000) { update.applyChanges().first { it.isIdle || it.isError } }.isIdle)
        // The server keeps profiles by user id. This id is Anna's, as the route data has it.
        var saved = AccountRoutes.profiles.getValue("6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a")
        assertEquals("Anna", saved["firstname"].asString)
        assertEquals("1990-05-17", saved["birthdate"].asString)
        assertEquals("+49 170 5550123", saved["contactphone"].asJsonArray[0].asJsonObject["number"].asString)
        // A newly entered phone number is sent as not yet verified.
        assertEquals("notverified", saved["contactphone"].asJsonArray[0].asJsonObject["verification"].asString)
        // The postal address keeps its id po-1, so the save changed the existing entry instead of
        // adding one.
        assertEquals("po-1", saved["contactpostal"].asJsonArray[0].asJsonObject["id"].asString)

        update.setAddress("Hauptplatz", "1", "4020", "Linz", Country("AT", "Österreich"))
        update.setPersonalData("Anna", "Neumann", LocalDate.of(1990, 5, 17))
        // Address and personal data are staged separately, then sent together in one applyChanges.
        assertTrue(withTimeout(10_000) { update.applyChanges().first { it.isIdle || it.isError } }.isIdle)
        saved = AccountRoutes.profiles.getValue("6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a")
        assertEquals("Neumann", saved["lastname"].asString)
        val address = saved["contactpostal"].asJsonArray[0].asJsonObject
        assertEquals("AT", address["country"].asString)
        // After the country changes, the same address entry remains, still with id po-1.
        assertEquals("po-1", address["id"].asString)
    }

    @Test
    fun anEmptyProfileSearchAnswersWithAnError() = runBlocking {
        env.signInAnna()
        val anna = "6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a"
        // Counts the profile search requests while holding the lock on the received list.
        fun searches() = synchronized(server.received) { server.received.count { it.path.endsWith("/userprofile/search/v2") } }
        // A locked account's profile search finds nothing: the repository answers with an error, without asking again.
        synchronized(AccountRoutes) { AccountRoutes.locked += anna }
        // Anna is unlocked again in finally, so the shared AccountRoutes does not leak the lock
        // into other tests.
        try {
            // withTimeoutOrNull gives null instead of throwing, so the assertion can report how
            // many searches were made.
            val answer = withTimeoutOrNull(10_000) { users.getUserInformation(DataStrategy.LATEST).first { it.isError } }
            assertNotNull("no error after ${searches()} profile searches", answer)
            // At most two searches are allowed: the first request and no more than one repeat.
            assertTrue("${searches()} profile searches", searches() <= 2)
        } finally {
            synchronized(AccountRoutes) { AccountRoutes.locked.remove(anna) }
        }
    }

    @Test
    fun registrationSignsInAnonymouslyAndRejectsAKnownAddress() = runBlocking<Unit> {
        // Registration runs inside the anonymous session, so the test waits for it first.
        env.awaitAnonymousSession()
        val done = users.register("neu@example.org", "Sicher123", terms = true, marketing = false).settled()
        assertTrue(done.isIdle)
        // terms = true reaches the SSO account as legal "agreed".
        assertEquals("agreed", SsoAccountRoutes.accounts.getValue("neu@example.org")["legal"].asString)
        // A successful registration keeps the new address as the e-mail channel.
        assertEquals("neu@example.org", users.getEmailChannel().first())

        val taken = users.register("anna@example.org", "Sicher123", terms = true, marketing = true).settled()
        // A second registration with an existing address must fail, and its unwrapped cause must
        // be UserExistsWithSameEmail.
        assertTrue((taken as State.Error).error.real() is ApiException.UserExistsWithSameEmail)

        // The new account signs in, with a profile whose names are still to come.
        assertTrue(env.auth.login("neu@example.org", "Sicher123").first().isSuccess)
        env.awaitState(LoginState.REGISTERED)
        val profile = withTimeout(10_000) { users.getUserInformation(DataStrategy.LATEST).first { it.isIdle && it.data != null } }.data!!
        // The new profile has the e-mail address but no first name yet.
        assertEquals("neu@example.org" to null, profile.email to profile.firstname)
    }

    @Test
    fun passwordEmailAndVerificationRequests() = runBlocking {
        env.signInAnna()
        // A wrong old password is refused with OldPasswordError.
        val wrong = users.changeUserPassword(ChangeUserPassword("falsch", "Neues123", "Neues123")).settled()
        assertTrue((wrong as State.Error).error.real() is ApiException.OldPasswordError)
        assertTrue(users.changeUserPassword(ChangeUserPassword("Geheim123!", "Neues123", "Neues123")).settled().isIdle)
        // The new password signs in, the old one no longer.
        assertTrue(env.auth.login("anna@example.org", "Geheim123!").first().exceptionOrNull().real() is ApiException.InvalidUserCredentials)
        assertTrue(env.auth.login("anna@example.org", "Neues123").first().isSuccess)

        // An address another account uses is refused with the e-mail error.
        val taken = users.changeUserEmail(ChangeUserEmail("ben@example.org")).settled()
        // EmailError is compared by equality, not by type.
        assertTrue((taken as State.Error).error.real() == ApiException.EmailError)
        assertTrue(users.changeUserEmail(ChangeUserEmail("anna.neu@example.org")).settled().isIdle)
        // The requested address is recorded under Anna's user id.
        assertEquals("anna.neu@example.org", AccountRoutes.emailChanges["6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a"])

        // A malformed address comes back as the account server's input error.
        val invalid = users.forgotPassword(ForgotPassword("kein-at-zeichen")).settled()
        // The address has no @ sign, and the error comes back as the account server's
        // InvalidInputError.
        assertTrue((invalid as State.Error).error.real() is AccountException.InvalidInputError)
        assertTrue(users.forgotPassword(ForgotPassword("anna@example.org")).settled().isIdle)

        // The padded input shows that the address is stored without surrounding spaces, because
        // the verification mail goes to the trimmed address.
        users.persistEmailAddress("  anna.neu@example.org ")
        assertTrue(users.resendVerificationEmail().first().isSuccess)
        // last() checks only the most recent mail, so mails sent earlier in the run do not matter.
        assertEquals("anna.neu@example.org", AccountRoutes.verificationMails.last())
    }

    @Test
    fun consentsAreStoredPerUserAndAnonymousSessionsHaveNone() = runBlocking {
        env.awaitAnonymousSession()
        // An anonymous session has no stored consents, so the result is null, not an empty list.
        assertNull(GetAgreementsImp(users)().first().getOrThrow())

        env.signInAnna()
        SetAgreementsImp(users)(Agreement(Agreement.Type.MARKETING, true)).first().getOrThrow()
        SetAgreementsImp(users)(Agreement(Agreement.Type.NEXTBIKE_EMAIL, false)).first().getOrThrow()
        val agreements = GetAgreementsImp(users)().first().getOrThrow()!!
        // Both consents are kept for the signed-in user. They are compared as sets because their
        // order is not checked.
        assertEquals(
            setOf(Agreement(Agreement.Type.MARKETING, true), Agreement(Agreement.Type.NEXTBIKE_EMAIL, false)),
            agreements.toSet(),
        )
    }

    @Test
    fun countryListIsFetchedOnceAndLockingTheAccountIsSent() = runBlocking {
        env.signInBen()
        val countries = users.getCountryList().first { it.isIdle }.data!!
        // The server list starts with Germany.
        assertEquals(Country("DE", "Deutschland"), countries.first())
        users.getCountryList().first { it.isIdle }
        // A second call leaves the request count at one, so the list is cached after the first
        // fetch.
        assertEquals(1, server.received.count { it.path.endsWith("/countrylist/search/v1") })

        assertTrue(users.deleteAccount().first().isSuccess)
        // remove returns true only if deleting the account added Ben's id to the locked set.
        // Removing it also resets the shared state.
        assertTrue(AccountRoutes.locked.remove("0d9e8f7a-6b5c-4d3e-8f21-0a1b2c3d4e5f"))
    }

    @Test
    fun subscriptionLinkNeedsTheIbanSuffixAndCanBeRemoved() = runBlocking {
        env.signInAnna()
        val ptNova = PTNovaRepositoryImpl(PTNovaApi(env.accountClient), env.auth)
        // Linking without the IBAN suffix is refused with IbanRequiredError.
        val noIban = ptNova.connect("ABO-4711", LocalDate.of(1990, 5, 17), null).settled()
        assertTrue((noIban as State.Error).error.real() is AccountException.IbanRequiredError)

        assertTrue(ptNova.connect("ABO-4711", LocalDate.of(1990, 5, 17), "3000").settled().isIdle)
        val account = withTimeout(10_000) { ptNova.connectedAccount(DataStrategy.LATEST).first { it.isIdle && it.data != null } }
        // Once the link is made, the connected account carries the subscription's customer number.
        assertEquals("C-4711", account.data!!.customerNumber)

        assertTrue(ptNova.disconnect().settled().isIdle)
        // After disconnecting, Anna's id no longer has a link on the server.
        assertTrue("6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a" !in AccountRoutes.links)
    }

    @Test
    fun aSubscriptionShopAccountIsRecognisedAndMigratedOnlyWithTheTerms() = runBlocking {
        env.awaitAnonymousSession()
        val ptNova = PTNovaRepositoryImpl(PTNovaApi(env.accountClient), env.auth)
        val abo = ptNova.checkIsAboAccount("abo@example.org", "AboKunde2024!").settled()
        assertEquals(CheckIsAboResponse.Type.ABO, abo.data!!.type)
        // An address without a subscription account is reported as PRIMARY.
        assertEquals(CheckIsAboResponse.Type.PRIMARY, ptNova.checkIsAboAccount("neu@example.org", "x").settled().data!!.type)

        // Migration without accepted terms must fail.
        assertTrue(ptNova.migrateAboAccount("abo@example.org", "AboKunde2024!", legal = false, marketing = true).settled() is State.Error)
        assertTrue(ptNova.migrateAboAccount("abo@example.org", "AboKunde2024!", legal = true, marketing = false).settled().isIdle)
        // marketing = false reaches the server as "revoked" in the last migration request.
        assertEquals("revoked", AccountRoutes.migrated.last()["marketing"].asString)
    }
}

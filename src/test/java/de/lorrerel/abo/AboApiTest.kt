/*
 * AboApiTest runs AboApi and the registration view model against the test server and host that
 * AboTestEnv starts, under Robolectric. It counts the server's contract-search requests to tell
 * cache answers apart from remote ones, turns callback APIs into direct results, and collects the
 * shared flow of personal-data requests. Each test sets the user id on the host before it calls
 * the API.
 */
package de.lorrerel.abo

import de.lorrerel.abo.feature.abo.domain.model.AboType
import de.lorrerel.abo.feature.abo.ui.registration.AboInputField
import de.lorrerel.abo.feature.abo.ui.registration.viewmodel.AboRegistrationViewModel
import de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketSubscriptionStatus
import de.lorrerel.abo.feature.germanyticket.core.data.model.PurchaseDenyReason
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AboApiTest {

    /**
     * Counts every request the test server has received whose path ends in the contract-search
     * endpoint. This count shows whether the server was actually asked.
     */
    private fun searches() = AboTestEnv.server.received.count { it.path.endsWith("/contract/search/v1") }

    /**
     * onError rethrows, so an API error fails the test. result!! depends on onSuccess having run
     * before the call returns inside runBlocking; if it has not, this throws a
     * NullPointerException.
     */
    private fun hasSubscription(strategy: AboApi.GermanyTicketApiDataStrategy, ignore: List<GermanyTicketSubscriptionStatus>): Boolean = runBlocking {
        var result: Boolean? = null
        AboApi.userHasGermanyTicketSubscriptions(strategy, onSuccess = { result = it }, onError = { throw it }, ignoreSubscriptionStatus = ignore)
        result!!
    }

    /** The subscription check asks the server, then answers from its cache until the cache is cleared. */
    @Test
    fun subscriptionCheckUsesServerThenCacheAndIgnoresStatuses() {
        // The cache is cleared first so that the Remote call below is sure to reach the server.
        // That call adds exactly one search.
        AboTestEnv.start().userId = BEN
        AboApi.clearGermanyTicketSubscriptionsCache()
        val before = searches()
        assertTrue(hasSubscription(AboApi.GermanyTicketApiDataStrategy.Remote, emptyList()))
        assertEquals(before + 1, searches())

        // From the cache: no request; the ignored statuses leave nothing that counts.
        val all = GermanyTicketSubscriptionStatus.values().toList()
        // If every status is ignored, nothing counts, so the answer is false. If only Ordered is
        // ignored, the answer is still true, so this user has a subscription in some other status.
        // Neither call sends a request.
        assertFalse(hasSubscription(AboApi.GermanyTicketApiDataStrategy.Cache, all))
        assertTrue(hasSubscription(AboApi.GermanyTicketApiDataStrategy.Cache, listOf(GermanyTicketSubscriptionStatus.Ordered)))
        assertEquals(before + 1, searches())

        // After clearing, even the Cache strategy has to search again, so the count goes from
        // before+1 to before+2.
        AboApi.clearGermanyTicketSubscriptionsCache()
        hasSubscription(AboApi.GermanyTicketApiDataStrategy.Cache, emptyList())
        assertEquals(before + 2, searches())
    }

    /** A user with a Deutschlandticket may not buy another; one without may. */
    @Test
    fun purchaseVerificationFollowsTheServersOutcome() = runBlocking {
        val host = AboTestEnv.start()
        // The same result variable is reused for both users. The second asserts read it only after
        // the second call has overwritten it.
        var result: AboApi.GermanyTicketPurchaseVerificationResult? = null
        host.userId = BEN
        AboApi.verifyGermanyTicketPurchase(onSuccess = { result = it }, onError = { throw it })
        assertFalse(result!!.canBuyGermanyTicket)
        assertEquals(PurchaseDenyReason.DticketExists, result!!.purchaseDenyReason)

        // A second user id, one with no Deutschlandticket, is allowed to buy, and its deny reason
        // is null.
        host.userId = "a1b2c3d4-0000-4000-8000-000000000001"
        AboApi.verifyGermanyTicketPurchase(onSuccess = { result = it }, onError = { throw it })
        assertTrue(result!!.canBuyGermanyTicket)
        assertNull(result!!.purchaseDenyReason)
    }

    /** The DB Regio birth date opens the app's personal-data sheet while the profile is incomplete. */
    @Test
    fun incompleteProfileAsksTheHostForPersonalData() {
        // The flow is collected before either click, so no emission can be missed.
        val host = AboTestEnv.start().apply { userId = ANNA }
        val viewModel = koinGet<AboRegistrationViewModel>()
        val requests = mutableListOf<Int>()
        val collecting = collectInto(AboApi.openPersonalDataBottomSheetSharedFlow, requests)

        // The first click, with the profile complete, must not emit. The second, with the profile
        // incomplete, must emit. The final assert checks that there is exactly one request.
        host.personalDataComplete.value = true
        viewModel.onDateInputFieldClicked(AboType.DbRegioAbo, AboInputField.BirthdateDbAbo, "")
        host.personalDataComplete.value = false
        viewModel.onDateInputFieldClicked(AboType.DbRegioAbo, AboInputField.BirthdateDbAbo, "")
        waitUntil { requests.isNotEmpty() }
        // The collector is cancelled before the assert so the list cannot grow while it is being
        // compared.
        collecting.cancel()
        assertEquals(listOf(R.string.abo_db_complete_profile), requests)
    }
}

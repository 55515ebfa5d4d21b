/*
 * Tests the company-account library through its registration view model and its request-status
 * screen. The first test enters the company code, then the company's own verification fields,
 * submits, and checks the JSON body the server received. Next it launches the bmm graph, which
 * opens on the status screen because a request now exists, and reads the adapter's budget, card
 * and billing items. Unlinking then sends a status update and closes the activity. A second test
 * checks that an unknown code ends in a dialog message and that no request is created for that
 * user.
 */
package de.lorrerel.bmm

import de.lorrerel.abo.AboTestEnv
import de.lorrerel.abo.waitUntil
import de.lorrerel.bmm.firmenkonto.ui.registration.viewmodel.BmmRegistrationViewModel
import de.lorrerel.bmm.firmenkonto.ui.requeststatus.delegate.BmmBillingPeriodDelegate
import de.lorrerel.bmm.firmenkonto.ui.requeststatus.delegate.BmmCardDelegate
import de.lorrerel.bmm.firmenkonto.ui.requeststatus.delegate.BmmProgressDelegate
import de.lorrerel.bmm.firmenkonto.ui.requeststatus.budget.Limitation
import de.lorrerel.bmm.firmenkonto.ui.requeststatus.budget.BudgetDataUnit
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.lorrerel.abo.NavHostActivity
import de.lorrerel.bmm.firmenkonto.ui.requeststatus.BmmRequestStatusFragment
import de.lorrerel.bmm.firmenkonto.ui.requeststatus.adapter.BmmRequestStatusAdapter
import de.lorrerel.bmm.network.model.backend.BmmStatus
import de.lorrerel.bmm.network.model.backend.VerificationFieldType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class BmmCompanyAccountTest {

    /**
     * As a getter it reads the holder only when used, which in each test comes after
     * BmmTestEnv.start().
     */
    private val koin get() = de.lorrerel.bmm.di.BmmKoinDiHolder.koinApplication.koin

    /**
     * Company code, its verification fields, submit, request status with budgets and billing period, unlink.
     * (The registration's view model is driven as its screen drives it; the request status runs as a screen.)
     */
    @Test
    fun companyAccountIsRequestedShownWithBudgetsAndUnlinked() {
        // Each test uses its own user id, so its requests can be told apart by the Authorization
        // header, as the check in the other test does.
        BmmTestEnv.start().userId = "b0000000-0000-4000-8000-000000000004"
        val viewModel = koin.get<BmmRegistrationViewModel>()
        viewModel.onViewCreated()
        // The 45 s limit is longer than the 30 s default; the wait also needs isLoading false so
        // submit does not run on a half-loaded state.
        waitUntil(45_000) { viewModel.getVerificationFieldsMap().isNotEmpty() && viewModel.bmmState.value?.isLoading == false }

        // Before the code is known the map holds one field, the company code; single() fails
        // otherwise.
        viewModel.onTextChanged(viewModel.getVerificationFieldsMap().keys.single(), "acme2024")
        viewModel.submitData()
        // The code resolves to the company's own fields.
        waitUntil { viewModel.getVerificationFieldsMap().keys.any { it.key == "personnelnumber" } }
        val fields = viewModel.getVerificationFieldsMap().keys
        assertEquals(listOf("personnelnumber", "birthdate"), fields.map { it.key })
        // Fields are picked by their type rather than their key; the date goes in as dd.MM.yyyy
        // text.
        viewModel.onTextChanged(fields.first { it.type == VerificationFieldType.String }, "P-0815")
        viewModel.onTextChanged(fields.first { it.type == VerificationFieldType.Date }, "24.12.1990")
        viewModel.submitData()

        waitUntil(45_000) { viewModel.bmmState.value?.bmmUserResponse != null }
        val user = viewModel.bmmState.value!!.bmmUserResponse!!
        assertEquals(BmmStatus.active, user.status)
        // In the body each verification value sits under its key as an object whose "value" holds
        // the entered text.
        val sent = AboTestEnv.server.received.last { it.path.endsWith("/mastercontract/user/v2") }.json().asJsonObject
        assertEquals("acme2024", sent["code"].asString)
        assertEquals("P-0815", sent["verificationdata"].asJsonObject["personnelnumber"].asJsonObject["value"].asString)

        // Opened again, the registration screen finds the request and shows its status screen.
        val activity = NavHostActivity.launch(R.xml.bmm_nav_graph)
        // With a request already present, the graph ends on the status fragment; its view must
        // exist before the list can be read.
        waitUntil(45_000) { (activity.current as? BmmRequestStatusFragment)?.view != null }
        val list = activity.current!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The star projection suffices because only items is read.
        val adapter = list.adapter as BmmRequestStatusAdapter<*>
        // Waits for both the progress items and laid-out children, so rows are bound before the
        // list is scrolled.
        waitUntil(45_000) { adapter.items.orEmpty().any { it is BmmProgressDelegate.BmmProgressData } && list.childCount > 0 }
        val items = adapter.items!!
        val budgets = items.filterIsInstance<BmmProgressDelegate.BmmProgressData>().map { it.budget }
        // VAG Rad: 95 of 600 minutes used; tickets: nothing spent of 50 €.
        assertEquals(listOf(BigDecimal(95), BigDecimal.ZERO), budgets.map { it.spentValue.stripTrailingZeros() })
        // The first budget is limited to 600, the second is counted in EUR.
        assertEquals(Limitation.Limited(BigDecimal(600)), budgets[0].availableValueBudget)
        assertEquals(BudgetDataUnit.EUR, budgets[1].budgetDataUnit)
        assertEquals("ACME GmbH", items.filterIsInstance<BmmCardDelegate.BmmCardData>().single().companyName)
        // Only the year is matched, so the check does not depend on how the period's dates are
        // formatted.
        assertTrue(items.filterIsInstance<BmmBillingPeriodDelegate.BmmBillingPeriodData>().single().billingPeriodDate.contains("2099"))

        // The unlink button is the last item; scrolling there makes the RecyclerView create its
        // view, since findViewById only sees attached children.
        list.scrollToPosition(items.lastIndex)
        waitUntil { list.findViewById<View>(de.lorrerel.shared.R.id.button_unlink) != null }
        list.findViewById<View>(de.lorrerel.shared.R.id.button_unlink).performClick()
        // Unlinked, the screen leaves: the last screen of the graph closes the activity.
        waitUntil(45_000) { activity.isFinishing }
        // The update request carries the user's id and the enum name of the new status.
        val update = AboTestEnv.server.received.last { it.path.endsWith("/mastercontract/user/update/v1") }.json().asJsonObject
        assertEquals(user.id, update["id"].asString)
        assertEquals(BmmStatus.unlinked.name, update["status"].asString)
    }

    /** An unknown company code is refused with a message and no request is created. */
    @Test
    fun unknownCompanyCodeIsRefused() {
        BmmTestEnv.start().userId = "b0000000-0000-4000-8000-000000000005"
        val viewModel = koin.get<BmmRegistrationViewModel>()
        viewModel.onViewCreated()
        waitUntil(45_000) { viewModel.getVerificationFieldsMap().isNotEmpty() && viewModel.bmmState.value?.isLoading == false }
        viewModel.onTextChanged(viewModel.getVerificationFieldsMap().keys.single(), "NOPE")
        viewModel.submitData()
        waitUntil { viewModel.bmmState.value?.dialogTextRes != null }
        assertEquals(R.string.bmm_error_message_master_contract_not_found, viewModel.bmmState.value!!.dialogTextRes)
        // The user id ends in 5, so this header match finds requests from this test only.
        assertTrue(AboTestEnv.server.received.none { it.path.endsWith("/mastercontract/user/v2") && it.header("Authorization")!!.endsWith("5") })
    }
}

package de.lorrerel.abo

import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import de.lorrerel.abo.feature.abo.domain.model.AboType
import de.lorrerel.abo.feature.abo.ui.overview.AboOverviewFragment
import de.lorrerel.abo.feature.abo.ui.registration.AboRegistrationFragment
import de.lorrerel.abo.feature.abo.ui.registration.AboTypeSelectionBottomSheetDialogFragment
import de.lorrerel.abo.feature.abo.ui.registration.AboInputField
import de.lorrerel.abo.feature.abo.ui.registration.delegates.AboIbanInputDelegate
import de.lorrerel.abo.feature.abo.ui.registration.viewmodel.AboRegistrationViewModel
import de.lorrerel.abo.feature.abo.ui.overview.viewmodel.AboOverviewViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AboLinkTest {

    /**
     * The registration links a VAG abo after asking for the IBAN digits and hands the linked abo to the
     * overview, which unlinks it. (The view models are driven as the screens drive them; the screens themselves
     * run in the Infra test below.)
     */
    @Test
    fun vagAboIsLinkedAfterTheIbanSuffixAndUnlinkedAfterConfirm() {
        AboTestEnv.start().userId = ANNA
        val viewModel = koinGet<AboRegistrationViewModel>()
        val dialogs = mutableListOf<Int>()
        val collecting = collectInto(viewModel.dialogSharedFlow, dialogs)
        viewModel.onViewCreated(null)
        waitUntil { viewModel.aboState.value?.adapterList != null }

        viewModel.onVagAboInputTypeSelected(AboInputField.VagAboCustomerNumber)
        viewModel.onTextChanged(AboInputField.VagAboCustomerNumber, "1234567")
        assertTrue(viewModel.shouldEnableSubmitButton())
        viewModel.submitData()
        // The server wants the last IBAN digits: the form grows an IBAN field and submit waits for it.
        waitUntil { viewModel.aboState.value?.adapterList?.any { it is AboIbanInputDelegate.AboIbanInputData } == true }
        assertFalse(viewModel.shouldEnableSubmitButton())
        viewModel.onTextChanged(AboInputField.Iban, "4711")
        viewModel.submitData()

        waitUntil { viewModel.aboState.value?.navigateToOverviewWithAboUser != null }
        collecting.cancel()
        assertEquals(listOf(R.string.abo_link_success_user_data_copy_message), dialogs)
        val linked = viewModel.aboState.value!!.navigateToOverviewWithAboUser!!
        assertEquals(AboType.VagAbo, linked.selectedAboType)
        assertEquals("12-34.567.890-1", linked.cardNumber)

        val overview = koinGet<AboOverviewViewModel>()
        overview.onViewCreated(linked)
        assertTrue(overview.aboOverviewState.value!!.adapterList!!.isNotEmpty())
        overview.unlinkAbo(AboType.VagAbo)
        waitUntil { overview.aboOverviewState.value?.aboUnlinked != null }
        assertTrue(AboTestEnv.server.received.any { it.path == "/api/loyalty/subscription/link/delete/v1" })

        // Nothing is linked any more: a new registration shows the form again.
        val again = koinGet<AboRegistrationViewModel>()
        again.onViewCreated(null)
        waitUntil { again.aboState.value?.adapterList != null }
        assertEquals(null, again.aboState.value!!.navigateToOverviewWithAboUser)
    }

    /** The checks on the way: an unknown abo and a wrong IBAN suffix each end in a message, nothing is linked. */
    @Test
    fun unknownAboAndWrongIbanSuffixAreRefused() {
        AboTestEnv.start().userId = BEN
        val viewModel = koinGet<AboRegistrationViewModel>()
        val dialogs = mutableListOf<Int>()
        val collecting = collectInto(viewModel.dialogSharedFlow, dialogs)
        viewModel.onViewCreated(null)
        waitUntil { viewModel.aboState.value?.adapterList != null }

        viewModel.onVagAboInputTypeSelected(AboInputField.VagAboCustomerNumber)
        viewModel.onTextChanged(AboInputField.VagAboCustomerNumber, "7654321")
        viewModel.submitData()
        waitUntil { viewModel.aboState.value?.dialogPartiallyClickableTextData != null }
        assertEquals(R.string.abo_connect_failed, viewModel.aboState.value!!.dialogPartiallyClickableTextData!!.stringRes)

        // BEN's birth date is not the one of this abo either.
        val refused = viewModel.aboState.value
        viewModel.onTextChanged(AboInputField.VagAboCustomerNumber, "1234567")
        viewModel.submitData()
        waitUntil { viewModel.aboState.value !== refused && viewModel.aboState.value?.dialogPartiallyClickableTextData != null }
        collecting.cancel()
        assertTrue(dialogs.isEmpty())
        assertFalse(viewModel.aboState.value!!.adapterList.orEmpty().any { it is AboIbanInputDelegate.AboIbanInputData })
    }

    /** A wrong IBAN suffix is asked for again with a message. */
    @Test
    fun wrongIbanSuffixIsAskedForAgain() {
        AboTestEnv.start().userId = ANNA
        val viewModel = koinGet<AboRegistrationViewModel>()
        val dialogs = mutableListOf<Int>()
        val collecting = collectInto(viewModel.dialogSharedFlow, dialogs)
        viewModel.onViewCreated(null)
        waitUntil { viewModel.aboState.value?.adapterList != null }
        viewModel.onVagAboInputTypeSelected(AboInputField.VagAboCustomerNumber)
        viewModel.onTextChanged(AboInputField.VagAboCustomerNumber, "1234567")
        viewModel.submitData()
        waitUntil { viewModel.aboState.value?.adapterList?.any { it is AboIbanInputDelegate.AboIbanInputData } == true }

        viewModel.onTextChanged(AboInputField.Iban, "0000")
        viewModel.submitData()
        waitUntil { dialogs.isNotEmpty() }
        collecting.cancel()
        assertEquals(listOf(R.string.abo_connect_iban_incorrect), dialogs)
        assertTrue(viewModel.aboState.value!!.adapterList!!.any { it is AboIbanInputDelegate.AboIbanInputData })
    }

    /**
     * As the user does it: the type sheet switches the form to the Infra abo, the filled form links it, the
     * overview opens and unlinks it after a confirm.
     */
    @Test
    fun infraAboIsChosenInTheSheetLinkedOnTheScreenAndUnlinked() {
        AboTestEnv.start().userId = ANNA
        val activity = NavHostActivity.launch(R.xml.abo_nav_graph)
        val registration = activity.current as AboRegistrationFragment
        fun rows(): List<View> = registration.view?.findViewById<RecyclerView>(R.id.recycler_view)
            ?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }.orEmpty()
        waitUntil { rows().any { it.findViewById<View>(R.id.dropdown_card_view) != null } }

        // A tap on the shown type ("VAG Abo") opens the sheet.
        touch(rows().firstNotNullOf { it.findViewById<View>(R.id.dropdown_text) })
        waitUntil { activity.navHost.childFragmentManager.fragments.any { it is AboTypeSelectionBottomSheetDialogFragment && it.view != null } }
        val sheet = activity.navHost.childFragmentManager.fragments.single { it is AboTypeSelectionBottomSheetDialogFragment } as DialogFragment
        sheet.requireView().findViewById<View>(R.id.button_abo_infra).performClick()

        // The Infra form: customer number, with the birth date taken from the user's profile.
        fun text(id: Int) = rows().firstNotNullOfOrNull { it.findViewById<android.widget.TextView>(id) }?.text?.toString()
        waitUntil { text(R.id.dropdown_text) == activity.getString(R.string.abo_infra) && text(R.id.date_text) == "17.05.1990" }
        val submit = registration.requireView().findViewById<Button>(R.id.button_submit)
        assertFalse(submit.isEnabled)
        rows().firstNotNullOf { it.findViewById<EditText>(R.id.edit_text) }.setText("F-5544")
        waitUntil { submit.isEnabled }
        submit.performClick()

        waitUntil { activity.current is AboOverviewFragment && activity.current?.view != null }
        val sent = AboTestEnv.server.received.last { it.path == "/api/vag/fuerth/link/create/v1" }.json().asJsonObject
        assertEquals("F-5544", sent["customernumber"].asString)
        val overview = activity.current!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { overview.findViewById<View>(de.lorrerel.shared.R.id.button_unlink) != null }
        // The infra abo has no IBAN: its row goes with its caption, the customer number's shows.
        assertFalse(overview.findViewById<View>(R.id.title_iban).isShown)
        assertTrue(overview.findViewById<View>(R.id.title_customer_number).isShown)
        overview.findViewById<View>(de.lorrerel.shared.R.id.button_unlink).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Unlinked, the overview leaves like its OK button: the last screen of the graph closes the activity.
        waitUntil { activity.isFinishing }
        assertEquals("DELETE", AboTestEnv.server.received.last { it.path == "/api/vag/fuerth/link/delete/v1" }.method)
    }
}

/*
 * Runs the campaign screen of the mcc graph with one card passed in as its argument. It fills the
 * first and last four digits, checks that submit waits for the terms switch, and shows that wrong
 * digits end in a dialog without any request. With matching digits one redemption request is sent,
 * and both fragment result keys reach listeners on the nav host's fragment manager.
 */
package de.lorrerel.bmm

import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import de.lorrerel.abo.AboTestEnv
import de.lorrerel.abo.NavHostActivity
import de.lorrerel.abo.waitUntil
import de.lorrerel.bmm.mcc.MccConstants
import de.lorrerel.bmm.mcc.ui.MccFragment
import de.lorrerel.bmm.mcc.ui.MccFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MccTest {

    /**
     * The server log is shared by all tests in the JVM, so the test compares counts before and
     * after rather than absolute numbers.
     */
    private fun redemptions() = AboTestEnv.server.received.count { it.path == "/api/vag/mc/redemption/create/v1" }

    /**
     * On its screen: the digits are checked on the device against the card passed in, then the redemption is
     * sent and the opening screen gets the fragment results.
     */
    @Test
    fun matchingCardDigitsRedeemTheCampaign() {
        BmmTestEnv.start().userId = "b0000000-0000-4000-8000-000000000006"
        // The argument array holds the card text against which the entered first and last digits
        // are compared.
        val activity = NavHostActivity.launch(R.xml.mcc_nav_graph, MccFragmentArgs(arrayOf("Mastercard / 5412 3456 7890 1234")).toBundle())
        val results = mutableListOf<String>()
        for (key in listOf(MccConstants.MCC_REQUEST_KEY, MccConstants.MCC_REQUEST_KEY_2))
            // Each delivered result appends its key, so order and count can both be checked.
            activity.navHost.childFragmentManager.setFragmentResultListener(key, activity) { k, _ -> results += k }
        val view = (activity.current as MccFragment).requireView()
        val submit = view.findViewById<Button>(R.id.button_submit)
        view.findViewById<EditText>(R.id.edit_text_first_4_digits).setText("5413")
        view.findViewById<EditText>(R.id.edit_text_last_4_digits).setText("1234")
        // A condition that is always true idles the main looper once, letting the text watchers
        // run before the check.
        waitUntil { true }
        assertFalse(submit.isEnabled)
        view.findViewById<CompoundButton>(R.id.mcc_agb_switch).isChecked = true
        waitUntil { submit.isEnabled }

        // Wrong first digits: refused on the device with a message, nothing is sent.
        val before = redemptions()
        submit.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Dismissing the dialog clears it, so the next click starts from a plain screen.
        ShadowDialog.getLatestDialog().dismiss()
        assertEquals(before, redemptions())

        view.findViewById<EditText>(R.id.edit_text_first_4_digits).setText("5412")
        submit.performClick()
        // Both results have to arrive, one per request key.
        waitUntil { results.size == 2 }
        assertEquals(listOf(MccConstants.MCC_REQUEST_KEY, MccConstants.MCC_REQUEST_KEY_2), results)
        assertEquals(before + 1, redemptions())
        assertTrue(AboTestEnv.server.received.last { it.path == "/api/vag/mc/redemption/create/v1" }
            .header("Authorization")!!.endsWith("000000000006"))
    }
}

package de.lorrerel.abo

import android.widget.TextView
import de.lorrerel.abo.feature.abo.domain.model.AboType
import de.lorrerel.abo.feature.abo.ui.detailedinfo.ui.AboDetailedInformationFragment
import de.lorrerel.abo.feature.abo.ui.detailedinfo.ui.AboDetailedInformationFragmentArgs
import de.lorrerel.abo.feature.abo.ui.registration.AboInputField
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric

@RunWith(RobolectricTestRunner::class)
class AboFieldHelpTest {

    /** Job 1, field help: the sheet explains the field it was opened for. */
    @Test
    fun helpSheetExplainsTheChosenField() {
        val activity = Robolectric.buildActivity(NavHostActivity::class.java).setup().get()
        val sheet = AboDetailedInformationFragment().apply {
            arguments = AboDetailedInformationFragmentArgs(AboType.VagAbo, AboInputField.VagAboCustomerNumber).toBundle()
        }
        sheet.show(activity.supportFragmentManager, "help")
        waitUntil { sheet.view != null }
        val text = sheet.requireView().requireViewById<TextView>(R.id.text_view_info).text.toString()
        assertEquals(activity.getString(R.string.abo_description_vag_customer_number), text)
    }
}

package de.lorrerel.bmm

import de.lorrerel.abo.AboTestEnv
import de.lorrerel.abo.collectInto
import de.lorrerel.abo.waitUntil
import de.lorrerel.bmm.mcc.ui.viewmodel.MccViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MccTest {

    private fun redemptions() = AboTestEnv.server.received.count { it.path == "/api/vag/mc/redemption/create/v1" }

    /**
     * Job 5: the digits are checked on the device against the card passed in, then the redemption is sent.
     * (The campaign screen's Material fields can't inflate here yet, see the report; its view model is driven as
     * the screen drives it.)
     */
    @Test
    fun matchingCardDigitsRedeemTheCampaign() {
        BmmTestEnv.start().userId = "b0000000-0000-4000-8000-000000000006"
        val viewModel = de.lorrerel.bmm.di.BmmKoinDiHolder.koinApplication.koin.get<MccViewModel>()
        val states = mutableListOf<MccViewModel.MccState>()
        val collecting = collectInto(viewModel.mccStateSharedFlow, states)
        viewModel.onViewCreated(arrayOf("5412"), arrayOf("Mastercard / 5412 3456 7890 1234"))

        viewModel.onFirst4DigitsChanged("5413")
        viewModel.onLast4DigitsChanged("1234")
        waitUntil { states.size >= 2 }
        assertEquals(false, states.last().submitButtonIsEnabled)
        viewModel.toggleAgb(true)
        waitUntil { states.last().submitButtonIsEnabled == true }

        // Wrong first digits: refused on the device, nothing is sent.
        val before = redemptions()
        viewModel.submitCreditCardData()
        waitUntil { states.last().showInvalidError != null }
        assertEquals(before, redemptions())

        viewModel.onFirst4DigitsChanged("5412")
        viewModel.submitCreditCardData()
        waitUntil { states.any { it.subscriptionSuccessful != null } }
        assertEquals(before + 1, redemptions())
        assertTrue(AboTestEnv.server.received.last { it.path == "/api/vag/mc/redemption/create/v1" }
            .header("Authorization")!!.endsWith("000000000006"))

        // A second redemption is refused by the server and reported as invalid.
        states.clear()
        viewModel.submitCreditCardData()
        waitUntil { states.any { it.showInvalidError != null } }
        collecting.cancel()
        assertFalse(states.any { it.subscriptionSuccessful != null })
    }
}

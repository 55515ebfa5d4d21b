package de.syrozo.nuernbergmobil.disruption

import de.syrozo.core.disruption.domain.repository.ElevatorInfoAboRepositoryImpl
import de.syrozo.core.disruption.domain.webservice.DisruptionAboApi
import de.syrozo.nuernbergmobil.disruption.view.model.DisruptionViewModel
import de.syrozo.nuernbergmobil.disruption.view.model.ElevatorInfoViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 9, elevators: the lifts out of order with the user's lift subscriptions, and the search. */
@RunWith(RobolectricTestRunner::class)
class ElevatorInfoTest {
    private val env = DisruptionTestEnv()

    @After
    fun tearDown() = env.stop()

    @Test
    fun liftsWithSubscriptionsAndSearch() {
        runBlocking { env.core.signInAnna() }
        val lifts = env.viewModel {
            ElevatorInfoViewModel(env.disruptionRepository, ElevatorInfoAboRepositoryImpl(DisruptionAboApi(env.core.accountClient)))
        }
        val search = env.viewModel { DisruptionViewModel(env.disruptionRepository) }
        fun shown() = lifts.state().value?.data?.map { it.info.station to it.isAbo }

        lifts.reload()
        env.waitFor("the lift list") { lifts.state().value?.isIdle() == true && shown() != null }
        // Anna's enabled group maps the Hauptbahnhof lift (SAP id 100); the Plärrer lift has no subscription.
        assertEquals(listOf("Hauptbahnhof" to true, "Plärrer" to false), shown())

        search.search("PLÄ")
        env.waitFor("the search") { shown()?.size == 1 }
        assertEquals(listOf("Plärrer" to false), shown())
    }
}

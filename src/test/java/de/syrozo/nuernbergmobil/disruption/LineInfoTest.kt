package de.syrozo.nuernbergmobil.disruption

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import de.syrozo.core.disruption.domain.database.di.Module
import de.syrozo.core.disruption.domain.datastore.LineInfoSettingsDataStoreImpl
import de.syrozo.core.disruption.domain.repository.LineFavoriteRepositoryImpl
import de.syrozo.core.disruption.domain.repository.LineInfoAboRepositoryImpl
import de.syrozo.core.disruption.domain.repository.LocalLineInfoRepositoryImpl
import de.syrozo.core.disruption.domain.webservice.DisruptionAboApi
import de.syrozo.core.disruption.usecases.GetLineInfoSwitchStateImpl
import de.syrozo.core.disruption.usecases.SaveLineInfoSwitchStateImpl
import de.syrozo.nuernbergmobil.disruption.view.model.DisruptionViewModel
import de.syrozo.nuernbergmobil.disruption.view.model.LineInfoViewModel
import de.torvero.common.util.DispatcherProviderImpl
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 9, lines: the line list with subscriptions, favourites and their switch, and the tab's search. */
@RunWith(RobolectricTestRunner::class)
class LineInfoTest {
    private val env = DisruptionTestEnv()

    @After
    fun tearDown() = env.stop()

    private fun lineInfoViewModel(): LineInfoViewModel {
        val context = env.core.context
        val module = Module()
        val dao = module.providesLineEntityDao(module.providesDatabase(context))
        val store = PreferenceDataStoreFactory.create { File(context.filesDir, "line_info_settings.preferences_pb") }
        val local = LocalLineInfoRepositoryImpl(LineInfoSettingsDataStoreImpl(store))
        val dispatchers = DispatcherProviderImpl()
        return env.viewModel {
            LineInfoViewModel(
                env.disruptionRepository,
                LineFavoriteRepositoryImpl(dao, env.disruptionApi, env.core.auth, dispatchers),
                LineInfoAboRepositoryImpl(DisruptionAboApi(env.core.accountClient)),
                SaveLineInfoSwitchStateImpl(local),
                GetLineInfoSwitchStateImpl(local),
                dispatchers,
            )
        }
    }

    /** (line name, subscribed, favourite) as the list shows them. */
    private fun LineInfoViewModel.shown() =
        state().value?.data?.displayList?.map { Triple(it.first.lineName, it.second, it.third) }

    @Test
    fun linesWithSubscriptionsFavouritesAndSearch() {
        runBlocking { env.core.signInAnna() }
        val lines = lineInfoViewModel()
        val search = env.viewModel { DisruptionViewModel(env.disruptionRepository) }

        // The list collects its reloads on a background dispatcher: give it the moment to subscribe.
        env.settle()
        lines.reload()
        env.waitFor("the line list") { lines.state().value?.isIdle() == true && lines.shown()?.size == 3 }
        // Anna has push enabled for the U1 group: its bell is on.
        assertEquals(
            listOf(Triple("U1", true, false), Triple("36", false, false), Triple("4", false, false)),
            lines.shown(),
        )

        // Tram 4 becomes a favourite (kept on the server and in Room); the switch then shows only favourites.
        lines.toggleFavorite(lines.state().value!!.data!!.displayList[2].first)
        env.waitFor("the favourite") { lines.shown()?.getOrNull(2)?.third == true }
        lines.toggleFavouriteSwitch(true)
        env.waitFor("the favourites only") { lines.shown()?.size == 1 && lines.state().value?.isIdle() == true }
        assertEquals(listOf(Triple("4", false, true)), lines.shown())

        lines.toggleFavouriteSwitch(false)
        env.waitFor("all lines again") { lines.shown()?.size == 3 }
        search.search("u")
        env.waitFor("the search") { lines.shown()?.size == 1 && lines.shown()!![0].first == "U1" }
    }
}

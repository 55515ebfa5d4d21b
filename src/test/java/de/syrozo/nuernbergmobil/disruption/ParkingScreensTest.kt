package de.syrozo.nuernbergmobil.disruption

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.lifecycle.ViewModelProvider
import de.syrozo.core.pdk.usecase.GetPdkSwitchState
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.disruption.view.model.pdk.PdkMainViewModel
import de.syrozo.nuernbergmobil.disruption.view.ui.DisruptionPagerFragment
import de.syrozo.nuernbergmobil.disruption.view.ui.PdkDetailsFragment
import de.syrozo.nuernbergmobil.disruption.view.ui.PdkMainFragment
import de.syrozo.nuernbergmobil.main.InApp
import de.torvero.vag.AppApplication
import de.torvero.vag.di.ServerSetting
import de.torvero.vag.start.StartApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.ParkingRoutes

/** Parking, in the app's disruption tab: the P+R list with favourites, search and map, and a facility's details page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppApplication::class, instrumentedPackages = ["com.mapbox.mapboxsdk"], qualifiers = "h800dp")
class ParkingScreensTest {

    companion object {
        @JvmField
        @ClassRule
        val server = StartApp.ServerRule()
    }

    /**
     * The Compose nodes (merged as a user sees them) under [root]. Robolectric's windows count as hidden, so nothing
     * draws them, and Compose measures and lays out a list's new items only when drawn: that pass is run here first.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(root: View): List<SemanticsNode> = when (root) {
        is ViewRootForTest -> root.run { measureAndLayoutForTest(); semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
        is ViewGroup -> (0 until root.childCount).flatMap { nodes(root.getChildAt(it)) }
        else -> emptyList()
    }

    private val SemanticsNode.texts get() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun theParkingListWithFavouritesSearchAndMapLeadsToTheDetailsPage() {
        synchronized(ParkingRoutes) { ParkingRoutes.favourites.clear() }
        val app = InApp()
        app.signIn()
        val navigation = app.disruption()
        val pager = app.shown<DisruptionPagerFragment>()
        pager.binding.tabLayout.getTabAt(2)!!.select()
        val page = pager.requireView()
        fun items() = nodes(page).filter { it.texts.size == 2 }
        fun names() = items().map { it.texts[0] }
        fun shows(vararg names: String) = app.waitFor("the facilities ${names.toList()}", { nodes(page).map { it.texts } }) { names() == names.toList() }
        shows("P+R Langwasser Süd", "Parkhaus Hauptbahnhof", "P+R Röthenbach")
        assertEquals("Ausreichend Plätze frei", items()[0].texts[1])

        // The star of the first facility makes it a favourite on the server; the switch then shows only the favourites.
        items()[0].children.single { SemanticsActions.OnClick in it.config && SemanticsProperties.ContentDescription !in it.config }.click()
        // (The list takes the server's answer on a background thread: a switch tapped before it has would race it.)
        val model = ViewModelProvider(app.shown<PdkMainFragment>())[PdkMainViewModel::class.java]
        app.waitFor("the favourite on the server and in the list") {
            ParkingRoutes.favourites["1001"] == setOf("101") && model.currentState().displayPdkList.firstOrNull()?.isFavourite == true
        }
        // (The list reads the stored switch as it opens; a tap before that read has come back would be undone by it.)
        val storedSwitch = PdkMainViewModel::class.java.getDeclaredField("getSwitchState").apply { isAccessible = true }.get(model) as GetPdkSwitchState
        runBlocking { withTimeout(15_000) { storedSwitch().first() } }
        app.settle()
        // (The switch sends the opposite of the state it was last drawn with: a tap before it is drawn anew would send the
        // old value again; and its thumb glides over for a moment, a second tap while it moves would race it.)
        fun switchNode() = nodes(page).single { it.texts == listOf("Nur Favoriten anzeigen") }
        fun switch() {
            val on = model.currentState().isShowFavouritesChecked
            app.waitFor("the switch drawn as it stands") {
                switchNode().parent!!.children.any { it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState(on) }
            }
            switchNode().click()
            app.waitFor("the switch turned") { model.currentState().isShowFavouritesChecked == !on }
            app.settle(1000)
        }
        switch()
        shows("P+R Langwasser Süd")
        switch()
        shows("P+R Langwasser Süd", "Parkhaus Hauptbahnhof", "P+R Röthenbach")

        // The tab's search field filters the facilities by name.
        pager.binding.search.setText(" röth")
        shows("P+R Röthenbach")

        // Its map button shows the facility on the map tab.
        items()[0].children.single { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") }.click()
        app.waitFor("the map tab") { app.tabs.selectedItemId == de.torvero.vag.R.id.tabMultiModal }
        app.disruption()

        // A tap on a facility opens its details page, the facility's link with the customer sent along.
        items()[0].click()
        app.waitFor("the details page", { navigation.currentDestination?.displayName }) { navigation.currentDestination?.id == R.id.pdkDetailsFragment }
        val details = app.shown<PdkDetailsFragment>().requireView()
        // (Compose adds the WebView on its next layout pass.)
        fun web() = details.webView()?.let { shadowOf(it) }
        app.waitFor("the page") { nodes(details).isNotEmpty() && web()?.lastLoadedUrl != null }
        assertEquals("https://localhost:${ServerSetting.port}/detail/103?darkmode=false&lang=en", web()!!.lastLoadedUrl)
        assertEquals(mapOf("UserId" to "1001"), web()!!.lastAdditionalHttpHeaders)
        assertEquals(listOf("Parkplatz"), nodes(details).flatMap { it.texts })

        nodes(details).single { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Zurück") }.click()
        app.waitFor("the list again", { navigation.currentDestination?.displayName }) { navigation.currentDestination?.id == R.id.disruptionPagerFragment }
    }

    /** Signed out there is no customer to ask the list for: the parking page ends its loading, with no facilities. */
    @Test
    fun signedOutTheParkingPageEndsItsLoading() {
        val app = InApp()
        app.disruption()
        app.shown<DisruptionPagerFragment>().binding.tabLayout.getTabAt(2)!!.select()
        val model = ViewModelProvider(app.shown<PdkMainFragment>())[PdkMainViewModel::class.java]
        app.waitFor("the end of the loading", { model.currentState() }) { !model.currentState().isLoading }
        assertEquals(emptyList<Any>(), model.currentState().displayPdkList)
    }

    private fun View.webView(): WebView? =
        this as? WebView ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).webView() } }
}

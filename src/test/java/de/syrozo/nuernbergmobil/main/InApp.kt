package de.syrozo.nuernbergmobil.main

import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.navigation.NavController
import androidx.navigation.Navigation
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.account.view.ui.LoginFragment
import de.torvero.vag.start.MainScreen
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import org.robolectric.shadows.ShadowChoreographer

/**
 * The app as its user has it ([MainScreen]), with the navigation of its tabs and the sign-in through the account tab.
 */
class InApp : MainScreen() {
    /** Selects the tab [tabId] of the bottom navigation and gives the navigation of its container [containerId]. */
    fun tab(tabId: Int, containerId: Int): NavController {
        tabs.selectedItemId = tabId
        settle()
        return Navigation.findNavController(activity, containerId)
    }

    fun account() = tab(de.torvero.vag.R.id.tabAccount, de.torvero.vag.R.id.accountContainer)

    /**
     * The disruption tab. Its parking page shows a spinner while it loads, which asks for a frame in every frame: here
     * frames wait for the looper's clock, as on a device, else the clock would run on without end.
     */
    fun disruption(): NavController {
        ShadowChoreographer.setPaused(true)
        // Compose's main dispatcher keeps its "already scheduled" marks across Robolectric's reset of the main looper
        // between tests, which drops what it had scheduled: after a Compose screen of an earlier test in the same JVM
        // it would run nothing again. The marks are cleared and the dispatcher woken.
        (AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher).let { main ->
            listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach {
                AndroidUiDispatcher::class.java.getDeclaredField(it).apply { isAccessible = true }.setBoolean(main, false)
            }
            main.dispatch(EmptyCoroutineContext, Runnable {})
        }
        return tab(de.torvero.vag.R.id.tabDisruption, de.torvero.vag.R.id.disruptionContainer)
    }

    /** Signs in through the account tab's login screen, as a user does; ends on the account screen. */
    fun signIn(email: String = "anna@example.org", password: String = "Geheim123!"): NavController {
        val navigation = account()
        waitFor("the sign-up choice") { navigation.currentDestination?.id == R.id.registerLoginFragment }
        navigation.navigate(R.id.showLogin)
        settle()
        shown<LoginFragment>().binding.run {
            usernameET.setText(email)
            passwordET.setText(password)
            login.performClick()
        }
        waitFor("the account screen", { navigation.currentDestination?.displayName }) { navigation.currentDestination?.id == R.id.accountFragment }
        settle()
        return navigation
    }
}

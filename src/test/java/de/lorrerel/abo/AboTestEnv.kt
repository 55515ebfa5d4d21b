package de.lorrerel.abo

import android.app.Application
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** The two users of stubs/data/shared-userprofiles.json. */
const val ANNA = "6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a"
const val BEN = "0d9e8f7a-6b5c-4d3e-8f21-0a1b2c3d4e5f"

/**
 * What the app gives the abo library: the signed-in user (sent as bearer token, as the app's token interceptor
 * does) and the personal-data hooks.
 */
class TestAboHost : AboInterface {
    @Volatile
    override var userId: String = ANNA
    var messengerOpened = 0
    val personalDataComplete = MutableStateFlow(true)

    override fun navigateToMessengerServiceChannel() {
        messengerOpened++
    }

    override suspend fun userPersonalDataIsComplete(): Flow<Boolean> = flowOf(personalDataComplete.value)

    override suspend fun userPersonalDataUpdatedAndBirthDateAvailable(): Flow<String?> = flowOf()

    override val tokenRefreshInterceptor = Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $userId").build())
    }
}

/** One stand-in server and one started library per test JVM, as in the app (startUp keeps its first call). */
object AboTestEnv {
    val server: StubServer by lazy { StubServer.start() }
    val host = TestAboHost()

    fun start(): TestAboHost {
        AboModule.startUp(ApplicationProvider.getApplicationContext<Application>(), server.url, host)
        return host
    }
}

/** Runs the main looper until [condition] holds; network calls run on other threads meanwhile. */
fun waitUntil(timeoutMs: Long = 30_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met within $timeoutMs ms" }
        Thread.sleep(20)
    }
}

/** Touches the middle of [view] as a finger does, after scrolling it into view: the view tree decides who takes it. */
fun touch(view: View) {
    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
    shadowOf(Looper.getMainLooper()).idle()
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val event = MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
        view.rootView.dispatchTouchEvent(event)
        event.recycle()
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** An activity holding a NavHost on one of the libraries' graphs, as the app's base fragments do. */
class NavHostActivity : AppCompatActivity() {
    lateinit var navHost: NavHostFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        super.onCreate(savedInstanceState)
        setContentView(FragmentContainerView(this).apply { id = CONTAINER })
    }

    fun show(graph: Int, startArgs: Bundle? = null): NavHostFragment {
        navHost = NavHostFragment.create(graph, startArgs)
        supportFragmentManager.beginTransaction().replace(CONTAINER, navHost).setPrimaryNavigationFragment(navHost).commitNow()
        return navHost
    }

    val current: Fragment? get() = navHost.childFragmentManager.primaryNavigationFragment

    companion object {
        const val CONTAINER = 0x7f0a7001

        fun launch(graph: Int, startArgs: Bundle? = null): NavHostActivity =
            Robolectric.buildActivity(NavHostActivity::class.java).setup().get().also { it.show(graph, startArgs) }
    }
}

/** What Koin would hand to the screens, resolved from the library's own container. */
inline fun <reified T : Any> koinGet(): T = de.lorrerel.abo.di.AboKoinDiHolder.koinApplication.koin.get()

/** Collects [flow] into [into] on the emitting thread until the returned job is cancelled. */
fun <T> collectInto(flow: kotlinx.coroutines.flow.Flow<T>, into: MutableList<T>): kotlinx.coroutines.Job =
    kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Unconfined).launch { flow.collect { into += it } }

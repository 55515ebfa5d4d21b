package de.syrozo.nuernberg.mobil.crm

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import de.syrozo.nuernberg.mobil.crm.di.MessengerKoinDiHolder
import okhttp3.Interceptor
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** Anna of stubs/data/shared-userprofiles.json, the signed-in user of these tests. */
const val USER = "6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a"

/** What the app gives the messenger: the user id and its token interceptor (here: the id as bearer token). */
class TestMessengerHost : MessengerModuleInterface {
    override val userId: String = USER
    override val tokenRefreshInterceptor = Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $userId").build())
    }
}

/** One stand-in server and one started messenger per test JVM, as in the app (startUp keeps its first call). */
object CrmTestEnv {
    val server: StubServer by lazy { StubServer.start() }

    fun start() {
        MessengerModule.startUp(ApplicationProvider.getApplicationContext<Application>(), server.url, TestMessengerHost())
    }

    fun requests(path: String) = synchronized(server.received) { server.received.filter { it.path == path } }
}

/** What Koin hands to the screens, resolved from the messenger's own container. */
inline fun <reified T : Any> crmGet(): T = MessengerKoinDiHolder.koinApplication.koin.get()

/** Runs the main looper until [condition] holds; network calls run on other threads meanwhile. */
fun awaitCrm(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met within $timeoutMs ms" }
        Thread.sleep(20)
    }
}

/** An activity holding a NavHost on the messenger graph, as the app's messenger tab does. */
class MessengerHostActivity : AppCompatActivity() {
    lateinit var navHost: NavHostFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        super.onCreate(savedInstanceState)
        setContentView(FragmentContainerView(this).apply { id = CONTAINER })
    }

    val current: Fragment? get() = navHost.childFragmentManager.primaryNavigationFragment

    companion object {
        const val CONTAINER = 0x7f0a7101

        fun launch(startArgs: Bundle? = null): MessengerHostActivity =
            Robolectric.buildActivity(MessengerHostActivity::class.java).setup().get().also {
                it.navHost = NavHostFragment.create(R.xml.messenger_nav_graph, startArgs)
                it.supportFragmentManager.beginTransaction().replace(CONTAINER, it.navHost)
                    .setPrimaryNavigationFragment(it.navHost).commitNow()
            }
    }
}

package de.syrozo.nuernbergmobil.account

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import de.syrozo.core.CoreTestEnv
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** The account screens' backends on the stand-in server, and their view models kept in one store as a fragment keeps them. */
class AccountTestEnv {
    val server: StubServer = StubServer.start()
    val core = CoreTestEnv(server)
    private val store = ViewModelStore()

    inline fun <reified VM : ViewModel> viewModel(noinline create: () -> VM): VM = viewModel(VM::class.java, create)

    fun <VM : ViewModel> viewModel(type: Class<VM>, create: () -> VM): VM =
        ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
        })[type]

    /** Runs the main looper (where the view models collect) until [done] holds. */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(5)
        }
    }

    fun stop() {
        store.clear()
        server.stop()
    }
}

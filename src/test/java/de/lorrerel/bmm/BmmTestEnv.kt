package de.lorrerel.bmm

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import de.lorrerel.abo.AboTestEnv
import okhttp3.Interceptor

/** What the app gives the bmm library: the signed-in user, sent as bearer token. */
class TestBmmHost : BmmInterface {
    @Volatile
    override var userId: String = "b0000000-0000-4000-8000-000000000001"

    override val tokenRefreshInterceptor = Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $userId").build())
    }
}

/** The library is started once per test JVM against the shared stand-in server, as the app starts it once. */
object BmmTestEnv {
    val host = TestBmmHost()

    fun start(): TestBmmHost {
        BmmModule.startUp(ApplicationProvider.getApplicationContext<Application>(), AboTestEnv.server.url, host)
        return host
    }
}

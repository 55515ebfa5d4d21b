package de.rendavia.networktime

import android.content.Context
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import de.rendavia.networktime.ntp.SntpClient
import de.rendavia.networktime.persistence.TimeReferenceSerializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Holds the app's one network [TimeProvider].
 */
object TimeProviders {

    /**
     * The NTP servers asked in turn, each "host" or "host:port". Set before the first
     * [getInstance] to use other servers.
     */
    @Volatile
    var ntpServers: List<String> = listOf("time.google.com", "pool.ntp.org")

    private var instance: Pair<Context, TimeProvider>? = null

    /**
     * Returns the time provider of this application, created and started on the first call.
     */
    fun getInstance(context: Context): TimeProvider = synchronized(this) {
        val appContext = context.applicationContext
        instance?.takeIf { it.first === appContext }?.second
            ?: NetworkTimeProvider(
                dataStore = DataStoreFactory.create(
                    serializer = TimeReferenceSerializer,
                    produceFile = { appContext.dataStoreFile(DATA_STORE_FILE) },
                ),
                ntpServers = { ntpServers },
                scope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
                sntpClient = SntpClient(),
            ).also {
                instance = appContext to it
                it.startup()
            }
    }

    private const val DATA_STORE_FILE = "network_time.pb"
}

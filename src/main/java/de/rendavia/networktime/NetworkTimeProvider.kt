/*
 * Derives every time reading from one reference held in a state flow, as elapsedRealtime plus an
 * offset, so wall-clock changes do not move it. restore can lift a NONE reference to PERSISTED
 * from the data store. sync queries the configured servers in turn, sets a RUNTIME reference and
 * stores it. startup does both once in the background and only logs a failure; ensureTrustLevel
 * does them inline when the level is too low and throws TimeSyncException.
 */
package de.rendavia.networktime

import android.os.SystemClock
import androidx.datastore.core.DataStore
import de.rendavia.networktime.model.TimeReference
import de.rendavia.networktime.model.TrustLevel
import de.rendavia.networktime.ntp.NtpSyncException
import de.rendavia.networktime.ntp.SntpClient
import de.rendavia.networktime.persistence.TimeReferenceEntity
import java.time.Instant
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * [TimeProvider] that follows the device clock until an NTP sync succeeds. The last synced
 * reference is stored, so the next run starts at [TrustLevel.PERSISTED].
 */
internal class NetworkTimeProvider(
    private val dataStore: DataStore<TimeReferenceEntity>,
    private val ntpServers: () -> List<String>,
    private val scope: CoroutineScope,
    private val sntpClient: SntpClient,
) : TimeProvider {

    private val reference = MutableStateFlow(TimeReference.invalidReference())

    private val syncMutex = Mutex()

    /**
     * compareAndSet lets startup launch its coroutine only on the first call, even when several
     * threads call it.
     */
    private val started = AtomicBoolean(false)

    override val trustLevel: TrustLevel
        get() = reference.value.trustLevel

    override val instant: Instant
        get() = getInstantForElapsedRealtime(SystemClock.elapsedRealtime())

    override val syncState: Flow<SyncState> = flow {
        reference.collect(TimeReferenceToSyncStateCollector(this))
    }

    /**
     * Example: an offset of 1,000,000 and an elapsedRealtime of 5,000 give epoch millisecond
     * 1,005,000.
     */
    override fun getInstantForElapsedRealtime(elapsedRealtime: Long): Instant =
        Instant.ofEpochMilli(reference.value.elapsedRealtimeOffset + elapsedRealtime)

    override fun startup() {
        if (!started.compareAndSet(false, true)) return
        scope.launch {
            restore()
            // Sync failures are only logged, so startup keeps the restored or device time.
            // Cancellation is rethrown so the scope can stop the coroutine.
            try {
                sync()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Timber.tag("NetworkTimeProvider").w(e)
            }
        }
    }

    override suspend fun ensureTrustLevel(trustLevel: TrustLevel) {
        // A stored reference can satisfy PERSISTED without any network call, which is why restore
        // runs before sync.
        if (this.trustLevel.isAtLeast(trustLevel)) return
        restore()
        if (this.trustLevel.isAtLeast(trustLevel)) return
        try {
            sync()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            throw TimeSyncException(cause = e)
        }
    }

    /** Takes the stored reference while nothing better is known. */
    private suspend fun restore() {
        val stored = dataStore.data.first()
        // A syncTime of 0 means nothing was stored. Only a NONE reference is replaced, so a
        // finished sync is never downgraded.
        if (stored.syncTime != 0L && trustLevel == TrustLevel.NONE) {
            reference.value = TimeReference(
                trustLevel = TrustLevel.PERSISTED,
                elapsedRealtimeOffset = System.currentTimeMillis() + stored.systemTimeOffset - SystemClock.elapsedRealtime(),
                systemTimeOffset = stored.systemTimeOffset,
            )
        }
    }

    /** Asks the servers in turn; the first answer becomes the reference and is stored. */
    private suspend fun sync() = syncMutex.withLock {
        // Another caller may have synced while this one waited for the lock.
        if (trustLevel == TrustLevel.RUNTIME) return@withLock
        val failures = mutableListOf<Pair<String, Throwable>>()
        for (server in ntpServers()) {
            val result = try {
                withContext(Dispatchers.IO) { sntpClient.requestTime(server) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                failures += server to e
                continue
            }
            // Wall-clock time at the moment of the response, found by going back by the ticks
            // elapsed since then. Example: a wall clock of 10,000, 500 ticks now and a response at
            // 400 ticks give 9,900.
            val systemTimeAtResult = System.currentTimeMillis() - (SystemClock.elapsedRealtime() - result.elapsedRealtime)
            val systemTimeOffset = result.networkTimeMillis - systemTimeAtResult
            reference.value = TimeReference(
                trustLevel = TrustLevel.RUNTIME,
                elapsedRealtimeOffset = result.networkTimeMillis - result.elapsedRealtime,
                systemTimeOffset = systemTimeOffset,
            )
            // Only the wall-clock offset and the sync time are stored, since elapsedRealtime
            // restarts with the device.
            dataStore.updateData {
                TimeReferenceEntity.newBuilder()
                    .setSystemTimeOffset(systemTimeOffset)
                    .setSyncTime(result.networkTimeMillis)
                    .build()
            }
            return@withLock
        }
        throw NtpSyncException(failures)
    }
}

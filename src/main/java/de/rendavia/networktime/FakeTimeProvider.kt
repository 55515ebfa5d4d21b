package de.rendavia.networktime

import de.rendavia.networktime.model.TrustLevel
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/**
 * An implementation of [TimeProvider] that is quick to set up in tests.
 *
 * By default, its trust level is [TrustLevel.RUNTIME] and [instant] always returns the same time,
 * [FAKE_INSTANT].
 * The [instantProvider] property allows [instant] to deliver a different time, for example the
 * current time when the test is run: `FakeTimeProvider{ Instant.now() }`.
 *
 * @param trustLevel The trustLevel for the initial sync state.
 * @param instantProvider The provider that is called for every `instant` invocation.
 */
class FakeTimeProvider(
    trustLevel: TrustLevel = TrustLevel.RUNTIME,
    var instantProvider: () -> Instant = { FAKE_INSTANT },
) : TimeProvider {
    // Both offsets start at zero, so until updateSyncState is called, getInstantForElapsedRealtime
    // returns the elapsed realtime read as epoch milliseconds.
    private val _syncState = MutableStateFlow(SyncState(trustLevel, 0, 0))
    override val trustLevel
        get() = _syncState.value.trustLevel

    override val instant: Instant
        get() = instantProvider.invoke()

    override val syncState: Flow<SyncState>
        get() = _syncState

    // Example: an offset of 1000 and an elapsedRealtime of 500 give Instant.ofEpochMilli(1500).
    override fun getInstantForElapsedRealtime(elapsedRealtime: Long): Instant =
        Instant.ofEpochMilli(_syncState.value.elapsedRealtimeOffset + elapsedRealtime)

    private val syncFailure = MutableStateFlow<Throwable?>(null)

    // Tests can read this, but only startup() raises it.
    var startupCalls: Int = 0
        private set

    override fun startup() {
        startupCalls++
    }

    /**
     * This allows just changing the trust level that this [FakeTimeProvider] returns through its
     * [trustLevel] and [syncState] properties, without touching other properties.
     */
    var testTrustLevel: TrustLevel
        get() = _syncState.value.trustLevel
        set(value) {
            _syncState.update { it.copy(trustLevel = value) }
        }

    /**
     * Sets the provider to throw the given [throwable] when [ensureTrustLevel] is called.
     * Use this in your tests to simulate a network failure.
     *
     * @param throwable The exception that [ensureTrustLevel] should throw. Defaults to
     * [TimeSyncException].
     */
    fun setSyncsFailing(throwable: Throwable = TimeSyncException()) {
        syncFailure.value = throwable
    }

    /** Stops this provider from throwing on [ensureTrustLevel]. */
    fun setSyncsSucceeding() {
        syncFailure.value = null
    }

    override suspend fun ensureTrustLevel(trustLevel: TrustLevel) {
        // This runs again whenever the state or the failure changes, so a suspended call resumes
        // once the trust level is raised, or throws once a failure is set.
        combineTransform(_syncState, syncFailure) { syncState, failure ->
            when {
                failure != null -> throw failure
                // When the trust level is too low, nothing is emitted and first() keeps waiting.
                syncState.trustLevel.isAtLeast(trustLevel) -> emit(Unit)
                else -> return@combineTransform
            }
        }
            .first()
    }

    fun updateSyncState(syncState: SyncState) {
        _syncState.value = syncState
    }
}

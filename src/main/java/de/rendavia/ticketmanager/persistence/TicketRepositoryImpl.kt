/*
 * Keeps locally stored tickets in step with remote backends and exposes them as a list of items
 * that also carries per-ticket download state. Each sync request records a pending sync type and
 * launches a coroutine. Under a mutex, that coroutine takes the pending type, reads the added
 * tickets grouped by backend and syncs the chosen backends in parallel. The remote sync call
 * decides which ticket ids are kept, and each kept ticket that has no persisted row is then
 * downloaded and stored. Download progress and failures live in an in-memory state flow, which the
 * tickets flow combines with the database rows.
 */
package de.rendavia.ticketmanager.persistence

import androidx.annotation.VisibleForTesting
import de.rendavia.mobileservice.ticket.dto.TicketDto
import de.rendavia.mobility.core.coroutines.ComputeContext
import de.rendavia.ticketmanager.TicketData
import de.rendavia.ticketmanager.TicketItem
import de.rendavia.ticketmanager.TicketKey
import de.rendavia.ticketmanager.TicketMetadata
import de.rendavia.ticketmanager.remote.Ets2RemoteDataSource
import java.time.ZoneId
import java.util.Base64
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class TicketRepositoryImpl(
    private val scope: CoroutineScope,
    private val ets2RemoteDataSource: Ets2RemoteDataSource,
    private val ticketDao: TicketDao,
    private val zoneId: ZoneId,
    @ComputeContext private val computeContext: CoroutineContext,
    private val deviceTimeProvider: () -> Long,
) : TicketRepository {

    /**
     * A ticket with no entry here is neither loading nor failed; the tickets flow maps Loading and
     * Error to the matching item types.
     */
    private sealed class DownloadState {
        data object Loading : DownloadState()
        data class Error(val throwable: Throwable) : DownloadState()
    }

    // we want only one ongoing sync at time. Using mutex here to synchronize ongoing sync requests. Requests coming
    // up meanwhile wait for the lock and are merged into the pending sync type.
    private val syncMutex = Mutex()

    /**
     * Holds states only for tickets without a persisted row; entries are cleared on success,
     * cancellation or deletion.
     */
    private val loadingStates = MutableStateFlow<Map<TicketKey, DownloadState>>(emptyMap())

    private enum class SyncType { None, Optional, Forced }

    /**
     * Merges requests that arrive while a sync runs: several optional calls leave a single
     * Optional here, and a forced call upgrades it to Forced.
     */
    private val pendingSync = AtomicReference(SyncType.None)
    /**
     * Device time at which a sync last started per backend; it is written before the sync runs, so
     * a failed sync still delays the next optional one.
     */
    private val latestBackendSyncMillis: MutableMap<String, Long> = ConcurrentHashMap()

    override fun getTickets(): Flow<List<TicketItem>> = tickets

    /**
     * Sync all tickets against TmS.
     *
     * @param force If true, sync will be performed for all backends. Otherwise, a backend is synced only if it was
     *              not synced within the last 5 min or currently has tickets where [AddedWithPersistedState.persisted]
     *              is `false`.
     */
    override fun sync(force: Boolean) {
        tryStartSync(force)
    }

    private fun tryStartSync(force: Boolean) {
        if (force) {
            // Overwrites Optional, because a forced request must win over a pending optional one.
            pendingSync.set(SyncType.Forced)
        } else {
            // Only moves None to Optional, so a pending Forced is never downgraded.
            pendingSync.compareAndSet(SyncType.None, SyncType.Optional)
        }

        // Every call launches a coroutine; those that get the lock after the pending type was
        // already taken see None and return.
        scope.launch(computeContext) { startTicketDownloads() }
    }

    private suspend fun startTicketDownloads() = with(syncMutex) {
        withLock {
            // Resetting to None before the work means requests arriving during this sync are
            // picked up by the next lock holder.
            val syncType = pendingSync.getAndSet(SyncType.None)

            if (syncType == SyncType.None) return@withLock

            val isForced = syncType == SyncType.Forced

            val addedTicketsByBackends = ticketDao.getAddedWithPersistedState()

            // The lock stays held until every backend coroutine launched here has finished.
            coroutineScope {
                // Read once, so all backends are compared against, and stamped with, the same
                // time.
                val now = deviceTimeProvider()

                addedTicketsByBackends.forEach { (backend, entries) ->
                    launch {
                        // performing sync, if either
                        // 1. forced is set
                        // 2. sync never happened for backend or last sync was more than OPTIONAL_SYNC_INTERVAL_MILLIS ago
                        // 3. backend has tickets that are not persisted yet
                        val needsSync = isForced || shouldRunSync(backend, now, entries)

                        if (needsSync) {
                            latestBackendSyncMillis[backend] = now
                            syncForBackend(backend, entries.associateBy { it.entry.ticketKey })
                        }
                    }
                }
            }
        }
    }

    private suspend fun syncForBackend(
        backend: String,
        entries: Map<TicketKey, AddedWithPersistedState>,
    ) {
        // Only tickets without a persisted row are marked as loading; persisted ones stay visible
        // from the database.
        val notPersistedEntries = entries.filterValues { !it.persisted }.keys.toList()
        beginLoadingAll(notPersistedEntries)

        try {
            // Each download catches its own failure, so errors thrown here come from the sync call
            // or the deletion and end in the catch below.
            supervisorScope {
                // The keys can be bare ticket ids because all entries belong to this backend.
                syncTickets(backend, entries.entries.associate { (key, value) -> key.ticketId to value }).forEach {
                    launch {
                        val result = runCatching {
                            ets2RemoteDataSource
                                .downloadTicket(backend, it.ticketId, it.customerCode)
                                .also {
                                    ticketDao.insert(it.toEntity(backend))
                                }
                        }

                        // On success the state is removed, so the ticket shows through its newly
                        // stored row.
                        finishLoading(TicketKey(backend, it.ticketId), result.exceptionOrNull())
                    }
                }
            }
        } catch (t: Throwable) {
            // Marks every unpersisted ticket of this backend as failed, or clears their states if
            // the failure was a cancellation.
            finishLoadingAll(notPersistedEntries, t)
        }
    }

    /**
     * A backend that was never synced always returns true. With a last sync at 1,000,000 and now
     * at 1,300,001, the gap of 300,001 exceeds 300,000, so the result is true. At a gap of exactly
     * 300,000 it is true only if some entry is unpersisted.
     */
    @VisibleForTesting
    internal fun shouldRunSync(
        backend: String,
        now: Long,
        entries: List<AddedWithPersistedState>,
    ): Boolean = latestBackendSyncMillis[backend]?.let { lastSync ->
        val syncIntervalPassed = now - lastSync > OPTIONAL_SYNC_INTERVAL_MILLIS
        syncIntervalPassed || entries.any { !it.persisted }
    } ?: true

    /**
     * A persisted row always wins over any loading state, and every added row yields exactly one
     * item.
     */
    private val tickets: Flow<List<TicketItem>> =
        combine(
            ticketDao.addedWithPersisted(),
            loadingStates,
        ) { added, loading ->
            added.mapNotNull { (ticket, persisted) ->
                when {
                    persisted != null -> persisted.toTicketItem()
                    else -> when (val download = loading[ticket]) {
                        DownloadState.Loading -> TicketItem.Loading(ticket)
                        is DownloadState.Error -> TicketItem.Error(ticket, download.throwable)
                        null -> TicketItem.Added(ticket)
                    }
                }
            }
        }

    /**
     * Fails through requireNotNull if a stored ticket has no template.
     */
    override fun ticketById(ticketKey: TicketKey): Flow<TicketMetaWithTemplate?> =
        ticketDao.ticketById(ticketKey.backend, ticketKey.ticketId).map { it?.toTicketMetadataWithTemplate() }

    override suspend fun addTickets(ticketData: List<TicketData>) {
        ticketDao.insertAddedTickets(ticketData.map { it.toEntity() })

        // Rows are inserted first so the sync that follows sees them.
        tryStartSync(force = true)
    }

    override suspend fun deleteTickets(ticketKeys: Set<TicketKey>) {
        // deleting first might be somewhat data-racy, as other download might still be in progress,
        // but this would be ok as the ticket is no longer listed and its loading state is removed here.
        ticketDao.delete(ticketKeys)

        // Without this, a ticket that is added again could show a stale Error.
        loadingStates.update { it - ticketKeys }
    }

    override suspend fun deleteAllTickets() {
        ticketDao.deleteAll()

        loadingStates.update { emptyMap() }
    }

    /**
     * Example: for stored ids A, B and C, the remote returns A and C, so B is deleted. If A is
     * persisted and C is not, only C's entry is returned for download. Returned ids that are not
     * in entries are dropped.
     */
    private suspend fun syncTickets(
        backend: String,
        entries: Map<String, AddedWithPersistedState>,
    ): List<AddedTicketEntity> = entries.values
        .map { it.entry.toTicketData() }
        .let { ets2RemoteDataSource.syncTickets(backend, it) }
        .let { added ->
            val removed = entries.keys - added.toSet()
            ticketDao.delete(backend, removed)

            added.mapNotNull { ticketId -> entries[ticketId]?.takeUnless { it.persisted }?.entry }
        }

    private fun AddedTicketEntity.toTicketData() = TicketData(
        backend = backend,
        ticketId = ticketId,
        customerCode = customerCode,
    )

    /**
     * A missing displayableUntil falls back to validUntil.
     */
    private fun TicketEntity.toTicketItem() = TicketItem.Available(
        ticketKey = ticketKey,
        metadata = TicketMetadata(
            title = title,
            description = description,
            validFrom = validFrom,
            validUntil = validUntil,
            displayableUntil = displayableUntil ?: validUntil,
            timeOfPurchase = purchaseTime,
            price = price,
            currency = currency,
            vat = vat,
        ),
    )

    @VisibleForTesting
    internal fun TicketEntity.toTicketMetadataWithTemplate() = TicketMetaWithTemplate(
        ticketId = ticketId,
        validFrom = validFrom,
        validUntil = validUntil,
        displayableUntil = displayableUntil,
        timeOfPurchase = purchaseTime,
        ticketSecurityEnabled = ticketSecurityEnabled,
        ticketSecurityFallback = ticketSecurityFallback,
        template = requireNotNull(template),
        aztecCode = aztecCode,
    )

    private fun TicketData.toEntity() = AddedTicketEntity(
        backend = backend,
        ticketId = ticketId,
        customerCode = customerCode,
    )

    /**
     * Local date-times are read in zoneId. A null ticketId or invalid Base64 aztec content throws,
     * and inside the download's runCatching that becomes an Error state.
     */
    @VisibleForTesting
    internal fun TicketDto.toEntity(backend: String) = TicketEntity(
        backend = backend,
        ticketId = requireNotNull(ticketId),
        customerCode = meta.customerCode,
        purchaseId = purchaseId.orEmpty(),
        title = meta.title,
        description = meta.description.orEmpty(),
        validFrom = meta.validityBegin.atZone(zoneId).toInstant(),
        validUntil = meta.validityEnd.atZone(zoneId).toInstant(),
        displayableUntil = meta.displayTicketTemplateEnd?.atZone(zoneId)?.toInstant(),
        purchaseTime = meta.purchaseDateTime.atZone(zoneId).toInstant(),
        price = meta.price,
        currency = meta.currency,
        vat = meta.vat,
        ticketSecurityEnabled = meta.ticketSecurityEnabled,
        ticketSecurityFallback = meta.ticketSecurityFallback,
        deviceId = meta.deviceIdentifier,
        template = template,
        aztecCode = aztecContent?.let { Base64.getDecoder().decode(it) },
    )

    private fun beginLoadingAll(ticketKeys: Collection<TicketKey>) {
        // Overwrites any earlier Error for these keys with Loading.
        loadingStates.update { it + ticketKeys.associateWith { DownloadState.Loading } }
    }

    @VisibleForTesting
    internal fun finishLoading(ticketKey: TicketKey, throwable: Throwable?) {
        loadingStates.update { map ->
            when (throwable) {
                // A cancellation is treated like success, so an aborted download does not show as
                // an error.
                null, is CancellationException -> map - ticketKey
                else -> map + (ticketKey to DownloadState.Error(throwable))
            }
        }
    }

    private fun finishLoadingAll(
        ticketKeys: Collection<TicketKey>,
        throwable: Throwable?,
    ) {
        loadingStates.update { map ->
            when (throwable) {
                null, is CancellationException -> map - ticketKeys
                else -> DownloadState.Error(throwable).let { error ->
                    ticketKeys.associateWith { error }.let { map + it }
                }
            }
        }
    }

    companion object {

        /**
         * Five minutes: 5 × 60 × 1000 = 300,000 ms.
         */
        private const val OPTIONAL_SYNC_INTERVAL_MILLIS = 5 * 60 * 1000L
    }
}

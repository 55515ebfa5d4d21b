/*
 * Turns map region and filter updates into a stream of server map responses. The update overloads
 * push values into two state flows. state() first emits an empty success; it makes no request
 * until both flows hold a value, then waits 700 ms without changes before requesting objects for
 * the latest pair. A repository exception becomes one failure result, after which the stream
 * completes. Configuration returned with a success is stored before that result reaches the
 * collector, and all of this runs on Dispatchers.Default.
 */
package de.torvero.common.map.domain.use_case

import android.content.Context
import android.content.res.Configuration

import dagger.hilt.android.qualifiers.ApplicationContext

import de.torvero.common.map.data.entity.MapRequest
import de.torvero.common.map.data.entity.MapResponse
import de.torvero.common.map.data.repository.DisplayResolutionRepository
import de.torvero.common.map.data.repository.MapResponseRepository
import de.torvero.common.map.data.repository.SettingRepository
import de.torvero.common.map.domain.entity.MapRegion
import de.torvero.common.map_filter.data.entity.MapFilter
import de.torvero.common.map_filter.data.repository.DataStoreRepository
import de.torvero.common.map_icon.data.repository.MapIconRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan

class GetMapObjectsImpl @Inject constructor(
	@ApplicationContext private val context: Context,
	private val responseRepository: MapResponseRepository,
	private val displayResolutionRepository: DisplayResolutionRepository,
	private val settingRepository: SettingRepository,
	private val filterDataStoreRepository: DataStoreRepository,
	private val iconRepository: MapIconRepository
) : GetMapObjects {
	/**
	 * Null means no value yet; filterNotNull in state() holds back requests until both this and
	 * the filter are set.
	 */
	private val _region = MutableStateFlow<MapRegion?>(null)
	private val _filter = MutableStateFlow<List<MapFilter>?>(null)

	/**
	 * Emitting a value equal to the current one is ignored by the state flow, so repeating the
	 * same region starts no new request.
	 */
	override suspend fun update(region: MapRegion) = _region.emit(region)

	/**
	 * An empty list is still a value and unblocks requests, sending no filter ids.
	 */
	override suspend fun update(filter: List<MapFilter>) = _filter.emit(filter)

	// Start with an empty response; each request passes on the context of the previous response.
	override fun state(): Flow<Result<MapResponse>> = combine(
		flow = _region.filterNotNull(),
		flow2 = _filter.filterNotNull(),
		transform = { region, filter -> region to filter }
	)
		.debounce(700)
		.scan(
			initial = Result.success(
				MapResponse(
					reset = false,
					add = emptyList(),
					change = emptyList(),
					removeIds = emptyList(),
					objectCount = 0,
					newContext = null,
					configuration = null
				)
			)
		) { prev, regionAndFilter ->
			responseRepository.mapObjects(
				MapRequest(
					latitudeNorth = regionAndFilter.first.latitudeNorth,
					latitudeSouth = regionAndFilter.first.latitudeSouth,
					longitudeEast = regionAndFilter.first.longitudeEast,
					longitudeWest = regionAndFilter.first.longitudeWest,
					zoom = regionAndFilter.first.zoom,
					context = prev.getOrNull()?.newContext,
					filter = regionAndFilter.second.map { it.id },
					configurationSettings = MapRequest.Setting(
						cachedVersion = settingRepository.version(),
						displayResolution = displayResolutionRepository.resolution(),
						darkMode = isDarkMode()
					)
				)
			)
		}
		.catch { emit(Result.failure(it)) }
		// Save the updated configuration returned by the server.
		.onEach { result -> if (result.isSuccess) result.getOrThrow().configuration?.let {
			// The stored version is read back as cachedVersion in the next request.
			settingRepository.setVersion(it.version)
			filterDataStoreRepository.save(it.filters)
			iconRepository.saveIcon(it.icons)
		}}
		.flowOn(Dispatchers.Default)

	// Simple flow that emits at specific intervals.
	private fun flowInterval(interval: Long, startDelay: Long = 0) = flow {
		if (startDelay > 0) delay(startDelay)
		emit(System.currentTimeMillis())
		while (true) {
			delay(interval)
			emit(System.currentTimeMillis())
		}
	}.cancellable().buffer()

	/**
	 * Evaluated on every request, so a theme switch takes effect with the next region or filter
	 * change; only the night bits of uiMode are compared.
	 */
	private fun isDarkMode() = (context.resources.configuration.uiMode and
			Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}

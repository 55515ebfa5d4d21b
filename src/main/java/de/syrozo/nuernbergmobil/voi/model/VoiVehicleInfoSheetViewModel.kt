/*
 * Builds the state of a vehicle info sheet by merging a loading flag, the selected vehicle's
 * details and the latest aggregation into one flow. On creation it collects aggregation updates
 * for VehicleProvider.VAG_RAD, and selecting a marker starts a separate details fetch. Both
 * streams write the same loading flag and error stream, so the most recent emission sets the
 * loading value.
 */
package de.syrozo.nuernbergmobil.voi.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torvero.common.map.data.entity.MapObject
import de.torvero.common.map.data.entity.MapObjectDetails
import de.torvero.common.map.data.entity.VehicleBattery
import de.torvero.common.map.data.entity.battery
import de.torvero.common.map.domain.use_case.GetMapObjectDetails
import de.torvero.common.vehicle.data.entity.Aggregation
import de.torvero.common.vehicle.data.entity.Price
import de.torvero.common.vehicle.data.entity.VehicleProvider
import de.syrozo.core.vehicle.domain.use_case.GetAggregationUpdate
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class VoiVehicleInfoSheetViewModel @Inject constructor(
	private val getAggregationUpdate: GetAggregationUpdate,
	private val getMapObjectDetails: GetMapObjectDetails,
) : ViewModel() {

	private val initialUiState = VoiVehicleInfoUiState(
		isLoading = false,
		isLoggedIn = false,
		hasRentals = false,
		voiDetails = null,
		price = null
	)

	internal val _currentAggregation: MutableStateFlow<Aggregation?> = MutableStateFlow(null)
	internal val _loading: MutableStateFlow<Boolean> = MutableStateFlow(false)
	/**
	 * Has no replay, so errors emitted while nothing collects error() are dropped.
	 */
	internal val _error = MutableSharedFlow<Throwable>()

	private val _voiDetails: MutableStateFlow<VoiVehicleInfoUiState.VoiDetails?> = MutableStateFlow(null)

	/**
	 * Rebuilt on each emission of any source; isLoggedIn stays false because nothing here changes
	 * it. A null aggregation gives hasRentals false and price null.
	 */
	val state = combine(
		MutableStateFlow(initialUiState),
		_loading
	) { current: VoiVehicleInfoUiState, loading: Boolean ->
		current.copy(isLoading = loading)
	}.combine(_voiDetails) { current, details ->
		current.copy(voiDetails = details)
	}.combine(_currentAggregation) { current, aggregation ->
		current.copy(hasRentals = !aggregation?.currentRentals.orEmpty().isEmpty())
	}.combine(_currentAggregation) { current, aggregation ->
		current.copy(price = aggregation?.priceInfos?.voi)
	}

	init {
		viewModelScope.launch {
			getAggregationUpdate(
				VehicleProvider.VAG_RAD
			).onStart {
				// Loading turns on when collection starts and off again on each result, success or
				// failure.
				_loading.emit(true)
			}.collect { result ->
				_loading.emit(false)
				result.onSuccess { aggregation ->
					_currentAggregation.value = aggregation
				}
				// A failed result leaves the previous aggregation in place.
				result.exceptionOrNull()?.let { throwable ->
					_error.emit(throwable)
				}
			}
		}
	}

	fun error(): SharedFlow<Throwable> {
		return _error.asSharedFlow()
	}

	fun selectMapObject(mapObject: MapObject) {
		// Only markers load details; other map objects are ignored.
		when (mapObject) {
			is MapObject.Marker -> {
				checkMapObjectDetails(mapObject.id) { mapObjectDetails: MapObjectDetails ->
					_voiDetails.update {
						VoiVehicleInfoUiState.VoiDetails(
							name = mapObject.name,
							battery = mapObjectDetails.battery()
						)
					}
				}
			}
		}
	}

	private fun checkMapObjectDetails(
		mapObjectId: String,
		onUpdate: (MapObjectDetails) -> Unit
	) {
		// Each call launches its own collection, and earlier ones keep running, so whichever emits
		// last sets the details.
		viewModelScope.launch {
			getMapObjectDetails(mapObjectId)
				.onStart {
					_loading.emit(true)
				}
				.collect { result ->
					_loading.emit(false)
					// The error is forwarded before the success callback runs; onUpdate runs only
					// for successful results.
					result.exceptionOrNull()?.let {
						_error.emit(it)
					}
					result.onSuccess { mapObjectDetails ->
						onUpdate(mapObjectDetails)
					}
				}
		}
	}

	data class VoiVehicleInfoUiState(
		val isLoading: Boolean,
		val isLoggedIn: Boolean,
		val hasRentals: Boolean,
		val voiDetails: VoiDetails?,
		val price: Price?
	) {
		data class VoiDetails(val name: String, val battery: VehicleBattery?)
	}
}

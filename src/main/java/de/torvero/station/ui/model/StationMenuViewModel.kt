/*
 * Holds only the injected StationSearchRepository and declares no behaviour of its own.
 */
package de.torvero.station.ui.model

import androidx.lifecycle.ViewModel
import de.torvero.station.data.repository.StationSearchRepository
import javax.inject.Inject

class StationMenuViewModel @Inject constructor(
    private val stationSearchRepository: StationSearchRepository
) : ViewModel()

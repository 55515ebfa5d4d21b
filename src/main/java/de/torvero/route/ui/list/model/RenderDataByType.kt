/*
 * Writes a route response into the modal UI state of one transport type and emits it, clearing the
 * loading and error flags; the formatted duration and price are kept even when resetData drops the
 * response.
 */
package de.torvero.route.ui.list.model

import de.torvero.common.data.entity.RoutesResponse
import de.torvero.common.data.entity.SectionedRoute
import de.torvero.common.util.formatDuration
import de.torvero.common.util.formatPrice

/**
 * Render the output data to UI state and free up the model data if [resetData] is true
 */
internal suspend fun RoutesListViewModel.renderDataByType(
    data: RoutesResponse?,
    type: SectionedRoute.ModalType,
    resetData: Boolean
) {
    // Holds the raw minutes or "-"; it serves as a presence check, and the formatted text is built
    // inside the copies.
    val duration = data?.tabInfo?.durationInMinutes ?: "-"
    val price = data?.tabInfo?.oepnvPriceInCents?.formatPrice() ?: "-"
    // Either value being present selects a formatted branch; for example, no minutes but a price
    // of 250 cents still enters, and the duration then shows "-".
    if (duration != "-" || price != "-") {
        if (type == SectionedRoute.ModalType.OEPNV) {
            _setModalUiStateList.emit(mapUiStateByType(type) { state ->
                state.copy(
                    isLoading = false,
                    data = if (resetData) null else data,
                    error = null,
                    duration = data?.tabInfo?.durationInMinutes?.formatDuration() ?: "-",
                    price = data?.tabInfo?.oepnvPriceInCents?.formatPrice() ?: "-"
                )
            })
        } else {
            // Other types prefix "~" and add the bike price to the public-transport price, with a
            // missing part counting as 0 (250 + 150 cents gives 400). A total appears only if the
            // public-transport price exists.
            _setModalUiStateList.emit(mapUiStateByType(type) { state ->
                state.copy(
                    isLoading = false,
                    data = if (resetData) null else data,
                    error = null,
                    duration = if (duration != "-") "~ ${data?.tabInfo?.durationInMinutes?.formatDuration()}" else duration.toString(),
                    price = if (price != "-") "~ ${
                        ((data?.tabInfo?.oepnvPriceInCents ?: 0) + (data?.tabInfo?.bikePriceInCents
                            ?: 0)).formatPrice()
                    }" else price
                )
            })
        }
    } else {
        // When neither value is known, the duration shows "-" but the price stays blank.
        _setModalUiStateList.emit(mapUiStateByType(type) { state ->
            state.copy(
                isLoading = false,
                data = if (resetData) null else data,
                error = null,
                duration = "-",
                price = ""
            )
        })
    }
}

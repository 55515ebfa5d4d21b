package de.torvero.route.ui.list.model

import de.torvero.common.data.entity.SectionedRoute.ModalType

/**
 * Defines the different modes for loading transport data.
 *
 * It specifies which route types to load: all types, a single type, or a specific list of types.
 */
sealed class LoadingMode {

    data object AllTypes : LoadingMode()

    data class WithType(
        val type: ModalType,
    ) : LoadingMode()

    /**
     * Equality compares the list elements in order, so the same types reordered count as a
     * different mode.
     */
    data class WithTypes(
        val types: List<ModalType>,
    ) : LoadingMode()
}

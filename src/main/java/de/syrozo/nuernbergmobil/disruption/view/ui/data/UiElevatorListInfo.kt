/*
 * Models elevator list rows as a closed set: stateless Header and Footer singletons plus Item rows
 * pairing ElevatorInfo with isAbo.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui.data

import de.syrozo.core.disruption.domain.entity.ElevatorInfo

sealed interface UiElevatorListInfo {

    object Header : UiElevatorListInfo

    data class Item(
        val info: ElevatorInfo,
        val isAbo: Boolean,
    ) : UiElevatorListInfo

    object Footer : UiElevatorListInfo
}

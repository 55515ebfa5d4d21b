/*
 * Maps each TransportType to the string resource of its display label.
 */
package de.torvero.common.data.util

import de.torvero.common.R
import de.torvero.common.data.entity.TransportType
import de.torvero.common.data.entity.TransportType.*

fun TransportType.stringId(): Int {
  // The when has no else branch, so it must cover every TransportType. Adding a constant without a
  // branch here fails to compile.
  return when (this) {
    TRAIN -> R.string.transport_type_train
    S_BAHN -> R.string.transport_type_s_bahn
    U_BAHN -> R.string.transport_type_u_bahn
    TRAM -> R.string.transport_type_tram
    REGIO_BUS -> R.string.transport_type_regio_bus
    BUS -> R.string.transport_type_bus
    AST -> R.string.transport_type_ast
    ICE -> R.string.transport_type_ice
    IC -> R.string.transport_type_ic
    BIKE -> R.string.transport_type_bike
    RENTAL_BIKE -> R.string.transport_type_rental_bike
    WALKWAY -> R.string.transport_type_walkway
    CAR_SHARING -> R.string.transport_type_car_sharing
    TAXI -> R.string.transport_type_taxi
    SHIP -> R.string.transport_type_ship
    // Its resource key lacks the type_ part that the other keys use.
    BADNER_BAHN -> R.string.transport_badner_bahn
    H_BAHN -> R.string.transport_type_h_bahn
    NO_CHANGE -> R.string.transport_type_no_change
    UNKNOWN -> R.string.transport_type_unknown
    WAITING_TIME -> R.string.transport_type_waiting_time
    // Shares the walkway label, so both types show the same text.
    INTERCHANGE_WALKWAY -> R.string.transport_type_walkway
  }
}

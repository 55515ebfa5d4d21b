/*
 * Enumerates modes of transport, plus entries for walkways, waiting time, no change and an unknown
 * kind.
 */
package de.torvero.common.data.entity

enum class TransportType {
    U_BAHN,
    S_BAHN,
    BUS,
    TRAM,
    REGIO_BUS,
    TRAIN,
    H_BAHN,
    AST,
    SHIP,
    WALKWAY,
    BIKE,
    RENTAL_BIKE,
    CAR_SHARING,
    TAXI,
    INTERCHANGE_WALKWAY,
    IC,
    ICE,
    BADNER_BAHN,
    WAITING_TIME,
    NO_CHANGE,
    UNKNOWN
}

package de.torvero.common.data.util

import de.torvero.common.data.entity.TransportType
import de.torvero.common.data.entity.TransportType.*

// Each means of transport maps to a single bit flag
fun TransportType.transportationMeans(): Int? {

  return when (this) {
    TRAIN -> 1
    S_BAHN -> 2
    U_BAHN -> 4
    TRAM -> 8
    REGIO_BUS -> 16
    // REGIO_BUS shares BUS's 16 and BADNER_BAHN shares TRAM's 8, so a mask cannot tell them apart.
    // Types not listed give null.
    BUS -> 16
    AST -> 32
    ICE -> 64
    IC -> 128
    BIKE -> 256
    RENTAL_BIKE -> 512
    WALKWAY -> 1024
    CAR_SHARING -> 2048
    TAXI -> 4096
    BADNER_BAHN -> 8
    else -> null
  }
}

package de.syrozo.nuernbergmobil.vehicle.view.ui

/**
 * Rental limits are kept at file level so they can be read without a fragment instance.
 */
const val MAX_NEXT_BIKE_RENTAL = 4
const val MAX_VOI_RENTAL = 1

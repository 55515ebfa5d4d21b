/*
 * Wraps a BatteryLevel in a lambda that forwards each vehicle battery it receives to setBattery.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui

import de.torvero.common.map.data.entity.VehicleBattery
import de.syrozo.nuernbergmobil.voi.ui.util.BatteryLevel

@Suppress("FunctionName")
private inline fun BatteryLevelSetterA(batteryLevel: BatteryLevel) =
    { battery: VehicleBattery -> batteryLevel.setBattery(battery) }

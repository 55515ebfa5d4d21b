/*
 * Wraps a BatteryLevel in a lambda that passes every received vehicle battery to setBattery.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui

import de.torvero.common.map.data.entity.VehicleBattery
import de.syrozo.nuernbergmobil.voi.ui.util.BatteryLevel

@Suppress("FunctionName")
private inline fun BatteryLevelSetterB(batteryLevel: BatteryLevel) =
    { battery: VehicleBattery -> batteryLevel.setBattery(battery) }

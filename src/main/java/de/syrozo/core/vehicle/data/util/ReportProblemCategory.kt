/*
 * Maps each problem-report category to the German label held in value.
 */
package de.syrozo.core.vehicle.data.util

enum class ReportProblemCategory(val value:String){
    GENERAL("Generelles Problem"),
    VEHICLE_NOT_RETURNED("Rückgabe nicht registriert"),
    VEHICLE_DAMAGED("Beschädigung am Rad"),
    SERVICE_FEE("Servicegebühren"),
    MISCELLANEOUS("Sonstiges")
}

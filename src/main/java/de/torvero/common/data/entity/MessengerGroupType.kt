/*
 * Names the messenger group kinds, each carrying a lowercase string value that matches its name.
 */
package de.torvero.common.data.entity

enum class MessengerGroupType(val value: String) {
    broadcast("broadcast"),
    service("service"),
    feedback("feedback"),
    fgi("fgi"),
    notes("notes"),
    linemalfunction("linemalfunction"),
    liftmalfunction("liftmalfunction"),
    defectreport("defectreport")
}

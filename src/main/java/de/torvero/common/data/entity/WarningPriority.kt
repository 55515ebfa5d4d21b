/*
 * Warning priority levels, parceled by their enum name.
 */
package de.torvero.common.data.entity

enum class WarningPriority {
    HIGH,
    NORMAL,
    LOW,
    PHONE
}

/*
 * Five states a Direction can hold: GREEN, YELLOW, ORANGE, RED, UNKNOWN.
 */
package de.syrozo.core.disruption.domain.entity

enum class DirectionState {
    GREEN,
    YELLOW,
    ORANGE,
    RED,
    UNKNOWN
}

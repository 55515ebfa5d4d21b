/*
 * The four time spans something can be valid for.
 */
package de.torvero.common.data.entity

enum class Validity {
    DAY,
    WEEK,
    MONTH,
    SEMESTER
}

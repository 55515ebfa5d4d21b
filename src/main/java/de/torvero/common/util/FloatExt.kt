/*
 * Turns a nullable Float into a plain one, with null becoming 0f.
 */
package de.torvero.common.util

fun Float?.number(): Float {
    return this ?: 0f
}

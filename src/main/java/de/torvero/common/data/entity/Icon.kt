/*
 * Gives an Int its own Icon type; @JvmInline usually avoids boxing it.
 */
package de.torvero.common.data.entity

@JvmInline
value class Icon(val value: Int)

/*
 * Supplies a request body for endpoints that take no parameters, holding only Unit.
 */
package de.lorrerel.abo.feature.abo.data.model

data class EmptyRequest(
    val unit: Unit = Unit,
)

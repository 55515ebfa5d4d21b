/*
 * Plain value holder for backend connection settings, where only organizationId may be null.
 */
package de.rendavia.ticketmanager

data class BackendConfiguration(
    val backendKey: String,
    val clientName: String,
    val applicationKey: String,
    val host: String,
    val version: String,
    val organizationId: Int?,
)

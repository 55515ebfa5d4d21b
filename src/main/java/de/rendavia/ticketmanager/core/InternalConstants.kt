/*
 * Defines constant strings for the database name, operating system and library version.
 */
package de.rendavia.ticketmanager.core

internal const val DatabaseName = "eos-ticket-manager"
internal const val OperatingSystem = "Android"
const val TicketManagerVersion = "1.0.0"

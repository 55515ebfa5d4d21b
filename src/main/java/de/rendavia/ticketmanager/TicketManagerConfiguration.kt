/*
 * Bundles the backend list with the theme settings that the TicketManager factory receives.
 */
package de.rendavia.ticketmanager

data class TicketManagerConfiguration(
    val backends: List<BackendConfiguration>,
    val themeConfiguration: ThemeConfiguration
)

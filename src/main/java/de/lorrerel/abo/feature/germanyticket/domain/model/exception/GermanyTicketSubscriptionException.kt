/*
 * Defines a plain exception type that carries no message, cause or extra fields.
 */
package de.lorrerel.abo.feature.germanyticket.domain.model.exception

class GermanyTicketSubscriptionException: Exception()

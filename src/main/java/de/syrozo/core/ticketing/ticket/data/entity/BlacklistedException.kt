/*
 * A plain Exception with no message or cause, recognized by type alone.
 */
package de.syrozo.core.ticketing.ticket.data.entity

class BlacklistedException : Exception()

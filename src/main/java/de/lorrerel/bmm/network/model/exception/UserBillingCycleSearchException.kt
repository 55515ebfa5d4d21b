/*
 * Exception type carrying an optional description as its message.
 */
package de.lorrerel.bmm.network.model.exception

class UserBillingCycleSearchException(description : String? = null) : Exception(description)

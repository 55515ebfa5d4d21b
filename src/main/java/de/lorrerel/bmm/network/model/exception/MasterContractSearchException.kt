/*
 * Exception type passing an optional description on as its message.
 */
package de.lorrerel.bmm.network.model.exception

class MasterContractSearchException(description : String? = null) : Exception(description)

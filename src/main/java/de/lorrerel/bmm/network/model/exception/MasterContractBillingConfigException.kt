/*
 * Exception type whose optional description becomes its message.
 */
package de.lorrerel.bmm.network.model.exception

class MasterContractBillingConfigException(description : String? = null) : Exception(description)

/*
 * Exception with no message or cause, told apart by type alone.
 */
package de.lorrerel.bmm.network.model.exception

class MasterContractNotFoundException : Exception()

/*
 * Message-less exception with no cause, identified only by its type.
 */
package de.lorrerel.bmm.network.model.exception

class UserNotFoundException : Exception()

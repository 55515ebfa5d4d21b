/*
 * Exception without message or cause; callers recognise it by type.
 */
package de.lorrerel.bmm.network.model.exception

class PurchaseVerificationException : Exception()

/*
 * Unchecked wrapper that carries a cause and the DefectReportingException marker.
 */
package de.syrozo.nuernberg.mobil.crm.internal.backend.exception

class DefectUnexpectedEndCustomerResponse internal constructor(cause: Throwable) : RuntimeException(cause), DefectReportingException

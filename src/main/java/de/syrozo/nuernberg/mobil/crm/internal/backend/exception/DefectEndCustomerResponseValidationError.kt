/*
 * Unchecked wrapper that carries a cause and the DefectReportingException marker.
 */
package de.syrozo.nuernberg.mobil.crm.internal.backend.exception

class DefectEndCustomerResponseValidationError internal constructor(cause: Throwable) : RuntimeException(cause), DefectReportingException

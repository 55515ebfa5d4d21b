package de.syrozo.nuernberg.mobil.crm.internal.backend.exception

/**
 * Marker interface for exceptions raised by the defect reporting APIs.
 */
interface DefectReportingException

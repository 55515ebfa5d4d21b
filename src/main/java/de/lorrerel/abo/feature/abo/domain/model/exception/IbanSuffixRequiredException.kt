package de.lorrerel.abo.feature.abo.domain.model.exception

/**
 * The server needs the last digits of the IBAN to link the abo. Carries no message or cause; the
 * type alone identifies the case.
 */
class IbanSuffixRequiredException : Exception()

/*
 * Declares an open, empty class that other classes can extend.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend

open class CreateContentPartRequest

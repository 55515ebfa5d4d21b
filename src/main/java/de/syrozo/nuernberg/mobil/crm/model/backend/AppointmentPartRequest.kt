/*
 * Describes one appointment part by type, start and end times with zone offset, an all-day flag
 * and a version that defaults to 1.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend

import com.soywiz.klock.DateTimeTz

data class AppointmentPartRequest(val type: String,
                                  val starttime: DateTimeTz,
                                  val endtime: DateTimeTz,
                                  val allday: Boolean,
                                  val version: Int = 1)

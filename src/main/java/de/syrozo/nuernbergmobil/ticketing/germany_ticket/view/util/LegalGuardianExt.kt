/*
 * Maps each legal guardian title to its localised label, with DIVERSE shown as the not-specified
 * text. The when has no else branch, so any further enum constant needs its own branch to compile.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.util

import android.content.Context
import de.torvero.common.data.entity.LegalGuardian
import de.syrozo.nuernbergmobil.R

internal fun LegalGuardian.Title.getValue(context: Context) =
  when (this) {
    LegalGuardian.Title.MALE -> context.getString(R.string.germany_ticket_legal_guardian_gender_male)
    LegalGuardian.Title.FEMALE -> context.getString(R.string.germany_ticket_legal_guardian_gender_female)
    LegalGuardian.Title.DIVERSE -> context.getString(R.string.germany_ticket_legal_guardian_gender_not_specified)
  }

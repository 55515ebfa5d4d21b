package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

import de.syrozo.core.ticketing.germany_ticket.domain.model.PaymentInformation

/** UI state for the germany_ticket overview screen. */
data class OverviewUiState(
  val isPriceCalculationLoading: Boolean,
  val isPurchaseLoading: Boolean,
  var priceInCents: Int?,
  val isDownloadLoading: Boolean,
  val legalGuardianName: String?,
  val validFrom: String,
  val ownerName: String,
  val paymentInfo: PaymentInformation?,
  val isWithImage: Boolean?,
  val hasLegalGuardian: Boolean,
  val isUnderAge: Boolean?,
  val isLoggedIn: Boolean?,
)

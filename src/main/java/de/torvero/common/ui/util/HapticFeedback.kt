package de.torvero.common.ui.util

/**
 * Five named feedback cases; no behaviour is attached to them here.
 */
enum class HapticFeedback {
    TICKET, LINE_INFO_ABO, PT_NOVA_CONNECTION, PHONE_NUMBER_VERIFY, ADD_PAYMENT_PROVIDER
}

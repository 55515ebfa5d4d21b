/*
 * Lists the three states an order can be in: pending, failed or succeeded.
 */
package de.syrozo.core.ticketing.ticket.data.entity

enum class OrderState {
    PENDING,
    FAILED,
    SUCCESS,
}

/*
 * Replaces a throwable with a given substitute when its underlying exception, taken from
 * realException, is a NetworkError or TimeoutException, and otherwise returns it unchanged. The
 * purchase variant substitutes ApiException.PurchaseMightHaveHappened.
 */
package de.syrozo.core.ticketing.utils

import de.torvero.common.error.entity.ApiException
import de.torvero.common.error.entity.NetworkError
import de.torvero.common.error.ui.realException
import java.util.concurrent.TimeoutException

fun Throwable.mapToPurchaseMightHaveHappenedIfNeeded(): Throwable =
    this.mapExceptionIfNoInternet(ApiException.PurchaseMightHaveHappened)

fun Throwable.mapExceptionIfNoInternet(throwable: Throwable): Throwable =
    if (isInternetError(this.realException())) {
        throwable
    } else {
        this
    }

private fun isInternetError(throwable: Throwable?) = throwable is NetworkError || throwable is TimeoutException

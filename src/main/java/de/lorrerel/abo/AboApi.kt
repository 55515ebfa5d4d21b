/*
 * Exposes germany-ticket checks to callers through an object whose use cases come from Koin.
 * userHasGermanyTicketSubscriptions either answers from a shared in-memory StateFlow cache or
 * collects the search use case's flow on the IO dispatcher, refills that cache on each success and
 * reduces the list to one boolean through handleListResponse. verifyGermanyTicketPurchase collects
 * the verification flow the same way and maps each response into a Parcelable result. Callers get
 * outcomes only through the onLoading, onSuccess and onError callbacks, and on the remote path
 * these run inside the IO context. clearGermanyTicketSubscriptionsCache resets the cache, so the
 * next Cache-strategy call goes remote.
 */
package de.lorrerel.abo

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.soywiz.klock.Date

import de.lorrerel.abo.di.AboKoinComponent
import de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketPurchaseVerificationOutcome
import de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketSubscriptionData
import de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketSubscriptionStatus
import de.lorrerel.abo.feature.germanyticket.core.data.model.PurchaseDenyReason
import de.lorrerel.abo.feature.germanyticket.domain.usecase.PurchaseGermanyTicketVerification
import de.lorrerel.abo.feature.germanyticket.domain.usecase.SearchGermanyTicket

import de.lorrerel.shared.network.network.NetworkResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

import org.koin.core.component.inject

import timber.log.Timber

/**
 * API for the abo library module (germany ticket).
 */
@Suppress("unused")
object AboApi: AboKoinComponent {

    /**
     * Both use cases are resolved lazily through Koin on first use, so the module's Koin setup
     * must be done before either suspend function runs.
     */
    private val searchGermanyTicket: SearchGermanyTicket by inject()
    private val purchaseGermanyTicketVerification: PurchaseGermanyTicketVerification by inject()

    /**
     * Cache-Flow for germany ticket subscriptions of current user.
     */
    internal val germanyTicketSubscriptionsCache = MutableStateFlow<List<GermanyTicketSubscriptionData>?>(null)

    /**
     * Can be observed to trigger opening of the personal data bottom sheet.
     */
    val openPersonalDataBottomSheetSharedFlow = MutableSharedFlow<Int>()

    /**
     * The remote path may call onSuccess or onError once for each emission of the search flow, so
     * one call can produce several callbacks.
     */
    suspend fun userHasGermanyTicketSubscriptions(
        germanyTicketApiDataStrategy: GermanyTicketApiDataStrategy,
        onLoading: (() -> Unit)? = null,
        onSuccess: (hasGermanyTicketSubscription: Boolean) -> Unit,
        onError: (throwable: Throwable) -> Unit,
        ignoreSubscriptionStatus: List<GermanyTicketSubscriptionStatus>
    ) {
        // The cache is used only for the Cache strategy and only when it holds at least one entry.
        // A null or empty cache falls through to a remote fetch even when Cache is requested.
        if(germanyTicketApiDataStrategy == GermanyTicketApiDataStrategy.Cache && germanyTicketSubscriptionsCache.value?.isNotEmpty() == true) {
            handleListResponse(
                germanyTicketSubscriptions = germanyTicketSubscriptionsCache.value,
                ignoreSubscriptionStatus = ignoreSubscriptionStatus,
                onSuccess = onSuccess
            )
            return
        }

        withContext(Dispatchers.IO) {
            try {
                val germanyTicketSubscriptionsResultFlow = searchGermanyTicket.invoke()
                germanyTicketSubscriptionsResultFlow.collect {
                    when(it) {
                        is NetworkResult.Loading -> onLoading?.invoke()
                        is NetworkResult.Error -> onError(it.throwable)
                        is NetworkResult.Success -> {
                            val data = it.response?.data
                            // The raw list replaces the cache even when it is null, so a
                            // successful response without data also clears it.
                            germanyTicketSubscriptionsCache.emit(data)
                            handleListResponse(
                                germanyTicketSubscriptions = data,
                                ignoreSubscriptionStatus = ignoreSubscriptionStatus,
                                onSuccess = onSuccess
                            )
                        }
                    }
                }
            } catch (throwable: Throwable) {
                // This also catches exceptions thrown by the callbacks themselves, which are then
                // reported to onError.
                Timber.e(throwable,"AboApi: error while checking for unterminated user germany ticket subscriptions")
                onError(throwable)
            }
        }
    }

    fun clearGermanyTicketSubscriptionsCache() {
        germanyTicketSubscriptionsCache.value = null
    }

    suspend fun verifyGermanyTicketPurchase(
        onLoading: (() -> Unit)? = null,
        onSuccess: (result: GermanyTicketPurchaseVerificationResult) -> Unit,
        onError: (throwable: Throwable) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            try {
                val verificationFlow = purchaseGermanyTicketVerification.invoke()
                verificationFlow.collect {
                    when(it) {
                        is NetworkResult.Loading -> onLoading?.invoke()
                        is NetworkResult.Success -> {
                            // A Success with a null response calls neither onSuccess nor onError.
                            it.response?.let { response ->
                                onSuccess.invoke(
                                    GermanyTicketPurchaseVerificationResult(
                                        canBuyGermanyTicket = response.outcome == GermanyTicketPurchaseVerificationOutcome.Allowed,
                                        minPurchaseDate = response.minPurchaseDate,
                                        purchaseDenyReason = response.purchaseDenyReason
                                    )
                                )
                            }
                        }
                        is NetworkResult.Error -> onError(it.throwable)
                    }
                }
            } catch (throwable: Throwable) {
                Timber.e(throwable, "AboApi: error while verifying germany ticket purchase")
                onError(throwable)
            }
        }
    }

    private fun handleListResponse(
        germanyTicketSubscriptions: List<GermanyTicketSubscriptionData>?,
        ignoreSubscriptionStatus: List<GermanyTicketSubscriptionStatus>,
        onSuccess: (hasGermanyTicketSubscription: Boolean) -> Unit
    ) {
        var hasGermanyTicketSubscription = false
        // The flag becomes true as soon as any subscription's status is absent from the ignore
        // list. For example, statuses [A, B] with ignore [A] give true, ignore [A, B] gives false,
        // and a null or empty list always gives false. return@forEach only moves on to the next
        // element, so later entries are still checked but cannot reset the flag.
        germanyTicketSubscriptions?.takeIf { it.isNotEmpty() }?.forEach { germanyTicketSubscriptionData ->
            if(ignoreSubscriptionStatus.any { status -> status == germanyTicketSubscriptionData.status }.not()) {
                hasGermanyTicketSubscription = true
                return@forEach
            }
        }
        onSuccess(hasGermanyTicketSubscription)
    }

    /**
     * A marker type whose two singleton objects choose between cached and remote data.
     * userHasGermanyTicketSubscriptions compares them by equality.
     */
    interface GermanyTicketApiDataStrategy {
        object Cache: GermanyTicketApiDataStrategy
        object Remote: GermanyTicketApiDataStrategy
    }

    /**
     * canBuyGermanyTicket is true only when the verification outcome is Allowed. The date and deny
     * reason are copied from the response as given.
     */
    data class GermanyTicketPurchaseVerificationResult(
        val canBuyGermanyTicket: Boolean,
        val minPurchaseDate: Date? = null,
        val purchaseDenyReason: PurchaseDenyReason? = null
    ): Parcelable {

        /**
         * The field order here must match createFromParcel exactly: the boolean as int 1 or 0,
         * then the date as Serializable, then an int presence flag. The deny reason's own parcel
         * data follows only when it is non-null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (canBuyGermanyTicket) 1 else 0)
            parcel.writeSerializable(minPurchaseDate)
            if(purchaseDenyReason == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                purchaseDenyReason.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GermanyTicketPurchaseVerificationResult> {
            /**
             * Reads the fields back in the order they were written. A presence flag of 0 yields a
             * null deny reason and reads nothing further from the parcel.
             */
            override fun createFromParcel(parcel: Parcel): GermanyTicketPurchaseVerificationResult {
                return GermanyTicketPurchaseVerificationResult(
                    parcel.readInt() != 0,
                    parcel.readSerializable() as Date?,
                    parcel.readInt().let { if(it == 0) null else parcelableCreator<PurchaseDenyReason>().createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<GermanyTicketPurchaseVerificationResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}

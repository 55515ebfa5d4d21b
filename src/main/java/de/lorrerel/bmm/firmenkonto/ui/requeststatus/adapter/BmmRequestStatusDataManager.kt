/*
 * Turns a BmmStatus and optional account details into the ordered list of AdapterData items that
 * the request status adapter displays. createAdapterList first adds a title where the status maps
 * to one, then branches. For active, it adds spacing, a card with the joined verification values
 * and the organization name, one progress item per budget, an optional billing period item and the
 * unlink button. Other statuses get a status image, and declined also gets the button. Every
 * private helper appends to the same mutable list, so the call order in createAdapterList is the
 * display order.
 */
package de.lorrerel.bmm.firmenkonto.ui.requeststatus.adapter

import de.lorrerel.bmm.R
import de.lorrerel.bmm.firmenkonto.ui.requeststatus.budget.BmmBudget
import de.lorrerel.bmm.firmenkonto.ui.requeststatus.delegate.BmmBillingPeriodDelegate
import de.lorrerel.bmm.firmenkonto.ui.requeststatus.delegate.BmmCardDelegate
import de.lorrerel.bmm.firmenkonto.ui.requeststatus.delegate.BmmProgressDelegate
import de.lorrerel.bmm.firmenkonto.ui.requeststatus.delegate.BmmRequestStatusImageDelegate
import de.lorrerel.bmm.network.model.backend.BmmStatus
import de.lorrerel.bmm.network.model.backend.BmmVerificationFieldValue
import de.lorrerel.shared.SharedConstants
import de.lorrerel.shared.adapterdelegate.AdapterData
import de.lorrerel.shared.ui.delegates.delegates.SpaceDelegate
import de.lorrerel.shared.ui.delegates.delegates.TitleDelegate
import de.lorrerel.shared.ui.delegates.delegates.UnlinkButtonDelegate
import de.lorrerel.shared.utils.extensions.multipleAlso

object BmmRequestStatusDataManager {

    fun createAdapterList(
        bmmStatus: BmmStatus,
        organizationName: String? = null,
        verificationData: Map<String, BmmVerificationFieldValue>? = null,
        budgets: List<BmmBudget>? = null,
        billingPeriodValidUntil: String? = null
    ): List<AdapterData<*>> {
        val list = mutableListOf<AdapterData<*>>()

        // Only active, declined, pending and locked map to a title; any other status adds no title
        // item.
        addTitleAndSubtitle(list, bmmStatus)

        when (bmmStatus) {

            BmmStatus.active -> {
                addSuccessSection(list, verificationData, organizationName)
                addBudgetsSection(list, budgets, billingPeriodValidUntil)
                addButton(list)
            }

            else -> {
                // Non-active statuses never show the card, budgets or billing period, even when
                // those arguments are passed. For example, pending yields its title with subtitle,
                // then the pending image, and no button.
                addImage(list, bmmStatus)

                // Only declined appends the unlink button here; pending and locked end with their
                // image, and unmapped statuses add nothing further.
                when (bmmStatus) {
                    BmmStatus.declined -> {
                        addButton(list)
                    }
                    else -> {
                    }
                }
            }
        }
        return list
    }

    private fun addSuccessSection(
        list: MutableList<AdapterData<*>>,
        verificationData: Map<String, BmmVerificationFieldValue>?,
        organizationName: String?
    ) {
        // 16 dp of space goes above the card and 8 dp below it.
        addSpace(list, 16)

        // Each verification value becomes one line, with strings kept as is and dates formatted
        // with the German pattern, and the lines are joined by newlines in map iteration order. A
        // null map leaves the number null, while an empty map gives an empty string.
        val personnelNumber = verificationData?.values?.map { bmmVerificationFieldValue ->
            when (bmmVerificationFieldValue) {
                is BmmVerificationFieldValue.BmmVerificationString -> bmmVerificationFieldValue.verificationValue
                is BmmVerificationFieldValue.BmmVerificationDate -> bmmVerificationFieldValue.verificationValue.format(
                    SharedConstants.DATE_FORMAT_GERMAN
                )
            }
        }?.joinToString(separator = "\n")

        addBmmCard(list, personnelNumber, organizationName)
        addSpace(list, 8)
    }

    private fun addBudgetsSection(
        list: MutableList<AdapterData<*>>,
        budgets: List<BmmBudget>?,
        billingPeriodDate: String?
    ) {
        // A null or empty budget list adds no progress items.
        budgets?.forEach { bmmBudget ->
            list.add(
                BmmProgressDelegate.BmmProgressData(
                    bmmBudget
                )
            )
        }

        // The billing period item follows the budgets and is skipped when the date is null.
        billingPeriodDate?.let {
            list.add(
                BmmBillingPeriodDelegate.BmmBillingPeriodData(
                    it
                )
            )
        }
    }

    private fun addTitleAndSubtitle(list: MutableList<AdapterData<*>>, bmmStatus: BmmStatus) {

        // locked gets a title without a subtitle, and unmapped statuses get a pair of nulls.
        val (titleResource, subtitleResource) = when (bmmStatus) {
            BmmStatus.active -> R.string.bmm_request_status_title_active to R.string.bmm_request_status_subtitle_active
            BmmStatus.declined -> R.string.bmm_request_status_title_declined to R.string.bmm_request_status_subtitle_declined
            BmmStatus.pending -> R.string.bmm_request_status_title_pending to R.string.bmm_request_status_subtitle_pending
            BmmStatus.locked -> R.string.bmm_request_status_title_locked to null
            else -> null to null
        }

        // The item is added only when a title resource exists, and the subtitle may still be null.
        titleResource?.let{ list.add(TitleDelegate.TitleData(titleResource, subtitleResource)) }
    }

    private fun addImage(list: MutableList<AdapterData<*>>, bmmStatus: BmmStatus) {
        // declined, pending and locked all use size 24; active and unmapped statuses map to nulls
        // and get no image.
        val (imageResource, dimension) = when (bmmStatus) {
            BmmStatus.declined -> R.drawable.bmm_status_declined to 24
            BmmStatus.pending -> R.drawable.bmm_status_pending to 24
            BmmStatus.locked -> R.drawable.bmm_status_locked to 24
            else -> null to null
        }

        // Only added when both values are present
        multipleAlso(imageResource, dimension) { image, size ->
            list.add(BmmRequestStatusImageDelegate.BmmRequstStatusImageData(image, size))
        }
    }

    private fun addButton(list: MutableList<AdapterData<*>>) {
        // Both active and declined use this same shared unlinking text.
        list.add(UnlinkButtonDelegate.UnlinkButtonData(R.string.shared_unlinking_button_text))
    }

    private fun addSpace(list: MutableList<AdapterData<*>>, heightInDp: Int) {
        list.add(SpaceDelegate.SpaceData(heightInDp))
    }

    private fun addBmmCard(list: MutableList<AdapterData<*>>, personalNumber: String?, companyname: String?) {
        list.add(BmmCardDelegate.BmmCardData(personalNumber, companyname))
    }
}

/*
 * Builds the fixed, ordered list of items that describes the Germany ticket termination screen.
 * The sealed type gives a renderer a closed set of cases, and only Spacer and Title carry values.
 * createTerminationDataList adds one item per private helper, each appending to the same mutable
 * list. The item types are Parcelable, so they can be written to a Parcel.
 */
package de.lorrerel.abo.feature.germanyticket.ui.termination.datamanager

import android.os.Parcelable
import androidx.annotation.StringRes
import de.lorrerel.abo.R
import kotlinx.parcelize.Parcelize

object GermanyTicketSubscriptionTerminationDataManager {

    @Parcelize
    sealed class GermanyTicketTerminationData : Parcelable {
        @Parcelize
        data class Spacer(val dpInInt: Int = 0) : GermanyTicketTerminationData()

        @Parcelize
        data class Title(@StringRes val titleStringResId: Int) : GermanyTicketTerminationData()

        /**
         * These three cases are singleton objects with no fields, so every occurrence is the same
         * instance and equal to itself.
         */
        @Parcelize
        object DateSelectionView : GermanyTicketTerminationData()

        @Parcelize
        object ReasonSelectionView : GermanyTicketTerminationData()

        @Parcelize
        object TerminateButton : GermanyTicketTerminationData()

    }

    /**
     * Each call returns a new list of six items in the order of the calls below: Spacer(0), Title,
     * DateSelectionView, ReasonSelectionView, TerminateButton, Spacer(16). Moving a call moves
     * that item.
     */
    fun createTerminationDataList(): List<GermanyTicketTerminationData> {
        val dataList = mutableListOf<GermanyTicketTerminationData>()
        addSpacer(dataList)
        addTitleSection(dataList)
        addDateSelectionSection(dataList)
        addReasonSelectionSection(dataList)
        addTerminateButton(dataList)
        addSpacer(dataList, 16)
        return dataList
    }

    private fun addSpacer(dataList: MutableList<GermanyTicketTerminationData>, dpInInt: Int = 0) {
        dataList.add(GermanyTicketTerminationData.Spacer(dpInInt = dpInInt))
    }

    private fun addTerminateButton(dataList: MutableList<GermanyTicketTerminationData>) {
        dataList.add(GermanyTicketTerminationData.TerminateButton)
    }

    private fun addReasonSelectionSection(dataList: MutableList<GermanyTicketTerminationData>) {
        dataList.add(GermanyTicketTerminationData.ReasonSelectionView)
    }

    private fun addDateSelectionSection(dataList: MutableList<GermanyTicketTerminationData>) {
        dataList.add(GermanyTicketTerminationData.DateSelectionView)
    }

    private fun addTitleSection(dataList: MutableList<GermanyTicketTerminationData>) {
        dataList.add(
            GermanyTicketTerminationData.Title(
                R.string.abo_germany_ticket_subscription_termination_pity_message
            )
        )
    }

}

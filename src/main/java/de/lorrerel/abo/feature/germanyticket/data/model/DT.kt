/*
 * Builds the JSON filter for the contract search. A Query wraps an IQuery and optional paging, and
 * a ComplexQuery lists IQueryEntry items under "$and", so a contract must match every entry.
 * UserMedium.Nuemo and Status.Query are the entries defined here, and the defaults of their nested
 * classes produce fixed JSON paths. The dollar signs in keys such as "$in" are escaped so that
 * Kotlin does not read them as string templates.
 */
package de.lorrerel.abo.feature.germanyticket.data.model

import com.google.gson.annotations.SerializedName

import de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketSubscriptionStatus

interface DT {
    interface IQuery

    interface IQueryEntry

    class Query(
        @SerializedName("query") val query: IQuery,
        @SerializedName("paging") val paging: ContractSearchPaging? = null
    )

    /**
     * queries is a var, so the entry array can be replaced after the query is built.
     */
    class ComplexQuery(
        @SerializedName("\$and") var queries: Array<IQueryEntry>
    ) : IQuery

    interface UserMedium {
        /**
         * With all defaults this serializes to
         * {"contract":{"contractdata":{"usermedium":{"$in":["Z_NUEMO"]}}}}.
         */
        class Nuemo(
            @SerializedName("contract") val contract: Nuemo1 = Nuemo1()
        ) : DT.IQueryEntry

        class Nuemo1(
            @SerializedName("contractdata") val contractData: Nuemo2 = Nuemo2()
        )

        class Nuemo2(
            @SerializedName("usermedium") val userMediumNuemo: Nuemo3 = Nuemo3()
        )

        class Nuemo3(
            @SerializedName("\$in") val eq: Array<String> = arrayOf("Z_NUEMO")
        )
    }

    interface Status {
        interface IStatus

        class Query(
            @SerializedName("contract") val contract: IStatus
        ) : DT.IQueryEntry

        /**
         * Current matches the four statuses listed in CurrentInner through "$in", and History
         * matches only Terminated through "$eq"; either one is passed to Status.Query.
         */
        class Current(
            @SerializedName("status") val status: CurrentInner = CurrentInner()
        ) : IStatus

        class History(
            @SerializedName("status") val status: HistoryInner = HistoryInner()
        ) : IStatus

        class CurrentInner(
            @SerializedName("type") val type: String = "in",
            @SerializedName("\$in") val eq: Array<GermanyTicketSubscriptionStatus> = arrayOf(
                GermanyTicketSubscriptionStatus.Active,
                GermanyTicketSubscriptionStatus.Terminating,
                GermanyTicketSubscriptionStatus.Preordered,
                GermanyTicketSubscriptionStatus.Ordered
            )
        )

        class HistoryInner(
            @SerializedName("type") val type: String = "eq",
            @SerializedName("\$eq") val eq: GermanyTicketSubscriptionStatus = GermanyTicketSubscriptionStatus.Terminated
        )
    }
}

/*
 * Sorts routes by ascending departure date via compareValues, earliest departure first.
 */
package de.torvero.route.data.repository

import de.torvero.common.data.entity.Route

class SortWithDepatureDateComparator : Comparator<Route> {

    override fun compare(o1: Route, o2: Route) = compareValues(o1.departureDate, o2.departureDate)
}

/*
 * Row holder for the route list's empty state. render fills a shared empty view with the
 * empty-routes image and text, then restyles its missing text view. The wording depends on the
 * modal type: only OEPNV gets a tappable filter link wired to onClick, and other types show plain
 * bike-related text and ignore onClick.
 */
package de.torvero.route.ui.list.view.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.torvero.common.data.entity.SectionedRoute
import de.torvero.common.ui.util.makeLinks
import de.torvero.route.R
import de.torvero.route.databinding.RouteListEmptyBinding

class RouteListEmptyViewHolder(
    parent: ViewGroup,
    private val binding: RouteListEmptyBinding = RouteListEmptyBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(binding.root) {

    fun render(modalType: SectionedRoute.ModalType, onClick: () -> Unit) {
        with(binding) {
            emptyView.init(
                imageRes = R.drawable.empty_routes,
                stringRes = R.string.empty_routes
            )
            // The text appearance is set before textSize, so the 16sp size overrides whatever size
            // the Body1 style brings.
            with(emptyView.missing) {
                setTextAppearance(
                    R.style.TextAppearance_AppCompat_Body1
                )
                // Hands makeLinks the link string paired with a listener that invokes onClick,
                // drawn without underline.
                if (modalType == SectionedRoute.ModalType.OEPNV) {
                    makeLinks(
                        arrayOf(
                            Pair(
                                context.getString(R.string.empty_routes_filter_link),
                                View.OnClickListener { onClick.invoke() }
                            )
                        ),
                        withUnderline = false
                    )
                } else {
                    text = context.getString(R.string.empty_routes_with_bike)
                }
                textSize = 16.toFloat()
            }
        }
    }
}

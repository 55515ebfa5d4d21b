/*
 * Shows a list of transit lines, each with subscribe and favourite toggles, the state of up to two
 * directions and a nested list of disruption messages, together with a favourites switch row and a
 * footer row. A caller assigns `data`, and the ListAdapter diffs it against the current rows using
 * DiffCallback, which matches lines by line number. getItemViewType maps each ViewModel subtype to
 * a layout constant, onCreateViewHolder inflates the matching binding, and onBindViewHolder passes
 * the binding to the bindItem or bindFavoriteSwitch extension. User actions leave only through the
 * constructor callbacks, and onCompleted runs after full-change and insertion notifications.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.torvero.common.data.entity.TransportType
import de.torvero.common.ui.util.color
import de.syrozo.core.disruption.domain.entity.Disruption
import de.syrozo.core.disruption.domain.entity.LineInfo
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.DisruptionListFooterBinding
import de.syrozo.nuernbergmobil.databinding.DisruptionListItemBinding
import de.syrozo.nuernbergmobil.databinding.DisruptionListSwitchBinding
import de.syrozo.nuernbergmobil.databinding.DisruptionMessageListItemBinding
import de.syrozo.nuernbergmobil.disruption.view.ui.util.disruptionColor
import de.syrozo.nuernbergmobil.disruption.view.ui.util.drawable

/**
 * onCompleted defaults to an empty lambda, so callers that do not need a signal after updates can
 * omit it.
 */
class LineInfoAdapter(
    private val onAboToggled: (line: LineInfo) -> Unit,
    private val onFavToggled: (line: LineInfo) -> Unit,
    private val onDirectionClicked: (line: LineInfo) -> Unit,
    private val onMissClicked: (disruption: Disruption) -> Unit,
    private val onFavouriteSwitchClicked: (checked: Boolean) -> Unit,
    private val onCompleted: () -> Unit = {},
) : ListAdapter<LineInfoAdapter.ViewModel, LineInfoAdapter.ViewHolder<ViewBinding>>(LineInfoAdapter.DiffCallback()) {

    // The setter stores the list and calls submitList. ListAdapter diffs in the background, so
    // `data` can already hold the new list before the displayed rows change.
    var data: List<ViewModel> = emptyList()
        set(value) {
            field = value
            submitList(value)
        }

    init {
        // onCompleted fires only for a whole-dataset change or an insertion. For example, the
        // first non-empty list submitted to an empty adapter arrives as N items inserted at 0.
        // Removals, moves and in-place changes do not trigger it.
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                onCompleted()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                onCompleted()
            }
        })
    }

    // The when is exhaustive over the sealed ViewModel, and Footer is matched by equality because
    // it is an object.
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ViewModel.Item -> TYPE_ITEM
            is ViewModel.FavoriteSwitch -> TYPE_FAVOURITE_SWITCH
            ViewModel.Footer -> TYPE_FOOTER
        }
    }

    // Each TYPE constant inflates its own binding without attaching it to the parent. Any other
    // value throws.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder<ViewBinding> = ViewHolder(
        when (viewType) {
            TYPE_FAVOURITE_SWITCH -> DisruptionListSwitchBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            TYPE_ITEM -> DisruptionListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            TYPE_FOOTER -> DisruptionListFooterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }
    )

    override fun onBindViewHolder(
        holder: ViewHolder<ViewBinding>,
        position: Int
    ) {
        // The holder is typed only as ViewBinding, so each branch checks the concrete binding type
        // before binding. If the type does not match, the row is left unbound instead of crashing.
        when (val item = getItem(position)) {
            is ViewModel.Item -> holder.binding.let {
                if (it is DisruptionListItemBinding) {
                    it.bindItem(item)
                }
            }

            is ViewModel.FavoriteSwitch -> holder.binding.let {
                if (it is DisruptionListSwitchBinding) {
                    it.bindFavoriteSwitch(item.isChecked)
                }
            }

            ViewModel.Footer -> Unit
        }
    }

    // Binds the favourites switch without echoing the programmatic state back to the caller.
    private fun DisruptionListSwitchBinding.bindFavoriteSwitch(
        isChecked: Boolean,
    ) {
        favouritesSwitch.apply {
            // The listener is removed before isChecked is assigned, so restoring the state on
            // rebind does not call onFavouriteSwitchClicked. It is installed again right after.
            setOnCheckedChangeListener(null)
            this.isChecked = isChecked
            setOnCheckedChangeListener { _, checked ->
                onFavouriteSwitchClicked(checked)
            }
        }
        // Tapping the label toggles the switch, and that change reaches onFavouriteSwitchClicked
        // through the listener installed above.
        favouritesSwitchText.setOnClickListener { favouritesSwitch.toggle() }
    }

    // In the Triple, first is the LineInfo, second is the subscription flag that drives the bell
    // icon, and third is the favourite flag that drives the heart icon.
    private fun DisruptionListItemBinding.bindItem(
        item: ViewModel.Item,
    ) {
        val line = item.item.first
        // S-Bahn lines get no subscription action. Every other transport type shows the bell.
        if (line.mappedType == TransportType.S_BAHN) {
            actionAbo.visibility = View.GONE
        } else {
            actionAbo.visibility = View.VISIBLE
            actionAbo.setIconDrawable(if (item.item.second) R.drawable.ic_bell_filled else R.drawable.ic_bell)
            actionAbo.contentDescription =
                root.resources.getString(if (item.item.second) R.string.cd_subscribed else R.string.cd_unsubscribed)
            actionAbo.setOnClickListener { onAboToggled(line) }
        }

        actionFav.setIconDrawable(if (item.item.third) R.drawable.ic_favorite_filled else R.drawable.ic_favorite)
        actionFav.contentDescription =
            root.resources.getString(if (item.item.third) R.string.cd_favorite else R.string.cd_unfavorite)

        // Click handlers are attached to the inner image buttons, so taps on the icon itself reach
        // onFavToggled and onAboToggled.
        actionFav.getImageButton.setOnClickListener { onFavToggled(line) }
        actionAbo.getImageButton.setOnClickListener { onAboToggled(line) }

        lineName.text = line.lineName
        lineNameFull.text =
            lineNameFull.context.getString(R.string.lineinfo_line_name, line.type, line.lineName)
        // The line badge background is tinted by the color for the line's mapped transport type.
        DrawableCompat.setTint(lineName.background, color(line.mappedType))

        // The first and last entries of directions fill the two rows. With a single direction,
        // both rows describe the same entry, and any middle entries are never shown.
        line.directions?.firstOrNull()?.state?.let { state ->
            DrawableCompat.setTint(directionOneState.background, state.disruptionColor())
            directionOneState.setImageResource(state.drawable())
            directionOneRL.setOnClickListener {
                onDirectionClicked(line)
            }
        }

        line.directions?.lastOrNull()?.state?.let { state ->
            DrawableCompat.setTint(directionTwoState.background, state.disruptionColor())
            directionTwoState.setImageResource(state.drawable())
            directionTwoRL.setOnClickListener {
                onDirectionClicked(line)
            }
        }
        directionOne.text = line.directions?.firstOrNull()?.directionText
        directionTwo.text = line.directions?.lastOrNull()?.directionText

        if (directionOne.text.isBlank()) {
            directionOne.visibility = View.GONE
            directionOneState.visibility = View.GONE
        }

        // Each direction row and its state icon are visible only when that direction has non-blank
        // text. For example, a null or empty directions list hides both rows.
        if (!line.directions?.firstOrNull()?.directionText.isNullOrBlank()) {
            directionOne.visibility = View.VISIBLE
            directionOneState.visibility = View.VISIBLE
        } else {
            directionOne.visibility = View.GONE
            directionOneState.visibility = View.GONE
        }

        if (!line.directions?.lastOrNull()?.directionText.isNullOrBlank()) {
            directionTwo.visibility = View.VISIBLE
            directionTwoState.visibility = View.VISIBLE
        } else {
            directionTwo.visibility = View.GONE
            directionTwoState.visibility = View.GONE
        }

        // Every bind builds a new DisruptionAdapter and layout manager for the nested list. The
        // card is hidden when disruptions is null or empty.
        if (!line.disruptions.isNullOrEmpty()) {
            missCardView.visibility = View.VISIBLE
            disruptionRecyclerView.visibility = View.VISIBLE
            disruptionRecyclerView.adapter =
                DisruptionAdapter(onMissClicked, line.disruptions)
            disruptionRecyclerView.layoutManager =
                LinearLayoutManager(disruptionRecyclerView.context)
        } else {
            missCardView.visibility = View.GONE
            disruptionRecyclerView.visibility = View.GONE
        }
    }

    // Nested adapter for one line's disruption messages. Each row forwards its disruption to
    // onMissClicked when tapped.
    inner class DisruptionAdapter(
        private val onMissClicked: (disruption: Disruption) -> Unit,
        private var disruptions: List<Disruption>?,
    ) :
        RecyclerView.Adapter<DisruptionAdapter.DisruptionViewHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): DisruptionViewHolder {
            val binding = DisruptionMessageListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return DisruptionViewHolder(binding)
        }

        /**
         * A null list is treated as empty, giving zero rows.
         */
        override fun getItemCount(): Int = disruptions.orEmpty().size

        override fun onBindViewHolder(
            holder: DisruptionViewHolder,
            position: Int
        ) {
            disruptions?.let {
                val disruption = it[position]
                holder.bind(disruption, onMissClicked)
            }
        }

        inner class DisruptionViewHolder(
            val binding: DisruptionMessageListItemBinding,
        ) :
            RecyclerView.ViewHolder(binding.root) {

            fun bind(
                disruption: Disruption,
                onMissClicked: (disruption: Disruption) -> Unit,
            ) {
                // The row text is formatted from the disruption's title and subtitle with the
                // disruption_message string resource.
                binding.message.text =
                    binding.root.context.getString(
                        R.string.disruption_message,
                        disruption.messageTitle,
                        disruption.messageSubTitle
                    )
                binding.root.setOnClickListener { onMissClicked.invoke(disruption) }
            }
        }
    }

    // Switch and footer rows match any old row of the same kind. Item rows match only when their
    // line numbers are equal.
    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {

        override fun areItemsTheSame(
            oldItem: ViewModel,
            newItem: ViewModel,
        ): Boolean = when (oldItem) {
            is ViewModel.FavoriteSwitch -> newItem is ViewModel.FavoriteSwitch
            ViewModel.Footer -> newItem is ViewModel.Footer
            is ViewModel.Item -> newItem is ViewModel.Item
                    && oldItem.item.first.lineNumber == newItem.item.first.lineNumber
        }

        /**
         * Items compare the line number, directions, disruptions and the two flags, so a change
         * in any of them rebinds the row.
         */
        override fun areContentsTheSame(
            oldItem: ViewModel,
            newItem: ViewModel,
        ): Boolean {
            return if (oldItem is ViewModel.Item && newItem is ViewModel.Item
            ) {
                (oldItem.item.first.lineNumber == newItem.item.first.lineNumber) &&
                        (oldItem.item.first.directions == newItem.item.first.directions) &&
                        (oldItem.item.first.disruptions == newItem.item.first.disruptions) &&
                        (oldItem.item.second == newItem.item.second) &&
                        (oldItem.item.third == newItem.item.third)
            } else {
                // Non-item rows fall back to data-class or object equality. For example, a
                // FavoriteSwitch whose isChecked flipped counts as changed and is rebound.
                oldItem == newItem
            }
        }

        /**
         * A non-null payload for changed Item rows lets RecyclerView rebind the existing holder in
         * place instead of cross-fading two views. onBindViewHolder ignores payloads and does a
         * full bind anyway.
         */
        override fun getChangePayload(
            old: ViewModel,
            new: ViewModel,
        ): Any? {
            return if (old is ViewModel.Item && new is ViewModel.Item) {
                Unit
            } else {
                null
            }
        }
    }

    // A single holder class wraps whichever binding onCreateViewHolder inflated, and itemView is
    // the binding's root.
    inner class ViewHolder<VB : ViewBinding>(
        val binding: VB,
    ) :
        RecyclerView.ViewHolder(binding.root)

    // Rows of the outer list: one line entry, the favourites switch with its checked state, or the
    // footer.
    sealed class ViewModel {

        data class Item(
            val item: Triple<LineInfo, Boolean, Boolean>,
        ) : ViewModel()

        data class FavoriteSwitch(
            val isChecked: Boolean,
        ) : ViewModel()

        object Footer : ViewModel()
    }

    companion object {

        /**
         * These values only need to be distinct within this adapter. They link getItemViewType to
         * onCreateViewHolder.
         */
        private const val TYPE_FAVOURITE_SWITCH = 0
        private const val TYPE_ITEM = 1
        private const val TYPE_FOOTER = 2
    }
}

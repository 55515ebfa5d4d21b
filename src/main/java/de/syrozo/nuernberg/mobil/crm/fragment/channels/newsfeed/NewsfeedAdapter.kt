/*
 * Feeds a RecyclerView from a list of ContentResponse entries that holds one marker item showing
 * where new entries begin. changeData rebuilds that list and redraws everything, and the view type
 * separates the marker row from message rows. Message holders get the Contract, image loader and
 * configuration so they can call back for clicks, images, file names and downloads.
 * updateFileName, getNewScrollPosition and findFirstPositionByID all search the same list that is
 * displayed.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels.newsfeed

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import de.syrozo.nuernberg.mobil.crm.flavourdepententconfig.FlavourDependentConfiguration
import de.syrozo.nuernberg.mobil.crm.fragment.channels.SearchableById
import de.syrozo.nuernberg.mobil.crm.fragment.channels.newsfeed.viewholder.NewsFeedMessageViewHolder
import de.syrozo.nuernberg.mobil.crm.fragment.channels.newsfeed.viewholder.NewsFeedNewLineViewHolder
import de.syrozo.nuernberg.mobil.crm.model.backend.ContentPartRequest
import de.syrozo.nuernberg.mobil.crm.model.backend.ContentResponse
import de.syrozo.nuernberg.mobil.crm.util.extensions.inflate
import de.syrozo.nuernberg.mobil.crm.util.imageloader.MessengerImageLoader
import java.util.UUID

class NewsfeedAdapter(
    private val contract: Contract,
    private val messengerImageLoader: MessengerImageLoader,
    private val flavourDependentConfiguration: FlavourDependentConfiguration
) : RecyclerView.Adapter<NewsfeedAdapter.VH>(),
    SearchableById {

    /**
     * The layout is inflated into the parent at construction. bind receives either a
     * ContentResponse or the private marker, so each subclass must handle the type it expects.
     */
    abstract class VH(
        parent: ViewGroup,
        @LayoutRes layout: Int
    ) : RecyclerView.ViewHolder(parent.inflate(layout)) {
        abstract fun bind(entry: Any)
    }

    /**
     * This class has no state; only its type matters, for getItemViewType and the marker search.
     */
    private class NewBar

    companion object {
        val TYPE_MESSAGE = 0
        val TYPE_NEW = 1
    }

    /**
     * Holds ContentResponse entries plus at most one NewBar. The whole list is replaced on each
     * change and is never edited in place.
     */
    private var data = emptyList<Any>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // Any view type other than TYPE_NEW produces a message holder.
        return if (viewType == TYPE_NEW) NewsFeedNewLineViewHolder(parent) else NewsFeedMessageViewHolder(
            parent, contract,
            messengerImageLoader,
            flavourDependentConfiguration
        )
    }

    override fun getItemViewType(position: Int): Int {
        return if (data[position] is NewBar) TYPE_NEW else TYPE_MESSAGE
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(data[position])
    }

    fun changeData(list: List<ContentResponse>, newIndex: Int) {
        // The "new" marker is placed right after the entry at newIndex
        val list = list.foldIndexed(ArrayList<Any>()) { index, acc, item ->
            acc.add(item)
            // For example, three entries with newIndex 1 give [e0, e1, NewBar, e2]. A newIndex
            // outside 0 until size, such as -1, adds no marker at all.
            if (index == newIndex) {
                acc.add(NewBar())
            }
            acc
        }
        data = list

        // The whole list is redrawn because inserting the marker shifts every later position.
        notifyDataSetChanged()
    }

    fun updateFileName(fileId: UUID) {
        // Finds the first entry that has a part with this file id and rebinds only that row.
        val index = data.indexOfFirst { (it as? ContentResponse)?.parts?.find { it.fileId == fileId } != null }
        if (index >= 0) {
            notifyItemChanged(index)
        }
    }

    fun getNewScrollPosition(): Int {
        // Returns the marker's position, or 0 when there is no marker, so scrolling falls back to
        // the top.
        val index = data.indexOf(data.find { it is NewBar })
        return if (index < 0) 0 else index
    }

    override fun findFirstPositionByID(id: UUID): Int {
        var position = -1

        // This return exits the function from inside the inline forEachIndexed, so the search
        // stops at the first match. Marker items are skipped, and -1 means no entry has the id.
        data.forEachIndexed { index, item ->
            if (item is ContentResponse && id == item.id) {
                position = index
                return position
            }
        }

        return position
    }

    /**
     * The host implements these callbacks, and the adapter passes them to every message view
     * holder it creates.
     */
    interface Contract {
        fun forceScrollToStart()

        fun openUrl(path: String)

        fun onClick()

        fun onDocumentLongClick(document: ContentPartRequest)

        fun onDocumentClick(document: ContentPartRequest)

        fun openImageDetails(imageId: UUID, entry: ContentResponse)

        fun downloadImage(imageId: UUID)

        fun downloadDocument(fileId: UUID)

        fun onCalendarClick(entry: ContentResponse, appointment: ContentPartRequest)

        fun onVoucherClick(voucher: ContentPartRequest)

        fun onTextCopied(text: String)

        fun share(imageId: UUID)
        fun share(text: String)

        fun requestImage(
            uuid: UUID,
            imageView: AppCompatImageView,
            onStart: (() -> Unit)? = null,
            onSuccess: (() -> Unit)? = null,
            onError: ((Throwable?) -> Unit)? = null
        )

        fun requestAvatar(
            creatorId: UUID,
            imageView: AppCompatImageView,
            onStart: (() -> Unit)? = null,
            onSuccess: (() -> Unit)? = null,
            placeHolder: Int
        )

        fun getCachedImageUrl(imageId: UUID): String?

        fun requestFileName(fileId: UUID)

        fun getFileName(fileId: UUID): String?

        fun getUserName(creatorId: UUID): String?

        fun isDocumentDownloading(fileId: UUID): Boolean
    }

}

package de.syrozo.nuernberg.mobil.crm.fragment.channels.chat.viewholder

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.syrozo.nuernberg.mobil.crm.R
import de.syrozo.nuernberg.mobil.crm.util.extensions.inflate

/**
 * A newline viewholder which inflates the chat_newline Layout
 */
class ChatNewLineViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(parent.inflate(R.layout.item_chat_newline))

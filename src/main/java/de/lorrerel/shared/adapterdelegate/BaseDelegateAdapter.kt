package de.lorrerel.shared.adapterdelegate

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

/**
 * A list adapter whose item types are handled by the delegates that subclasses add to
 * delegatesManager. New lists are diffed off the main thread with [DefaultAdapterDataDiffCallback].
 */
open class BaseDelegateAdapter :
    AsyncListDifferDelegationAdapter<AdapterData<*>>(DefaultAdapterDataDiffCallback()) {

    /**
     * [commitCallback] runs once the list is diffed and shown.
     */
    fun submitList(list: List<AdapterData<*>>?, commitCallback: Runnable? = null) {
        setItems(list, commitCallback)
    }
}

/*
 * Builds a RecyclerView adapter delegate that shows one line of text from a string resource,
 * handling SmallTextData entries and resolving their resource id through the row's context each
 * time a row is bound.
 */
package de.lorrerel.shared.ui.delegates.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import de.lorrerel.shared.adapterdelegate.AdapterData
import de.lorrerel.shared.databinding.SharedSmallTextDelegateBinding

object SmallTextDelegate {
    fun create(): AdapterDelegate<List<AdapterData<*>>> {
        // The inflate call passes false for attaching to the parent because RecyclerView adds the
        // row view itself.
        return adapterDelegateViewBinding<SmallTextData, AdapterData<*>, SharedSmallTextDelegateBinding>({ inflater: LayoutInflater, parent: ViewGroup ->
            SharedSmallTextDelegateBinding.inflate(
                inflater, parent, false
            )
        }) {
            bind {
                binding.bmmCheckBoxText.setText(context.getString(this.item.stringResId))
            }
        }
    }

    data class SmallTextData(@StringRes val stringResId: Int) :
        AdapterData<SmallTextData> {
        /**
         * Identity rests only on the resource id, so two entries with the same string count as one
         * item.
         */
        override fun isItemTheSame(data: SmallTextData): Boolean = stringResId == data.stringResId
    }
}

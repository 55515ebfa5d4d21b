/*
 * Decides for DiffUtil whether two AdapterData entries are the same item and whether their content
 * changed, so list updates can be computed item by item.
 */
package de.lorrerel.shared.adapterdelegate;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public class DefaultAdapterDataDiffCallback extends DiffUtil.ItemCallback<AdapterData> {
    @Override
    public boolean areItemsTheSame(@NonNull AdapterData oldItem, @NonNull AdapterData newItem) {
        // Class check first, so isItemTheSame is only ever called with an old item of the same
        // runtime class.
        return newItem.getClass().equals(oldItem.getClass())
                && newItem.isItemTheSame(oldItem);
    }

    @Override
    public boolean areContentsTheSame(@NonNull AdapterData oldItem, @NonNull AdapterData newItem) {
        // Content equality depends entirely on each AdapterData class's equals; Objects.equals
        // also treats two nulls as equal.
        return Objects.equals(oldItem, newItem);
    }
}

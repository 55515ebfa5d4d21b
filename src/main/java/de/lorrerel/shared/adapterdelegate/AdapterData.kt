/*
 * A list item type that compares itself with another item of type T.
 */
package de.lorrerel.shared.adapterdelegate

interface AdapterData<T> {

    /**
     * Returns false by default, so an implementer that does not override this never matches any
     * other item.
     */
    fun isItemTheSame(data: T): Boolean = false

}

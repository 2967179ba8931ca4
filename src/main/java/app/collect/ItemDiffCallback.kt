package app.collect

import androidx.recyclerview.widget.SortedList

/**
 * Same as [SortedList.Callback], but provides default implementations
 * for [onChanged], [areContentsTheSame] and [areItemsTheSame].
 */
abstract class ItemDiffCallback<T> : SortedList.Callback<T>() {
    /**
     * Default implementation uses equals.
     *
     * @param oldItem to compare
     * @param newItem to compare
     *
     * @return `true` if oldItem equals newItem
     */
    override fun areContentsTheSame(oldItem: T?, newItem: T?): Boolean {
        // Kotlin == is null-safe: two nulls are equal, and null against a non-null item is false.
        return oldItem == newItem
    }

    /**
     * Default implementation uses equals.
     *
     * @param oldItem to compare
     * @param newItem to compare
     *
     * @return `true` if oldItem equals newItem
     */
    override fun areItemsTheSame(oldItem: T?, newItem: T?): Boolean {
        return oldItem == newItem
    }

    /**
     * Used by the default [compare] method to compare non-null instances of [T].
     *
     * @param oldItem The old item
     * @param newItem The new item
     *
     * @return a negative integer if oldItem is less than newItem,
     *         0 if they are equal,
     *         or a positive integer if oldItem is greater than newItem.
     */
    abstract fun compareItems(oldItem: T, newItem: T): Int

    /**
     * Nulls sort after non-null items; two non-null items are compared with [compareItems].
     *
     * @param oldItem The old item
     * @param newItem The new item
     *
     * @return a negative integer if oldItem is less than newItem,
     *         0 if they are equal,
     *         or a positive integer if oldItem is greater than newItem.
     */
    override fun compare(oldItem: T?, newItem: T?): Int {
        return when {
            // Examples: compare(null, x) is 1, compare(x, null) is -1, and compare(null, null) is
            // 0. compareItems never receives null.
            oldItem == null -> if (newItem == null) 0 else 1
            newItem == null -> -1
            else -> compareItems(oldItem, newItem)
        }
    }

    /**
     * Empty implementation.
     */
    override fun onChanged(position: Int, count: Int) = Unit
}

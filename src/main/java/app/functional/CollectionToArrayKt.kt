/*
 * Copies a collection into an Object array, or into an array the caller supplies, following the
 * Collection.toArray contract. Both functions take size() only as a first guess: they walk the
 * iterator, grow the array by about half when more elements arrive, and trim it when fewer do.
 */
package app.functional

import java.util.Arrays

/**
 * Shared zero-length result for empty collections, so those calls allocate nothing.
 */
@JvmField
val EMPTY_ARRAY = arrayOfNulls<Any>(0)

fun collectionToArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) return EMPTY_ARRAY
    val it = collection.iterator()
    if (!it.hasNext()) return EMPTY_ARRAY
    var result = arrayOfNulls<Any>(size)
    var i = 0
    while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            if (!it.hasNext()) return result
            // Grows by about 1.5 times: for i = 10, (31 ushr 1) = 15. ushr keeps the value
            // non-negative if i * 3 + 1 overflows, and the check below catches that case.
            var newSize: Int = (i * 3 + 1) ushr 1
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = Arrays.copyOf(result, newSize)
        } else if (!it.hasNext()) {
            // The collection gave fewer elements than size reported, so return a copy trimmed to
            // the count read.
            return result.copyOf(i)
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun collectionToTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        // An empty result still marks its end by nulling the first slot, as
        // Collection.toArray(T[]) does.
        if (array.isNotEmpty()) array[0] = null
        return  array
    }
    val it = collection.iterator()
    if (!it.hasNext()) {
        if (array.isNotEmpty()) array[0] = null
        return  array
    }
    // Reuse the caller's array when it is big enough; otherwise make a new one with the same
    // component type and the reported size.
    val newArray = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    var result = newArray
    var i = 0
    while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            if (!it.hasNext()) return result
            var newSize: Int = (i * 3 + 1) ushr 1
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = Arrays.copyOf(result, newSize)
        } else if (!it.hasNext()) {
            if (result === array) {
                // The slot just past the last element is nulled so the caller can find the end;
                // slots after it keep their old contents.
                array[i] = null // null-terminate
                return result
            } else {
                return Arrays.copyOf(result, i)
            }
        }
    }
}

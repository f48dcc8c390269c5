/*
 * Copies a collection into an array by iterating it, not by trusting `size`, so the result holds
 * exactly the elements the iterator yields. The first form returns `Array<Any?>`. The second
 * reuses the caller's array when it is large enough, and otherwise allocates a new array of the
 * same component type.
 */
package collections

/**
 * One shared empty array returned for every empty result.
 */
private val EMPTY = emptyArray<Any?>()

public fun Collection<*>.toArray(): Array<Any?> {

  val size = this.size
  if (size == 0) {
    return EMPTY
  }
  val iterator = iterator()
  if (!iterator.hasNext()) return EMPTY
  var result = arrayOfNulls<Any>(size)
  var index = 0
  while (true) {
    result[index++] = iterator.next()
    if (index >= result.size) {
      if (iterator.hasNext()) {
        // grow by half, capped just below Int.MAX_VALUE
        val newSize = (index * 3 + 1).ushr(1)
        // If `index * 3 + 1` overflows, `newSize` is not above `index`, so the size jumps to
        // `Int.MAX_VALUE - 2`.
        val capacity = if (newSize > index) newSize else if (index < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2 else throw OutOfMemoryError()
        result = result.copyOf(capacity)
      } else {
        return result
      }
    } else {
      if (!iterator.hasNext()) {
        // The iterator ended early, so the array is trimmed to the elements actually copied.
        return result.copyOf(index)
      }
    }
  }
}

public fun <T> Collection<*>.toArray(array: Array<T>): Array<T> {
        val size = this.size
        if (size == 0) {
            // Nulling the first slot tells the caller that the reused array holds no elements.
            if (array.size > 0) array[0] = null as T
            return array
        }

        val iterator = iterator()
        if (!iterator.hasNext()) {
            if (array.size > 0) array[0] = null as T
            return array
        }
        var result: Array<T> = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<T>
        var index = 0
        while (true) {
            result[index++] = iterator.next() as T
            if (index >= result.size) {
                if (iterator.hasNext()) {
                    // grow by half, capped just below Int.MAX_VALUE
                    val newSize = (index * 3 + 1).ushr(1)
                    val capacity = if (newSize > index) newSize else if (index < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2 else throw OutOfMemoryError()
                    result = result.copyOf(capacity) as Array<T>
                } else {
                    return result
                }
            } else {
                if (!iterator.hasNext()) {
                    if (result === array) {
                        // A null after the last element marks where the copied elements end in the
                        // caller's array.
                        array[index] = null as T
                        return array
                    } else {
                        return result.copyOf(index) as Array<T>
                    }
                }
            }
        }
}

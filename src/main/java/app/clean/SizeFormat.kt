package app.clean

/**
 * Splits a byte count into a whole number and its unit: 1536 gives 1 and "KB".
 */
object SizeFormat {
    private val units = arrayOf("B", "KB", "MB", "GB")

    private fun level(bytes: Long): Int {
        var level = 0
        while (level < units.size - 1 && bytes shr (10 * (level + 1)) > 0) {
            level++
        }
        return level
    }

    fun number(bytes: Long): Long = bytes shr (10 * level(bytes))

    fun unit(bytes: Long): String = units[level(bytes)]
}

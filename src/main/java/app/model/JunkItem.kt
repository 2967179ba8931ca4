package app.model

/**
 * One row of the junk scan: its category title and state (0 scanning, 1 done).
 */
data class JunkItem(var state: Int, val title: String)

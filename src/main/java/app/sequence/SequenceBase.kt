/*
 * An open subclass of IteratorSequences that adds no members.
 */
package app.sequence

open class SequenceBase: IteratorSequences()

/*
 * The categories a found file can fall under, four in all.
 */
package model

enum class FileType {
    VIDEO, IMAGE, AUDIO, OTHER
}

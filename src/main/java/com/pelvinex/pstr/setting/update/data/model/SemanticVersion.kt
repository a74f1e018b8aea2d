/*
 * Parses a dotted numeric version once at construction, then orders versions part by part as
 * integers. Equality and hashing use the trimmed text.
 */
package com.pelvinex.pstr.setting.update.data.model

/**
 * Dotted numeric version such as 1.0.1; anything from the first '-' on is dropped.
 */
class SemanticVersion(version: String) : Comparable<SemanticVersion> {
    var version: String = version

    init {
        // For example, "2.3.1-beta" is cut to "2.3.1" before validation.
        if (version.contains("-")) {
            val end = this.version.indexOf("-")
            this.version = this.version.substring(0, end)
        }

        val vRegex = Regex("[0-9]+(\\.[0-9]+)*")
        // Anything that is not digit groups joined by single dots throws IllegalArgumentException.
        require(vRegex.matches(this.version)) { "Invalid version format" }
    }

    fun get(): String = version

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other?.javaClass != SemanticVersion::class.java) {
            return false
        }

        return version == (other as SemanticVersion).version
    }

    override fun hashCode(): Int = version.hashCode()

    override fun compareTo(other: SemanticVersion): Int {
        val thisParts = this.get().split("\\.".toRegex())
        val thatParts = other.get().split("\\.".toRegex())
        val length = maxOf(thisParts.size, thatParts.size)
        // Missing trailing parts count as zero, so 1.2 compares equal to 1.2.0. Parts compare
        // numerically, so 1.10 ranks above 1.9.
        for (i in 0 until length) {
            val thisPart = if (i < thisParts.size) {
                thisParts[i].toInt()
            } else {
                0
            }
            val thatPart = if (i < thatParts.size) {
                thatParts[i].toInt()
            } else {
                0
            }
            if (thisPart < thatPart) return -1

            if (thisPart > thatPart) return 1
        }

        return 0
    }
}

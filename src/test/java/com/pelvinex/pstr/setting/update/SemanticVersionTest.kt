/*
 * Fixes SemanticVersion's ordering: parts compare as numbers (1.10.0 is above 1.9.9), a missing
 * part counts as 0, a dash suffix is ignored for equality, and an empty part such as the one in
 * 1..2 throws IllegalArgumentException.
 */
package com.pelvinex.pstr.setting.update

import com.pelvinex.pstr.setting.update.data.model.SemanticVersion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SemanticVersionTest {
    @Test
    fun comparesNumericallyPartByPartIgnoringSuffixAndMissingZeros() {
        assertTrue(SemanticVersion("1.10.0") > SemanticVersion("1.9.9"))
        assertTrue(SemanticVersion("2.0") < SemanticVersion("2.0.1"))
        assertEquals(0, SemanticVersion("1.0").compareTo(SemanticVersion("1.0.0")))
        assertEquals(SemanticVersion("3.1.4"), SemanticVersion("3.1.4-beta"))
    }

    @Test(expected = IllegalArgumentException::class)
    fun rejectsMalformedVersion() {
        SemanticVersion("1..2")
    }
}

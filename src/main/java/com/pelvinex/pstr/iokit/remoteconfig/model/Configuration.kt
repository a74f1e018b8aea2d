/*
 * Holds one configuration entry as a string key paired with a string value.
 */
package com.pelvinex.pstr.iokit.remoteconfig.model

data class Configuration(
    val key: String,
    val value: String
)

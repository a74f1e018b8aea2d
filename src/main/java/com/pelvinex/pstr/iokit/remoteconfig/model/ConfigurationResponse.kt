/*
 * Wraps a list of Configuration entries that may itself be null.
 */
package com.pelvinex.pstr.iokit.remoteconfig.model

data class ConfigurationResponse(
    val cnfgns: List<Configuration>?
)

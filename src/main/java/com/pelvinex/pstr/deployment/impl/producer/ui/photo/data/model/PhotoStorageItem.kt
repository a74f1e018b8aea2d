/*
 * Pairs a photo identifier with a mutable remote key and local path; the companion supplies nine
 * slots with both strings empty.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.photo.data.model

data class PhotoStorageItem(
    val identifier: String,
    var remoteKey: String,
    var localPath: String
) {
    /**
     * Because remoteKey and localPath are var, building fresh objects keeps edits made to one
     * returned list out of later ones.
     */
    companion object {
        // A new list with empty slots is built on every access
        val defaultStorageItems: List<PhotoStorageItem>
            get() = listOf(
                PhotoStorageItem("SF","",""),
                PhotoStorageItem("CC","",""),
                PhotoStorageItem("OT","",""),
                PhotoStorageItem("OT2","",""),
                PhotoStorageItem("OT3","",""),
                PhotoStorageItem("OT4","",""),
                PhotoStorageItem("CP1","",""),
                PhotoStorageItem("CP2","",""),
                PhotoStorageItem("CP3","","")
            )
    }
}

/*
 * Describes one photo slot on screen; only path and errorAlert can change after it is built.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.photo.data.model

data class PhotoViewItem(
    var path: String?,
    val title: String,
    val identifier: String,
    val fileName: String,
    val photoTakenRequestCode: Int,
    val photoPreviewRequestCode: Int,
    val isMandatory: Boolean,
    var errorAlert: Boolean
)

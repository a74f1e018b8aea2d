/*
 * Shrinks an image file by decoding it with a sample size of 2, 4 or 8, recompressing it as JPEG
 * at quality 75 and copying the source's EXIF orientation onto the result. resizeImage runs on the
 * Default dispatcher, uses computeSampleSize to pick the factor, calls writeOrientation after the
 * bytes are written and reports any failure as false.
 */
package com.pelvinex.pstr.photo.resize

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import com.facebook.drawee.backends.pipeline.Fresco
import java.io.File
import java.io.FileOutputStream
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageResizer {

    /**
     * Copies only the orientation tag from EXIF that was read before writing; when the source has
     * no orientation tag, the output file's EXIF is left untouched.
     */
    private fun writeOrientation(ei: ExifInterface, croppedImageFile: File) {
        val orientation = ei.getAttribute(ExifInterface.TAG_ORIENTATION)
        orientation?.let {
            val croppedImageExif = ExifInterface(croppedImageFile.absolutePath)
            croppedImageExif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation)
            croppedImageExif.saveAttributes()
        }
    }

    /**
     * Returns the optimal value to calculate the bit map value
     */
    private fun computeSampleSize(imageSize: Int, size: Int): Int {
        // The ratio of the smaller side to the target picks the factor: up to 2.1 gives 2, up to
        // 5.0 gives 4, and anything beyond gives 8. For example, 3000 against 1080 gives a ratio
        // of 2.78, so the factor is 4.
        val sampleOne = 2
        val sampleTwo = 4
        val sampleThree = 8
        val thresholdOne = 2.1
        val thresholdTwo = 5.0

        val ratio = (imageSize * 1.0) / size
        return when {
            ratio <= thresholdOne -> sampleOne
            ratio > thresholdOne && ratio <= thresholdTwo -> sampleTwo
            else -> sampleThree
        }
    }

    suspend fun resizeImage(imageFile: File, outputFile: File? = null, size: Int = 1080): Boolean {
        return withContext(Dispatchers.Default) {
            try {
                //1- Read sourceFile
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(imageFile.absolutePath, options)
                val originalHeight = options.outHeight
                val originalWidth = options.outWidth
                options.inJustDecodeBounds = false

                //2- Decrease size
                val imageMinSize = min(originalHeight, originalWidth)
                // Sampling happens only when the smaller side exceeds size, so the result can fall
                // below that size: 4000x3000 at size 1080 decodes as 1000x750.
                if (imageMinSize > size) {
                    options.inSampleSize = computeSampleSize(imageMinSize, size)
                }
                val image: Bitmap = BitmapFactory.decodeFile(imageFile.absolutePath, options)
                    ?: return@withContext false

                //3- Write destinationFile
                val out = outputFile ?: imageFile
                // Read before the stream opens, since writing in place truncates the source.
                val ei = ExifInterface(imageFile.absolutePath)
                FileOutputStream(out).use { fos ->
                    image.compress(Bitmap.CompressFormat.JPEG, 75, fos)
                    image.recycle()
                    writeOrientation(ei, out)

                    // Cache entries are evicted only for a separate output file, and only in that
                    // case is the source file deleted afterwards.
                    outputFile?.let { extOutputFile ->
                        Fresco.getImagePipeline().evictFromCache(Uri.fromFile(extOutputFile))
                    }
                    if (out !== imageFile) imageFile.delete()
                }
            } catch (e: Exception) {
                // Any exception during decoding, writing or EXIF handling ends in false; a file
                // that was partly written before the failure is left as it is.
                return@withContext false
            }
            true
        }
    }
}

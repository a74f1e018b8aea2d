/*
 * Shows a three-column RecyclerView grid in which each PhotoViewItem is paired by index with a
 * PhotoStorageItem that records the photo's local path and remote key. setupItems must run first
 * to create the lists and adapter, and setImageList then fills the storage list from saved JSON or
 * from defaults, downloading any remote drafts in the background. Tapping a cell with no photo
 * launches the camera; tapping one with a photo opens a preview. The host Activity must forward
 * its results to handleActivityResult, which resizes new captures or deletes or retakes previewed
 * ones. The stored items can be exported as JSON or as multipart parts, and every export is empty
 * while the view is GONE.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.photo.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.icu.text.SimpleDateFormat
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.AttributeSet
import android.view.View
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.backends.pipeline.Fresco
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.pelvinex.dme.infrastructure.uikit.list.OnItemClickListener
import com.pelvinex.pstr.ids.secondary.StringResources
import com.pelvinex.pstr.deployment.usecase.DeploymentUseCase
import com.pelvinex.pstr.photo.resize.ImageResizer
import com.pelvinex.pstr.deployment.impl.producer.ui.photo.data.model.PhotoResolveStatus
import com.pelvinex.pstr.deployment.impl.producer.ui.photo.data.model.PhotoStorageItem
import com.pelvinex.pstr.deployment.impl.producer.ui.photo.data.model.PhotoViewItem
import com.pelvinex.pstr.deployment.impl.producer.ui.photo.preview.PhotoPreviewActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import timber.log.Timber

import java.io.File
import java.io.IOException
import java.net.URLConnection
import java.util.Date
import java.util.Locale

/**
 * Photo grid group widget showing the photo items in a 3 column grid;
 * takes, previews and stores a photo for each item.
 */
class PhotoGridGroup(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    /**
     * Called by startCapture before each camera launch, including retakes requested from the
     * preview.
     */
    private var changeListener: (() -> Unit)? = null

    /**
     * Assigned only by setupItems; accessing it before then throws, and position i here matches
     * position i in storageItemList and in the adapter.
     */
    lateinit var viewItemList: List<PhotoViewItem>
    private lateinit var photoAdapter: PhotoGridAdapter
    /**
     * The adapter holds this same list instance, so changing localPath in place shows up after
     * notifyItemChanged without handing over a new list.
     */
    private lateinit var storageItemList: MutableList<PhotoStorageItem>

    /**
     * Holds the placeholder until bindDeployment replaces it; taps and retakes pass it to
     * startCapture.
     */
    private var identifier : String = "to_be_defined"

    /**
     * Holds only the most recent capture file, so a result for an earlier launch would resize
     * whatever file the latest launch created.
     */
    private var capturedImagePath: String? = null

    /**
     * Set by bindDeployment; renderSavingImage needs it whenever an item has a non-empty
     * remoteKey.
     */
    private lateinit var deploymentUseCase: DeploymentUseCase

    /**
     * Image resize utils
     */
    lateinit var resizeUseCases: ImageResizer

    private fun initResizeUseCases() {
        resizeUseCases = ImageResizer()
    }

    /**
     * After take photo automatically resize image
     */
    private fun onPhotoTaken(photoTakenRequestCode: Int) {
        // Gives -1 when no item owns this request code, which sends control to the error branch
        // below.
        val photoViewItemIndex: Int = viewItemList.indexOfFirst {
            it.photoTakenRequestCode == photoTakenRequestCode
        }

        val capturedPath = capturedImagePath
        // Both checks are needed: a known item, and a file path recorded by launchCameraIntent.
        if (photoViewItemIndex >= 0 && capturedPath != null) {
            val photoViewItem = viewItemList[photoViewItemIndex]
            val capturedFile = File(capturedPath)

            // Create file to store resized image
            val record = SimpleDateFormat("yyyyMMdd_HHmmss_", Locale.US).format(Date())

            val resizedFile = File(capturedFile.parentFile, "$record${photoViewItem.fileName}")
            // A failure here is only logged; the resize is still attempted and reports its own
            // failure.
            if (!resizedFile.exists() && !resizedFile.createNewFile()) {
                Timber.e("Can not create image for resizing.")
            }

            // Resize image
            GlobalScope.launch {
                val success = resizeUseCases.resizeImage(capturedFile, resizedFile)
                if (!success) {
                    Timber.e("Can not load images from taken photo.")
                    // The Toast and the adapter change touch views, so they switch back to the
                    // main thread.
                    withContext(Dispatchers.Main) {
                        Toast.makeText(context, resources.getString(StringResources.photo_load_failed), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        // Override current photo path on UI
                        val photoStorageItem: PhotoStorageItem = storageItemList[photoViewItemIndex]
                        // The full-size capture file stays on disk; only the resized file's path
                        // is recorded.
                        photoStorageItem.localPath = resizedFile.absolutePath
                        photoAdapter.notifyItemChanged(photoViewItemIndex)
                    }
                }
            }
        } else {
            Timber.e("Can not load images from taken photo.")
            Toast.makeText(context, resources.getString(StringResources.photo_load_failed), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Create image file in pictures for taking photos
     * @param fileName: the image stored with special file name
     */
    private fun createImageFile(fileName: String): File? {
        // A missing external files dir is raised as IOException, which launchCameraIntent catches
        // and renderSavingImage's outer try handles.
        val storageDir: File = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            ?: throw IOException()

        if (storageDir.exists() || storageDir.mkdirs()) {
            val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss_", Locale.US).format(Date())
            val photoFile = File(storageDir.absolutePath + File.separator + "$timeStamp$fileName")
            // createNewFile returns false if the name already exists, so two files with the same
            // name in the same second yield null.
            return if (photoFile.createNewFile()) {
                photoFile
            } else {
                null
            }
        }

        return null
    }

    /**
     * Remove selected photo from storage & update grid
     * @param photoPreviewRequestCode flag code for find out specified photo item
     */
    private fun clearPreviewedPhoto(photoPreviewRequestCode: Int) {
        val photoIndex: Int = viewItemList.indexOfFirst {
            it.photoPreviewRequestCode == photoPreviewRequestCode
        }

        val photoStorageItem: PhotoStorageItem = storageItemList[photoIndex]
        val file = File(photoStorageItem.localPath)

        // evict the image from the cache before deleting the file
        Fresco.getImagePipeline().evictFromCache(Uri.fromFile(file))

        file.delete()
        // With an empty path, the next tap starts a capture, and validatePhotos reports ABSENT if
        // the item is mandatory.
        photoStorageItem.localPath = ""
        photoAdapter.notifyItemChanged(photoIndex)
    }

    /**
     * Launches OS camera application
     * @param photoTakenRequestCode flag code for corresponding photo take work
     */
    private fun launchCameraIntent(photoTakenRequestCode: Int, fileName: String, identifier: String) {

        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // Without any activity that can handle the capture intent, the tap is only logged and
        // nothing launches.
        cameraIntent.resolveActivity(context.applicationContext.packageManager) ?: run {
            Timber.e("Could not find camera Apps.")
            return
        }

        var photoFile: File? = null

        try {
            photoFile = createImageFile(fileName)
        } catch (ex: IOException) {
            Timber.d(ex)
        }

        // Remember the file path for resizing once the photo is taken
        if (photoFile != null) {
            capturedImagePath = photoFile.absolutePath

            // The authority is the package name plus ".provider", so it must match the
            // FileProvider declared for the app.
            val imageUri = FileProvider.getUriForFile(context, context.packageName + ".provider", photoFile)

            // With EXTRA_OUTPUT the camera writes into this file, which is why
            // handleActivityResult ignores the returned data.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)

            (context as Activity).startActivityForResult(cameraIntent, photoTakenRequestCode)
        } else {
            Timber.e("Could create a picture file, please check the storage capacity.")
        }
    }

    /**
     * Wrap actual image file to multipart body
     */
    private fun buildImagePart(imagePath: String?): MultipartBody.Part {
        // Items with no usable file still yield an "image" part with an empty filename, so the
        // part count always equals the storage item count.
        var imagePart: MultipartBody.Part =
            MultipartBody.Part.createFormData("image", "")

        if (!imagePath.isNullOrBlank()) {
            val file = File(imagePath)
            if (file.exists()) {
                // The type is guessed from the extension alone, for example a ".jpg" name gives
                // image/jpeg.
                val type = URLConnection.guessContentTypeFromName(file.name)
                val filePart = file.asRequestBody(type.toMediaTypeOrNull())
                imagePart = MultipartBody.Part.createFormData("image", file.name, filePart)
            }
        }

        return imagePart
    }

    /**
     * Creates the resizer at construction, before any capture result can arrive.
     */
    init {
        initResizeUseCases()
    }

    /**
     * Downloads the remote draft image of a storage item, if it has one,
     * and refreshes the corresponding grid item
     */
    private suspend fun renderSavingImage(storageItem: PhotoStorageItem) {

        // Items with no remote key need no download, only a redraw.
        if (storageItem.remoteKey.isEmpty()) {
            this.refreshItemByIdentifier(storageItem.identifier)
            return
        }

        try {
            //load the image from gateway
            val downloadResult = withContext(Dispatchers.IO) {
                // Calls uploadDraftImage with the remote key and reads the whole response into
                // memory on the IO dispatcher.
                val byteArray = deploymentUseCase.uploadDraftImage(storageItem.remoteKey).bytes()

                // Saved into the same pictures folder under a timestamped "<identifier>.jpeg"
                // name; a null file means the download is dropped.
                val file = createImageFile(storageItem.identifier + ".jpeg")
                file?.writeBytes(byteArray)

                file
            }

            if (downloadResult != null) {
                // back to main thread for adapter item refreshing
                withContext(Dispatchers.Main) {
                    Timber.d("Remote draft image downloading - successful")
                    storageItem.localPath = downloadResult.absolutePath
                    // Clearing the key marks the photo as local, so a later save and restore does
                    // not download it again.
                    storageItem.remoteKey = ""
                    //update UI
                    refreshItemByIdentifier(storageItem.identifier)
                }
            } else {
                Timber.d("Remote draft image downloading - failed")
            }

        } catch (e: Exception) {
            // Any failure, including an unbound deploymentUseCase, is only logged, and the item
            // keeps its remoteKey.
            Timber.d("Remote draft image downloading - failed - %s", e.message)
        }
    }

    private fun refreshItemByIdentifier(identifier: String) {
        val index = viewItemList.indexOfFirst { it.identifier == identifier }
        if (index >= 0) {
            // post queues the notification on the view's UI thread, so the method works from both
            // the coroutine and the main thread.
            post {
                photoAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Adds only the defaults whose identifier appears in viewItemList, in the defaults' own order
     * rather than the view order.
     */
    private fun loadDefaultStorageItems() {
        for (defaultItem in PhotoStorageItem.defaultStorageItems) {
            val matches = viewItemList.firstOrNull {
                defaultItem.identifier == it.identifier
            }
            if (matches != null) {
                storageItemList.add(defaultItem)
            }
        }
    }

    /**
     * Flags every mandatory item whether or not it already has a photo, and redraws each flagged
     * cell.
     */
    fun markMandatoryErrors() {
        viewItemList.forEachIndexed { i, item ->
            if (item.isMandatory) {
                item.errorAlert = true
                photoAdapter.notifyItemChanged(i)
            }
        }
    }


    fun setupItems(list: List<PhotoViewItem>) {

        this.viewItemList = list
        // Resets the storage list to empty, so setImageList must be called after this method, not
        // before.
        this.storageItemList = ArrayList()

        val gridLayoutManager = GridLayoutManager(context, 3)
        layoutManager = gridLayoutManager

        photoAdapter = PhotoGridAdapter(list, storageItemList)
        adapter = photoAdapter

        addOnItemTouchListener(OnItemClickListener(context, object : OnItemClickListener.Callback {
            override fun onItemClicked(v: View, position: Int) {
                val viewItem = list[position]
                val storageItem: PhotoStorageItem? =
                    if (storageItemList.size != 0) storageItemList[position] else null
                if (storageItem != null) {
                    if (storageItem.localPath.isEmpty()) {
                        // no photo selected
                        startCapture(viewItem.photoTakenRequestCode, viewItem.fileName, identifier)
                    } else {
                        // photo selected, provide preview capability
                        openPreview(viewItem.photoPreviewRequestCode, storageItem.localPath)
                    }
                }
            }
        }))
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {

        // The take-code range runs inclusively from the first item's code to the last; for
        // example, with codes 100, 101 and 102, a code of 101 with RESULT_OK is handled as a
        // capture.
        if (viewItemList.isNotEmpty()
            && Activity.RESULT_OK == resultCode
            && requestCode in viewItemList[0].photoTakenRequestCode..viewItemList[viewItemList.lastIndex].photoTakenRequestCode) {
            this.onPhotoTaken(requestCode)
            return true
        }

        // A cancelled capture fails the first check and reaches this one; it returns false unless
        // its code also falls in the preview range.
        if (viewItemList.isNotEmpty()
            && requestCode in viewItemList[0].photoPreviewRequestCode..viewItemList[viewItemList.lastIndex].photoPreviewRequestCode) {
            // Any other result code from the preview is still consumed, because the method returns
            // true below.
            when (resultCode) {
                // photo deleted in preview
                1001 -> {
                    clearPreviewedPhoto(requestCode)
                }
                // photo retake requested in preview
                1002 -> {
                    // Maps the preview code back to its item so the retake uses that item's take
                    // code and fileName.
                    val correspondItemIndex = viewItemList.indexOfFirst { it.photoPreviewRequestCode == requestCode }
                    val correspondItem = viewItemList[correspondItemIndex]
                    startCapture(correspondItem.photoTakenRequestCode, correspondItem.fileName, identifier)
                }
            }
            return true
        }

        return false
    }

    fun setChangeListener(listener: () -> Unit) {
        changeListener = listener
    }

    fun startCapture(photoTakenRequestCode: Int, imageName: String, id: String) {
        // Notifies the listener before the camera opens, even if launching then fails.
        changeListener?.invoke()

        this.launchCameraIntent(photoTakenRequestCode, imageName, id)
    }

    /**
     * The result comes back through handleActivityResult with this preview code as the request
     * code.
     */
    fun openPreview(photoPreviewRequestCode: Int, imageFilePath: String) {
        val photoPreviewActivityIntent: Intent =
            PhotoPreviewActivity.factory.createIntent(imageFilePath, context)

        (context as Activity).startActivityForResult(
            photoPreviewActivityIntent,
            photoPreviewRequestCode
        )
    }

    /**
     * Must be called before setImageList whenever the saved data contains remote keys, since
     * downloads use this use case.
     */
    fun bindDeployment(id: String, deploymentUseCase: DeploymentUseCase) {
        this.identifier = id
        this.deploymentUseCase = deploymentUseCase
    }

    /**
     * Returns a status and the index of the first failing item. A size mismatch gives (ABSENT,
     * -1). For a mandatory item at index 2, an empty path gives (ABSENT, 2), and a missing or
     * zero-length file gives (CORRUPTION, 2). Optional items are never checked.
     */
    fun validatePhotos(): Pair<PhotoResolveStatus, Int> {

        val viewItemListListSize = viewItemList.size
        if (viewItemListListSize != storageItemList.size) {
            return Pair(PhotoResolveStatus.ABSENT, -1)
        }

        viewItemList.forEachIndexed { i, viewItem ->
            val photoStorageItem = storageItemList[i]

            if (viewItem.isMandatory) {
                if (photoStorageItem.localPath.isEmpty()) {
                    return Pair(PhotoResolveStatus.ABSENT, i)
                } else {
                    val file = File(photoStorageItem.localPath)
                    if (!file.exists() || file.length() == 0L) {

                        return Pair(PhotoResolveStatus.CORRUPTION, i)
                    }
                }
            }
        }
        return Pair(PhotoResolveStatus.OK, -1)
    }

    /**
     * Get prepared list of multipart body parts for the request,
     * one per stored image
     */
    fun getImageMultipartBodyList(): List<MultipartBody.Part> {

        // A hidden grid contributes no parts, like the two JSON exports below.
        if (this.visibility == View.GONE) {
            return ArrayList()
        }

        val r = ArrayList<MultipartBody.Part>()
        // Parts follow the storage list order, one part per item.
        storageItemList.forEach { storageItem ->
            run {
                val path: String = storageItem.localPath
                val imagePart: MultipartBody.Part = buildImagePart(path)
                r.add(imagePart)
            }
        }


        return r
    }

    /**
     * Return view item list and its corresponding stored image path
     */
    fun getPhotoStorageList(): List<PhotoStorageItem> {
        // Returns the live list, so changes by the caller also affect the grid and the exports.
        return storageItemList
    }

    /**
     * store current local selected pics to jsonArray
     */
    fun getLocalStorageJsonArray(): JsonArray {
        // Writes all three fields, including empty ones, in the shape setImageList reads back.
        if (visibility == View.GONE) {
            return JsonArray()
        }

        val j = JsonArray()
        storageItemList.forEach {
            val jObj = JsonObject()
            jObj.addProperty("identifier", it.identifier)
            jObj.addProperty("remoteKey", it.remoteKey)
            jObj.addProperty("localPath", it.localPath)

            j.add(jObj)
        }
        return j
    }

    /**
     * read pics path from jsonArray
     */
    fun setImageList(jsonArrayString: String?) {
        // load the saved record data
        if (jsonArrayString.isNullOrEmpty()) {
            loadDefaultStorageItems()
            return
        }

        // A parse error is caught silently, keeping any items already added; if none were added,
        // the defaults are loaded below.
        try {
            // The TypeToken supplies the generic list type that Gson cannot infer from a class
            // literal.
            val listType = object : TypeToken<List<PhotoStorageItem?>?>() {}.type
            val gson = Gson()

            val fullList = gson.fromJson<List<PhotoStorageItem>>(
                jsonArrayString, listType
            )

            for (storageItem in fullList) {
                val matches = viewItemList.firstOrNull {
                    storageItem.identifier == it.identifier
                }
                if (matches != null) {
                    storageItemList.add(storageItem)
                }
            }
        } catch (ex: Exception) {

        }

        if (storageItemList.isNotEmpty()) {
            for (photoStorageItem in storageItemList) {
                // Each item gets its own coroutine, so downloads run independently and finish in
                // any order.
                GlobalScope.launch {
                    renderSavingImage(photoStorageItem)
                }
            }
        } else {
            loadDefaultStorageItems()
        }
    }

    /**
     * Items without a local path are skipped. imgNm is the file name, the same name buildImagePart
     * gives each upload part.
     */
    fun getRemoteRequestParamJsonArray(): JsonArray {
        if (visibility == View.GONE) {
            return JsonArray()
        }

        val j = JsonArray()
        storageItemList.forEach {
            if (it.localPath.isEmpty()) {
                return@forEach
            }

            val jObj = JsonObject()
            jObj.addProperty("typNm", it.identifier)
            jObj.addProperty("imgNm", File(it.localPath).name)
            j.add(jObj)
        }

        return j
    }

    companion object {
        /**
         * Appends b's elements to a itself and returns a, so the first argument is modified.
         */
        fun mergeJsonArrays(a: JsonArray, b: JsonArray): JsonArray {
            b.forEach {
                a.add(it)
            }
            return a
        }
    }
}

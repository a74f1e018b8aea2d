/*
 * Binds a grid of photo tiles in a RecyclerView, pairing each view item with the storage item at
 * the same position. A tile with a non-empty local path gets a thumbnail decoded at the thumbnail
 * dimension; otherwise its image is cleared. The title text doubles as the image's content
 * description. The title turns red when the item has an error alert and no local file, and uses
 * the default text color otherwise.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.photo.widget;

import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvinex.pstr.appholder.AppContextHolder;
import com.pelvinex.pstr.deployment.impl.producer.ui.photo.data.model.PhotoStorageItem;
import com.pelvinex.pstr.deployment.impl.producer.ui.photo.data.model.PhotoViewItem;
import com.pelvinex.pstr.ids.secondary.ColorResources;
import com.pelvinex.pstr.ids.secondary.DimenIds;
import com.pelvinex.pstr.ids.secondary.LayoutIds;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.List;

/**
 * Photo grid view adapter
 *
 */
public final class PhotoGridAdapter extends RecyclerView.Adapter<PhotoViewHolder> {

    /**
     * Sets the item count; storageItems is indexed by the same positions.
     */
    private final List<PhotoViewItem> viewItems;

    private final List<PhotoStorageItem> storageItems;

    /**
     * Constructor
     *
     * @param viewItemlist photo view model data collection
     * @param storageItemList photo storage data collection
     */
    public PhotoGridAdapter(List<PhotoViewItem> viewItemlist,
                            List<PhotoStorageItem> storageItemList) {
        super();
        Intrinsics.checkNotNullParameter(viewItemlist, "viewItemlist");
        Intrinsics.checkNotNullParameter(storageItemList, "storageItemList");
        this.viewItems = viewItemlist;
        // Both lists are kept by reference, so later changes to them show in the grid only after
        // the adapter is notified.
        this.storageItems = storageItemList;
    }

    @Override
    public int getItemCount() {
        return this.viewItems.size();
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        PhotoViewItem viewItem = this.viewItems.get(position);
        PhotoStorageItem storageItem = null;
        // An empty storage list means no tile has a file. A non-empty list must be at least as
        // long as viewItems, or get(position) throws for the extra positions.
        if(storageItems.isEmpty()){
            storageItem = null;
        }else{
            storageItem = this.storageItems.get(position);
        }

        if ((storageItem!=null?storageItem.getLocalPath():null) != null && storageItem.getLocalPath().length() != 0) {
            Uri uri = Uri.fromFile(new File(storageItem.getLocalPath()));
            // Width and height both use the same square thumbnail dimension, so large photos are
            // downsampled before display.
            int mReqWidth = holder.getPhotoImage().getContext().getResources().getDimensionPixelSize(DimenIds.photoThumbnailSize);
            int mReqHeight = holder.getPhotoImage().getContext().getResources().getDimensionPixelSize(DimenIds.photoThumbnailSize);
            ImageRequest photoImageRequest = ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(new ResizeOptions(mReqWidth, mReqHeight)).setRotationOptions(RotationOptions.autoRotate()).setProgressiveRenderingEnabled(true).build();
            holder.getPhotoImage().setController(((PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder().setOldController(holder.getPhotoImage().getController())).setImageRequest(photoImageRequest).build());

            File f = new File(storageItem.getLocalPath());
            holder.getPhotoImage().setImageURI(Uri.fromFile(f));
        } else {
            // Clearing the image explicitly keeps a recycled holder from showing the previous
            // tile's photo.
            holder.getPhotoImage().setImageURI((Uri) null);
        }

        holder.getPhotoImage().setContentDescription(viewItem.getTitle());
        holder.getTitleText().setText(viewItem.getTitle());
        TextView titleView = holder.getTitleText();
        int color;
        if (viewItem.getErrorAlert()) {
            // An error alert needs a storage item at this position; with an empty storage list,
            // the null check throws.
            Intrinsics.checkNotNull(storageItem);
            if (storageItem.getLocalPath().length() == 0) {
                color = Color.RED;
                titleView.setTextColor(color);
                return;
            }
        }

        // The default color is set on every other path because holders are recycled and may still
        // be red from an earlier bind. For example, an error item whose path is "a.jpg" gets the
        // default color.
        color = ContextCompat.getColor(AppContextHolder.Companion.getApplication(), ColorResources.defaultTextColor);
        titleView.setTextColor(color);
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View root = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.photoItemLayout, parent, false);
        Intrinsics.checkNotNullExpressionValue(root, "root");
        return new PhotoViewHolder(root);
    }


}

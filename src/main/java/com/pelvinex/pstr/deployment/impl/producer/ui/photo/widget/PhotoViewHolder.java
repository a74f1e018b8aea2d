/*
 * Holds the image and title views of one photo grid tile, looked up once from the inflated item
 * view so the adapter can rebind them without searching the view tree again.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.photo.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvinex.pstr.ids.secondary.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {


    private SimpleDraweeView photoImage;
    private  TextView titleText;


    public PhotoViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // Both ids must exist in the item layout; if either view is missing, the not-null check
        // throws when the holder is created.
        View view = itemView.findViewById(ViewIds.photoItemImage);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.photo_item_image)");
        this.photoImage = ((SimpleDraweeView)view);
        view = itemView.findViewById(ViewIds.photoItemTitle);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.photo_item_title)");
        this.titleText = ((TextView)view);
    }


    public final SimpleDraweeView getPhotoImage() {
        return this.photoImage;
    }


    public final TextView getTitleText() {
        return this.titleText;
    }


}

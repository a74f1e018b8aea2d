/*
 * Shows a single photo from a local file path and lets the user accept or discard it, reporting
 * the choice to the caller as an activity result. createIntent stores the path under the "uri"
 * extra, and loadImage reads it back. onCreate binds the views, sets up the toolbar and buttons,
 * applies the regular font, and defers image loading until the photo view has been laid out so
 * that its size can drive decoding. Confirm finishes with result code 1002 and discard with 1001,
 * each with an empty Intent.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.photo.preview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvinex.pstr.common.app.BaseActivity;
import com.pelvinex.pstr.common.app.FontManager;
import com.pelvinex.pstr.ids.secondary.LayoutIds;
import com.pelvinex.pstr.ids.secondary.StringResources;
import com.pelvinex.pstr.ids.secondary.ViewIds;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class PhotoPreviewActivity extends BaseActivity {

    public static final PhotoIntentFactory factory = new PhotoIntentFactory();

    public static final class PhotoIntentFactory {
        private PhotoIntentFactory() {}

        /**
         * Create intent
         *
         * @param imageFilePath image file path uri string
         * @return photo preview activity intent
         */
        public final Intent createIntent(String imageFilePath, Context context) {
            Intrinsics.checkNotNullParameter(imageFilePath, "imageFilePath");
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, PhotoPreviewActivity.class);
            // The key must match the one read in loadImage; the value is a plain file path, not a
            // URI string, because loadImage wraps it with Uri.fromFile.
            intent.putExtra("uri", imageFilePath);
            return intent;
        }
    }

    private SimpleDraweeView photoView;

    private Button discardButton;

    private Button confirmButton;

    private FrameLayout container;

    private Toolbar toolbar;

    private ConstraintLayout rootLayout;

    /**
     * Runs after layout through loadImageDeferred, so photoView's width and height are measured
     * values used as resize targets. For example, a 1080×1500 view asks the pipeline to downsample
     * a larger photo to about that size, with auto-rotation and progressive rendering enabled.
     */
    private final void loadImage() {
        String imageUri = getIntent().getStringExtra("uri");
        if (imageUri != null) {
            Uri uri = Uri.fromFile(new File(imageUri));
            SimpleDraweeView view = this.photoView;
            Intrinsics.checkNotNull(view);
            int mReqWidth = view.getWidth();
            view = this.photoView;
            Intrinsics.checkNotNull(view);
            int mReqHeight = view.getHeight();
            ImageRequest photoImageRequest = ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(new ResizeOptions(mReqWidth, mReqHeight)).setRotationOptions(RotationOptions.autoRotate()).setProgressiveRenderingEnabled(true).build();
            SimpleDraweeView target = this.photoView;
            if (target != null) {
                AbstractDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
                view = this.photoView;
                Intrinsics.checkNotNull(view);
                // Passing the current controller as the old one lets the pipeline reuse it instead
                // of building a fresh controller.
                target.setController(((PipelineDraweeControllerBuilder) controllerBuilder.setOldController(view.getController())).setImageRequest(photoImageRequest).build());
            }

            if (this.photoView != null) {
                this.photoView.setImageURI(uri);
            }
        } else {
            // When the extra is missing, the view stays empty and the activity stays open; the
            // problem is only logged.
            timber.log.Timber.e("Unable to view the picture");
        }

    }

    private static final void loadImageDeferred(PhotoPreviewActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.loadImage();
    }

    private final void bindButtons() {
        Button button = this.confirmButton;
        Intrinsics.checkNotNull(button);
        // Each handler sets its own result code and then finishes the activity.
        button.setOnClickListener(v->onConfirmClick(PhotoPreviewActivity.this,v));
        button = this.discardButton;
        Intrinsics.checkNotNull(button);
        button.setOnClickListener(v->onDiscardClick(PhotoPreviewActivity.this,v));
    }
    private static final void onConfirmClick(PhotoPreviewActivity activity,View it){
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.setResult(1002, new Intent());
            activity.finish();
    }
    private static final void onDiscardClick(PhotoPreviewActivity activity, View it){
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.setResult(1001, new Intent());
            activity.finish();
    }

    private final void setupToolbar() {
        // Once the toolbar becomes the support action bar, getSupportActionBar returns it, and the
        // title and up arrow are set on it.
        this.toolbar = ((Toolbar)this.findViewById(ViewIds.previewToolbar));
        this.setSupportActionBar(this.toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setTitle(StringResources.photoPreviewTitle);
        actionBar = this.getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up right after setContentView, because setupToolbar, bindButtons and
        // the font step rely on these fields being assigned first.
        this.setContentView(LayoutIds.photoPreviewLayout);
        this.discardButton = ((Button)this.findViewById(ViewIds.previewDiscardButton));
        this.confirmButton = ((Button)this.findViewById(ViewIds.previewConfirmButton));
        this.photoView = ((SimpleDraweeView)this.findViewById(ViewIds.previewPhoto));
        this.container = ((FrameLayout)this.findViewById(ViewIds.previewContainer));
        this.rootLayout = ((ConstraintLayout)this.findViewById(ViewIds.previewRoot));
        this.setupToolbar();
        this.bindButtons();
        Intrinsics.checkNotNull(rootLayout);
        FontManager.applyRegularFontToChildren(rootLayout);
        SimpleDraweeView view = this.photoView;
        if (view != null) {
            // Posting to the view's queue runs loadImage after the first layout pass; called
            // directly here, getWidth and getHeight would still return zero.
            view.post(()->loadImageDeferred(PhotoPreviewActivity.this));
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // A matching item leaves the screen through back handling and an explicit finish; any
        // other item goes to the base implementation.
        if (item.getItemId() == 16908332) {
            this.onBackPressed();
            this.finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

}

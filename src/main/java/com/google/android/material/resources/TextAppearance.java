/*
 * Reads a text appearance style resource into final fields once, then applies them to a TextPaint.
 * The typeface is resolved lazily. updateTypeface falls back from the family name to a system
 * typeface, loadFont loads the font resource synchronously, and fetchFont loads it through
 * ResourcesCompat with a callback. The mutable typeface and fontLoaded fields are shared by these
 * paths, so once fontLoaded is set, later loads return the cached typeface. FontLoadingConfig
 * decides whether updatePaint takes the synchronous path or the callback path.
 */
package com.google.android.material.resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;

import androidx.core.content.res.ResourcesCompat;

import app.resources.ResourceIds;

public class TextAppearance {
    public final boolean allCaps;
    public final String fontFamily;
    private final int fontFamilyId;
    private boolean fontLoaded = false;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final float textSize;
    public final ColorStateList textColor;
    public final ColorStateList textColorHint;
    public final ColorStateList textColorLink;
    public final int textStyle;
    public final int typefaceIndex;
    private Typeface typeface;

    public TextAppearance(Context context, int i) {
        // Every attribute index read below is relative to ResourceIds.textAppearanceAttrs, so that
        // array and the index constants must stay in step.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, ResourceIds.textAppearanceAttrs);
        this.textSize = obtainStyledAttributes.getDimension(ResourceIds.textAppearanceTextSize, 0.0f);
        this.textColor = AttributeResolver.resolveColorStateList(context, obtainStyledAttributes, ResourceIds.textAppearanceTextColor);
        this.textColorHint = AttributeResolver.resolveColorStateList(context, obtainStyledAttributes, ResourceIds.textAppearanceTextColorHint);
        this.textColorLink = AttributeResolver.resolveColorStateList(context, obtainStyledAttributes, ResourceIds.textAppearanceTextColorLink);
        this.textStyle = obtainStyledAttributes.getInt(ResourceIds.textAppearanceTextStyle, 0);
        // The default of 1 maps to SANS_SERIF in updateTypeface.
        this.typefaceIndex = obtainStyledAttributes.getInt(ResourceIds.textAppearanceTypeface, 1);
        // The font id and the font name both come from this one chosen index, so they always
        // describe the same attribute.
        int resourceIndex = AttributeResolver.getResourceIndex(obtainStyledAttributes, ResourceIds.textAppearanceFontFamily, ResourceIds.textAppearanceFallbackFontFamily);
        // This is 0 when the family is a plain name rather than a resource, and fetchFont then
        // treats the font as having nothing to load.
        this.fontFamilyId = obtainStyledAttributes.getResourceId(resourceIndex, 0);
        this.fontFamily = obtainStyledAttributes.getString(resourceIndex);
        this.allCaps = obtainStyledAttributes.getBoolean(ResourceIds.textAppearanceTextAllCaps, false);
        this.shadowColor = AttributeResolver.resolveColorStateList(context, obtainStyledAttributes, ResourceIds.textAppearanceShadowColor);
        this.shadowDx = obtainStyledAttributes.getFloat(ResourceIds.textAppearanceShadowDx, 0.0f);
        this.shadowDy = obtainStyledAttributes.getFloat(ResourceIds.textAppearanceShadowDy, 0.0f);
        this.shadowRadius = obtainStyledAttributes.getFloat(ResourceIds.textAppearanceShadowRadius, 0.0f);
        obtainStyledAttributes.recycle();
    }

    private void updateTypeface() {
        String str;
        // The family name is tried only while no typeface is cached, so a font loaded from a
        // resource is never replaced here.
        if (this.typeface == null && (str = this.fontFamily) != null) {
            this.typeface = Typeface.create(str, this.textStyle);
        }
        // Fall back to a system typeface chosen by the typeface index
        if (this.typeface == null) {
            int i = this.typefaceIndex;
            // Index 1 gives SANS_SERIF, 2 gives SERIF and 3 gives MONOSPACE. Any other value, such
            // as 0, gives DEFAULT.
            Typeface typeface = i != 1 ? i != 2 ? i != 3 ? Typeface.DEFAULT : Typeface.MONOSPACE : Typeface.SERIF : Typeface.SANS_SERIF;
            this.typeface = typeface;
            this.typeface = Typeface.create(typeface, this.textStyle);
        }
    }

    public void applyTypeface(TextPaint textPaint, Typeface typeface) {
        textPaint.setTypeface(typeface);
        int i = this.textStyle;
        // Styles requested but not provided by the typeface are simulated
        int style = i & (~typeface.getStyle());
        textPaint.setFakeBoldText((style & 1) != 0);
        textPaint.setTextSkewX((style & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
    }

    /**
     * Every path here either calls the callback before returning or passes it to ResourcesCompat.getFont. Each
     * failure sets fontLoaded first, so a later call reports the cached typeface as synchronous.
     */
    public void fetchFont(Context context, final TextAppearanceFontCallback callback) {
        // The synchronous branch always leaves fontLoaded true, so it ends at the immediate
        // callback below.
        if (FontLoadingConfig.shouldLoadFontSynchronously()) {
            loadFont(context);
        } else {
            updateTypeface();
        }
        // A font id of 0 means there is no resource to fetch, so the typeface already computed is
        // reported at once.
        if (this.fontFamilyId == 0) {
            this.fontLoaded = true;
        }
        if (this.fontLoaded) {
            callback.onFontRetrieved(this.typeface, true);
            return;
        }
        try {
            // Async path: the result arrives later with synchronous false, and a retrieved font
            // gets textStyle applied before it is cached.
            ResourcesCompat.getFont(context, this.fontFamilyId, new ResourcesCompat.FontCallback() {
                @Override
                public void onFontRetrievalFailed(int i) {
                    TextAppearance.this.fontLoaded = true;
                    callback.onFontRetrievalFailed(i);
                }

                @Override
                public void onFontRetrieved(Typeface typeface) {
                    TextAppearance textAppearance = TextAppearance.this;
                    textAppearance.typeface = Typeface.create(typeface, textAppearance.textStyle);
                    TextAppearance.this.fontLoaded = true;
                    callback.onFontRetrieved(TextAppearance.this.typeface, false);
                }
            }, null);
        } catch (Resources.NotFoundException e) {
            this.fontLoaded = true;
            // A missing resource is reported with code 1, while any other exception is logged and
            // reported with -3.
            callback.onFontRetrievalFailed(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
            this.fontLoaded = true;
            callback.onFontRetrievalFailed(-3);
        }
    }

    public Typeface getTypeface() {
        updateTypeface();
        return this.typeface;
    }

    public Typeface loadFont(Context context) {
        if (this.fontLoaded) {
            return this.typeface;
        }
        // A restricted context skips the resource load and goes straight to the updateTypeface
        // fallback.
        if (!context.isRestricted()) {
            try {
                Typeface font = ResourcesCompat.getFont(context, this.fontFamilyId);
                this.typeface = font;
                // A null font leaves typeface null, so updateTypeface below picks the family-name
                // or system fallback.
                if (font != null) {
                    this.typeface = Typeface.create(font, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException unused) {
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
            }
        }
        updateTypeface();
        // This is set even when loading failed, so later calls reuse the fallback typeface instead
        // of retrying.
        this.fontLoaded = true;
        return this.typeface;
    }

    public void updateDrawState(Context context, final TextPaint textPaint, final TextAppearanceFontCallback callback) {
        // The current typeface is applied first so the paint is usable at once. The wrapper
        // callback applies it again when the fetched font arrives.
        applyTypeface(textPaint, getTypeface());
        fetchFont(context, new TextAppearanceFontCallback() {
            @Override
            public void onFontRetrieved(Typeface typeface, boolean synchronous) {
                TextAppearance.this.applyTypeface(textPaint, typeface);
                callback.onFontRetrieved(typeface, synchronous);
            }

            @Override
            public void onFontRetrievalFailed(int i) {
                callback.onFontRetrievalFailed(i);
            }
        });
    }

    public void updateMeasureState(Context context, TextPaint textPaint, TextAppearanceFontCallback callback) {
        int shadowColorValue;
        // The typeface and text size are set first, then the color and shadow follow for the
        // paint's current drawable state.
        updatePaint(context, textPaint, callback);
        ColorStateList colorStateList = this.textColor;
        // The color for the paint's drawableState is used, with the list default when no state
        // matches, or a fixed color when no text color is set.
        textPaint.setColor(colorStateList != null ? colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor()) : -16777216);
        float radius = this.shadowRadius;
        float dx = this.shadowDx;
        float dy = this.shadowDy;
        ColorStateList shadowColorList = this.shadowColor;
        if (shadowColorList != null) {
            shadowColorValue = shadowColorList.getColorForState(textPaint.drawableState, shadowColorList.getDefaultColor());
        } else {
            // A shadow color of 0 is used when no shadow color is set.
            shadowColorValue = 0;
        }
        textPaint.setShadowLayer(radius, dx, dy, shadowColorValue);
    }

    public void updatePaint(Context context, TextPaint textPaint, TextAppearanceFontCallback callback) {
        // This path loads and applies the font inline with no callback. Otherwise updateDrawState
        // applies it and reports through the callback.
        if (FontLoadingConfig.shouldLoadFontSynchronously()) {
            applyTypeface(textPaint, loadFont(context));
        } else {
            updateDrawState(context, textPaint, callback);
        }
    }
}

package com.google.android.material.resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;

public class AttributeResolver {
    /**
     * Tries three sources in order: the referenced resource through AppCompatResources.getColorStateList, a plain color on
     * SDK 15 and below, then the array's own getColorStateList. An unset attribute ends at the
     * last step.
     */
    public static ColorStateList resolveColorStateList(Context context, TypedArray typedArray, int i) {
        int resourceId;
        ColorStateList colorStateList;
        if (typedArray.hasValue(i) && (resourceId = typedArray.getResourceId(i, 0)) != 0 && (colorStateList = AppCompatResources.getColorStateList(context, resourceId)) != null) {
            return colorStateList;
        }
        // Old platforms may not resolve plain color values into a ColorStateList
        if (Build.VERSION.SDK_INT <= 15) {
            // -1 is the "not set" sentinel here, so an explicit opaque white (0xFFFFFFFF, which is
            // -1 as an int) skips this branch and reaches the last step.
            int color = typedArray.getColor(i, -1);
            if (color != -1) {
                return ColorStateList.valueOf(color);
            }
        }
        return typedArray.getColorStateList(i);
    }

    /**
     * Same three steps as the TypedArray overload, read through the TintTypedArray methods hasValue, getResourceId, getColor and getColorStateList.
     */
    public static ColorStateList resolveColorStateList(Context context, TintTypedArray tintArray, int i) {
        int n;
        ColorStateList colorStateList;
        if (tintArray.hasValue(i) && (n = tintArray.getResourceId(i, 0)) != 0 && (colorStateList = AppCompatResources.getColorStateList(context, n)) != null) {
            return colorStateList;
        }
        if (Build.VERSION.SDK_INT <= 15) {
            int color = tintArray.getColor(i, -1);
            if (color != -1) {
                return ColorStateList.valueOf(color);
            }
        }
        return tintArray.getColorStateList(i);
    }

    /**
     * i2 is returned when neither the theme nor the array gives a dimension.
     */
    public static int resolveDimensionPixelSize(Context context, TypedArray typedArray, int i, int i2) {
        TypedValue typedValue = new TypedValue();
        // The value is a theme attribute reference; resolve it against the current theme
        if (typedArray.getValue(i, typedValue) && typedValue.type == 2) {
            // A one-entry array, so the value is read at index 0. It is recycled before returning.
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
            int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(0, i2);
            obtainStyledAttributes.recycle();
            return dimensionPixelSize;
        }
        return typedArray.getDimensionPixelSize(i, i2);
    }

    /**
     * A resource id goes through AppCompatResources.getDrawable first. Otherwise the array's own getDrawable is used.
     */
    public static Drawable resolveDrawable(Context context, TypedArray typedArray, int i) {
        int resourceId;
        Drawable drawable;
        if (typedArray.hasValue(i) && (resourceId = typedArray.getResourceId(i, 0)) != 0 && (drawable = AppCompatResources.getDrawable(context, resourceId)) != null) {
            return drawable;
        }
        return typedArray.getDrawable(i);
    }

    // Returns the first index if that attribute is set, otherwise the fallback index
    static int getResourceIndex(TypedArray typedArray, int i, int i2) {
        return typedArray.hasValue(i) ? i : i2;
    }

    public static TextAppearance resolveTextAppearance(Context context, TypedArray typedArray, int i) {
        int resourceId;
        // Returns null when the attribute is unset or is not a resource reference, since its id is
        // then 0.
        if (typedArray.hasValue(i) && (resourceId = typedArray.getResourceId(i, 0)) != 0) {
            return new TextAppearance(context, resourceId);
        }
        return null;
    }
}

/*
 * Immutable value object for one map pin: an id, a coordinate pair, title and snippet text, and an
 * icon resource id. Equality, hashing and toString cover all six fields. Coordinates are compared
 * as boxed Doubles, so they follow Double.equals rather than ==. Two markers that differ only in
 * icon are therefore unequal.
 */
package app.map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MapMarker {
    private final String id;
    private final double latitude;
    private final double longitude;
    private final String title;
    private final String snippet;
    private final int iconResId;

    /**
     * id, title and snippet are each passed to Intrinsics.checkNotNullParameter with their names. iconResId has no such call.
     */
    public MapMarker(String id, double latitude, double longitude, String title, String snippet, int iconResId) {
        super();
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(snippet, "snippet");
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.title = title;
        this.snippet = snippet;
        this.iconResId = iconResId;
    }

    // Kotlin default-argument constructor: bit 0x20 means iconResId was omitted
    public MapMarker(String id, double latitude, double longitude, String title, String snippet, int iconResId, int mask, DefaultConstructorMarker marker) {
        // The DefaultConstructorMarker argument is never read, and an omitted iconResId becomes 0.
        this(id, latitude, longitude, title, snippet, (mask & 32) != 0 ? 0 : iconResId);
    }

    public final int getIconResId() {
        return this.iconResId;
    }

    public final String getId() {
        return this.id;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final String getSnippet() {
        return this.snippet;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MapMarker)) {
            return false;
        } else {
            MapMarker marker = (MapMarker)other;
            if (!Intrinsics.areEqual(this.id, marker.id)) {
                return false;
            } else if (!Intrinsics.areEqual((Double) this.latitude, marker.latitude)) {
                return false;
            } else if (!Intrinsics.areEqual((Double) this.longitude, marker.longitude)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, marker.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.snippet, marker.snippet)) {
                return false;
            } else {
                // The icon id is a plain int, so it is compared directly. A marker built with the
                // icon omitted equals one built with an explicit 0.
                return this.iconResId == marker.iconResId;
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31. The constructor rejects null
        // id, title and snippet, so they are dereferenced here without a null guard.
        return (((((this.id.hashCode() * 31 + Double.hashCode(this.latitude)) * 31 + Double.hashCode(this.longitude)) * 31 + this.title.hashCode()) * 31 + this.snippet.hashCode()) * 31 + Integer.hashCode(this.iconResId));
    }

    @Override
    public String toString() {
        // The labels are shortened to lat and long, so this text is not the field names.
        return "Marker(id=" + this.id + ", lat=" + this.latitude + ", long=" + this.longitude + ", title=" + this.title + ", snippet=" + this.snippet + ", iconResId=" + this.iconResId + ")";
    }
}

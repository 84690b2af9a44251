package com.app.mobile1;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.versionedparcelable.ParcelImpl;
import androidx.versionedparcelable.VersionedParcelable;

/**
 * Utility class for reading and writing VersionedParcelables from/to a bundle.
 */
public class VersionedParcelUtils {
    /**
     * Key of the entry inside the nested bundle. writeToBundle and readFromBundle must share it,
     * or bundles written under the old key can no longer be read.
     */
    private static final String EXTRA_VERSIONED_PARCELABLE_CREATOR = "a";

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public static <T extends VersionedParcelable> T fromParcelable(Parcelable p) {
        // Only ParcelImpl wraps a VersionedParcelable; null or any other Parcelable is rejected
        // rather than cast.
        if (!(p instanceof ParcelImpl)) {
            throw new IllegalArgumentException("Invalid parcel");
        }
        return ((ParcelImpl) p).getVersionedParcel();
    }

    /**
     * @return A VersionedParcelable contained in a Bundle that was written with {@link
     * #writeToBundle(Bundle, String, VersionedParcelable)}
     */
    @Nullable
    public static <T extends VersionedParcelable> T readFromBundle(@NonNull Bundle bundle, @NonNull String fieldName) {
        try {
            // The field holds a nested Bundle, not the object itself. A value of another type
            // throws here and is caught below as absent.
            bundle = bundle.getParcelable(fieldName);
            if (bundle == null) {
                return null;
            }
            // Bundle classloader needs to be the library loader to get ParcelImpl
            bundle.setClassLoader(VersionedParcelUtils.class.getClassLoader());
            // A missing or non-ParcelImpl entry makes fromParcelable throw, which the catch turns
            // into null.
            return fromParcelable(bundle.getParcelable(EXTRA_VERSIONED_PARCELABLE_CREATOR));
        } catch (
                RuntimeException e) {
            // Unreadable or unexpected contents are treated as absent.
            return null;
        }
    }

    public static void writeToBundle(@NonNull Bundle bundle, @NonNull String fieldName, @Nullable VersionedParcelable obj) {
        // A null object writes nothing, so a later readFromBundle returns null for this field.
        if (obj == null) {
            return;
        }
        Bundle newBundle = new Bundle();
        newBundle.putParcelable(EXTRA_VERSIONED_PARCELABLE_CREATOR, toParcelable(obj));
        bundle.putParcelable(fieldName, newBundle);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public static Parcelable toParcelable(VersionedParcelable obj) {
        return new ParcelImpl(obj);
    }
}

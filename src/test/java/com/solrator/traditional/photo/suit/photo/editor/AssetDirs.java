/*
 * Shadows AssetManager's native listing so that each entry is cut to its first path segment,
 * matching how a device lists subfolders.
 */
package com.solrator.traditional.photo.suit.photo.editor;

import android.content.res.AssetManager;

import java.io.IOException;
import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;

/**
 * Robolectric 4.18.1 lists a subfolder's files as "sub/file"; Android lists the folder "sub".
 * Registered for every run in robolectric.properties, so the app lists its assets as on a device.
 */
@Implements(value = AssetManager.class, isInAndroidSdk = false)
public class AssetDirs extends ShadowArscAssetManager14 {
    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        // Example: "sub/a", "sub/b" and "top" become "sub" and "top"; distinct keeps first-seen
        // order, and null passes through.
        String[] names = ShadowArscAssetManager10.nativeList(ptr, path);
        return names == null ? null : Arrays.stream(names).map(n -> n.split("/")[0]).distinct().toArray(String[]::new);
    }
}

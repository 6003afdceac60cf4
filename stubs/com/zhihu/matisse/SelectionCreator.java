/*
 * Stand-in for Matisse (com.zhihu.matisse), the image selection library, which no registry serves.
 * It hands the choice to the system picture picker. Written from the app's callers only.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;

import java.util.Set;

/**
 * Options of one selection, then {@link #forResult(int)} to start it.
 */
public final class SelectionCreator {

    private final Activity activity;
    private final Set<MimeType> mimeTypes;
    private int maxSelectable = 1;

    SelectionCreator(Activity activity, Set<MimeType> mimeTypes) {
        this.activity = activity;
        this.mimeTypes = mimeTypes;
    }

    /** number the chosen pictures. The system picker has no numbers. */
    public SelectionCreator countable(boolean countable) {
        return this;
    }

    /** most pictures that can be chosen. */
    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    /** screen orientation of the picker. The system picker keeps its own. */
    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    /** size of the thumbnails. The system picker keeps its own. */
    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    /** what loads the thumbnails. The system picker loads its own. */
    public SelectionCreator imageEngine(ImageEngine engine) {
        return this;
    }

    /** theme of the picker. The system picker keeps its own. */
    public SelectionCreator theme(int themeId) {
        return this;
    }

    /**
     * Opens the system picture picker; the activity gets the choice in
     * onActivityResult with {@code requestCode}.
     */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        String[] types = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType type : mimeTypes) {
            types[i++] = type.toString();
        }
        intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        Matisse.maxSelectable = maxSelectable;
        activity.startActivityForResult(intent, requestCode);
    }
}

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
 * Options of one selection, then {@link #f(int)} to start it. The app calls the options under the
 * library's shrunk names (given with each method).
 */
public final class SelectionCreator {

    private final Activity activity;
    private final Set<MimeType> mimeTypes;
    private int maxSelectable = 1;

    SelectionCreator(Activity activity, Set<MimeType> mimeTypes) {
        this.activity = activity;
        this.mimeTypes = mimeTypes;
    }

    /** countable(boolean): number the chosen pictures. The system picker has no numbers. */
    public SelectionCreator a(boolean countable) {
        return this;
    }

    /** maxSelectable(int): most pictures that can be chosen. */
    public SelectionCreator b(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    /** restrictOrientation(int): screen orientation of the picker. The system picker keeps its own. */
    public SelectionCreator c(int orientation) {
        return this;
    }

    /** thumbnailScale(float): size of the thumbnails. The system picker keeps its own. */
    public SelectionCreator a(float scale) {
        return this;
    }

    /** imageEngine(ImageEngine): what loads the thumbnails. The system picker loads its own. */
    public SelectionCreator a(ImageEngine engine) {
        return this;
    }

    /** theme(int): theme of the picker. The system picker keeps its own. */
    public SelectionCreator a(int themeId) {
        return this;
    }

    /**
     * forResult(int): opens the system picture picker; the activity gets the choice in
     * onActivityResult with {@code requestCode}.
     */
    public void f(int requestCode) {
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

/*
 * Holds one picked image for data binding, as observable path and Uri properties, plus an upload
 * path. The upload path is not bindable, so setting it notifies no views, and all three fields
 * start out null.
 */
package com.veltemex.model;

import android.databinding.Bindable;
import android.databinding.BaseObservable;
import android.net.Uri;

import com.veltemex.BR;

public class ImageViewModel extends BaseObservable {

    private String mImagePath;
    private Uri mUri;
    private String mUploadPath;

    @Bindable
    public String getImagePath() {
        return mImagePath;
    }

    public void setImagePath(String imagePath) {
        mImagePath = imagePath;
        notifyPropertyChanged(BR.imagePath);
    }

    @Bindable
    public Uri getUri() {
        return mUri;
    }

    public void setUri(Uri uri) {
        mUri = uri;
        notifyPropertyChanged(BR.uri);
    }

    public String getUploadPath() {
        return mUploadPath;
    }

    public void setUploadPath(String uploadPath) {
        mUploadPath = uploadPath;
    }
}

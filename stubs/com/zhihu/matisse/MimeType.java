/*
 * Stand-in for Matisse (com.zhihu.matisse), the image selection library, which no registry serves.
 * It hands the choice to the system picture picker. Written from the app's callers only.
 */
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

/** Picture types that can be chosen. */
public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }

    public static Set<MimeType> of(MimeType type, MimeType... rest) {
        return EnumSet.of(type, rest);
    }
}

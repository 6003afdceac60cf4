/*
 * Stand-in for Matisse (com.zhihu.matisse), the image selection library, which no registry serves.
 * It hands the choice to the system picture picker. Written from the app's callers only.
 */
package com.zhihu.matisse.engine;

/** Loads the thumbnails of the picker. The system picker draws its own, so nothing is called. */
public interface ImageEngine {
}

/*
 * Stand-in for RxDownload2 (zlc.season.rxdownload2), which no registry serves: the progress of a
 * download. Written from the app's callers only.
 */
package zlc.season.rxdownload2.entity;

/** How far a download has got. */
public class DownloadStatus {

    /**
     * The server sent no length (chunked transfer), so the progress cannot be known: the
     * percentage stays 0 until the end.
     */
    public boolean isChunked;

    private final long totalSize;
    private final long downloadSize;

    public DownloadStatus(boolean isChunked, long downloadSize, long totalSize) {
        this.isChunked = isChunked;
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    /** Percentage downloaded, 0 to 100. */
    public long getPercentNumber() {
        if (totalSize <= 0) {
            return 0;
        }
        return downloadSize * 100 / totalSize;
    }
}

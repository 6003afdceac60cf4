/*
 * Stand-in for RxDownload2 (zlc.season.rxdownload2), which no registry serves: downloads a file
 * with OkHttp 3 and reports its progress through RxJava 2. Written from the app's callers only.
 */
package zlc.season.rxdownload2;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.FileOutputStream;

import io.reactivex.Observable;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import zlc.season.rxdownload2.entity.DownloadStatus;

/** Downloads files into a folder, one connection per file. */
public class RxDownload {

    private static RxDownload instance;

    private final OkHttpClient client = new OkHttpClient();
    private int maxThread = 1;

    private RxDownload() {
    }

    public static synchronized RxDownload getInstance(Context context) {
        if (instance == null) {
            instance = new RxDownload();
        }
        return instance;
    }

    /**
     * Most connections one download may use. This stand-in always downloads over one connection,
     * which is what the app asks for.
     */
    public RxDownload maxThread(int max) {
        this.maxThread = max;
        return this;
    }

    /**
     * Downloads {@code url} into {@code savePath}/{@code saveName} when subscribed. Emits a status
     * at the start, then as bytes arrive, and completes once the whole file is in place; emits an
     * error for a failed request or a non-2xx answer. Disposing stops the download.
     */
    public Observable<DownloadStatus> download(final String url, final String saveName, final String savePath) {
        return Observable.create(emitter -> {
            Call call = client.newCall(new Request.Builder().url(url).build());
            emitter.setCancellable(call::cancel);
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
                ResponseBody body = response.body();
                if (body == null) {
                    throw new IOException("no body for " + url);
                }
                long total = body.contentLength();
                boolean chunked = total < 0;
                File dir = new File(savePath);
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    throw new IOException("cannot create " + dir);
                }
                File target = new File(dir, saveName);
                File part = new File(dir, saveName + ".download");
                long done = 0;
                emitter.onNext(new DownloadStatus(chunked, done, total));
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (emitter.isDisposed()) {
                            break;
                        }
                        out.write(buffer, 0, n);
                        done += n;
                        emitter.onNext(new DownloadStatus(chunked, done, total));
                    }
                }
                if (emitter.isDisposed()) {
                    part.delete();
                    return;
                }
                if (target.exists() && !target.delete() || !part.renameTo(target)) {
                    throw new IOException("cannot write " + target);
                }
                emitter.onNext(new DownloadStatus(chunked, done, chunked ? done : total));
                emitter.onComplete();
            } catch (IOException e) {
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            }
        });
    }
}

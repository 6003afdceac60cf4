/*
 * Drives the article-writing screen under Robolectric. open signs in, grants storage reading and
 * launches the screen with a title and content. pick answers the screen's GET_CONTENT request with
 * a ClipData of file URIs, and submit presses the title-bar button and waits for the screen to
 * finish. The helpers all read the screen field, so open must come before cell, cells, pick or
 * submit. Tests then inspect started intents, toasts, the loading dialog, private fields of the
 * screen and what the backend recorded.
 */
package com.veltemex.article;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.utils.SpUtils;
import com.veltemex.AppTestCase;
import com.veltemex.R;
import com.veltemex.start.Screens;
import com.veltemex.view.article.ArticleAddActivity;
import com.veltemex.view.article.ArticleSuccessActivity;
import com.veltemex.view.image.ImagePagerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/** Writing an article (title, content, up to nine images, publish), the published article, and the image viewer. */
public class ArticleAddTest extends AppTestCase {

    /**
     * Set by open and read by every helper; a test that skips open fails with a null screen.
     */
    private Activity screen;

    /**
     * Besides signing in, userId 10001 is written to the account preferences. The permission is
     * granted before launch so that tapping the add tile goes straight to the picker.
     */
    private void open(String title, String content) throws Exception {
        signIn("13800000001");
        SpUtils.put("userId", "10001", "account");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        screen = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), ArticleAddActivity.class));
        ((EditText) screen.findViewById(R.id.et_title)).setText(title);
        ((EditText) screen.findViewById(R.id.et_content)).setText(content);
    }

    /**
     * Writes a blank PNG to the cache dir whose size grows with n: n=0 gives 40x30, n=1 gives
     * 50x40. The same n rewrites the same file and yields an equal URI, which the viewer test
     * relies on to rebuild the expected list.
     */
    private static Uri picture(int n) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked" + n + ".png");
        ImageIO.write(new BufferedImage(40 + 10 * n, 30 + 10 * n, BufferedImage.TYPE_INT_RGB), "png", file);
        return Uri.fromFile(file);
    }

    /** View k of grid cell pos: 0 the picked image, 1 the add tile, 2 the delete icon. */
    private View cell(int pos, int k) {
        // Scrolling first makes the holder at pos bound; for an unbound position
        // findViewHolderForAdapterPosition returns null and the next call would throw.
        RecyclerView grid = screen.findViewById(R.id.rv_image);
        grid.scrollToPosition(pos);
        Screens.settle(100);
        View item = grid.findViewHolderForAdapterPosition(pos).itemView;
        // Cell layout is item, then one wrapper group, then its children; k indexes that wrapper.
        return ((ViewGroup) ((ViewGroup) item).getChildAt(0)).getChildAt(k);
    }

    /**
     * Counts every cell the adapter holds, the add tile included when it is present.
     */
    private int cells() {
        return ((RecyclerView) screen.findViewById(R.id.rv_image)).getAdapter().getItemCount();
    }

    /** Taps the add tile and answers the system picker with this many pictures. */
    private void pick(int count) throws Exception {
        // Pictures 0 to count-1 all differ in size, so pick(10) offers ten distinct files.
        Uri[] pictures = new Uri[count];
        for (int i = 0; i < count; i++) {
            pictures[i] = picture(i);
        }
        pick(pictures);
    }

    private void pick(Uri... pictures) {
        // The add tile lives in the last cell, so the last position's child 1 is clicked.
        cell(cells() - 1, 1).performClick();
        Intent request = Screens.nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        // The first URI creates the ClipData and the rest are added as items, giving a multi-pick
        // answer. At least one URI is required, since pictures[0] is read unconditionally.
        ClipData clip = ClipData.newRawUri("", pictures[0]);
        for (int i = 1; i < pictures.length; i++) {
            clip.addItem(new ClipData.Item(pictures[i]));
        }
        Intent result = new Intent();
        result.setClipData(clip);
        // The result is matched to the exact request intent, so the screen receives it as the
        // answer to its own request.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, result);
        Screens.settle(200);
    }

    private void submit() {
        screen.findViewById(R.id.tv_right).performClick();
        // The screen finishes only after publishing succeeds, so this waits up to 8 s for that.
        Screens.settleUntil(() -> screen.isFinishing(), 8000);
    }

    @Test
    public void publishesTextAndShowsPublished() throws Exception {
        open("宝宝辅食", "先从米粉开始");
        // Counters show length over limit: a 4-character title of 30 and a 6-character content of
        // 1000.
        assertTrue(Screens.texts(screen).containsAll(Arrays.asList("4/30", "6/1000")));
        submit();
        Intent next = Screens.nextStarted();
        assertEquals(ArticleSuccessActivity.class.getName(), next.getComponent().getClassName());
        Activity published = Screens.launch(next);
        assertTrue(Screens.texts(published).contains("发布成功，等待审核"));
        published.findViewById(R.id.btn_back_home).performClick();
        assertTrue(published.isFinishing());
    }

    @Test
    public void refusesEmptyTitleOrContentAndBackCloses() throws Exception {
        open("", "内容");
        // Clicked directly rather than through submit, since a refusal keeps the screen open and
        // submit would wait out its full 8 s.
        screen.findViewById(R.id.tv_right).performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_title)).setText("标题");
        ((EditText) screen.findViewById(R.id.et_content)).setText("");
        screen.findViewById(R.id.tv_right).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.nextStarted());
        screen.findViewById(R.id.iv_left).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void keepsNineImagesAndRemovingOneBringsBackTheAddTile() throws Exception {
        open("标题", "内容");
        // Ten are offered but only nine are kept: nine pictures and no add tile, so cell 8 shows a
        // picture.
        pick(10);
        assertEquals(9, cells());
        assertEquals(View.VISIBLE, cell(8, 0).getVisibility());
        // Deleting picture 0 leaves eight pictures and brings back the add tile. The count stays
        // nine, and cell 8 now shows the tile with its image view gone.
        cell(0, 2).performClick();
        Screens.settle(100);
        assertEquals(9, cells());
        assertEquals(View.VISIBLE, cell(8, 1).getVisibility());
        assertEquals(View.GONE, cell(8, 0).getVisibility());
    }

    @Test
    public void publishesImagesUploadedUnderTheirKeys() throws Exception {
        open("标题", "内容");
        pick(2);
        submit();
        assertEquals(ArticleSuccessActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        // The keys are read from the screen's private field. Two pictures give two keys, and the
        // last saved article must list them as imgUrls in the same order.
        List<String> keys = ReflectionHelpers.getField(screen, "objectKeys");
        assertEquals(2, keys.size());
        List<JsonObject> saved = ReflectionHelpers.getField(server, "articles"); // what the stand-in stored
        assertEquals(new Gson().toJsonTree(keys), saved.get(saved.size() - 1).get("imgUrls"));
        for (String key : keys) {
            assertTrue(key, key.matches("article/\\d{4}-\\d{2}-\\d{2}/\\d+\\.jpg"));
            byte[] jpeg = server.storedObject(key);
            // The files were written as PNG, yet each stored object begins with the two bytes a
            // JPEG starts with, so pictures are re-encoded before upload.
            assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(jpeg, 2));
        }
    }

    @Test
    public void failedUploadOnlyHidesLoading() throws Exception {
        open("标题", "内容");
        pick(1);
        screen.findViewById(R.id.tv_right).performClick();
        // Polls up to 100 times at 50 ms, about 5 s, until an STS key has been issued, which means
        // the upload has started.
        Map<?, ?> issued = ReflectionHelpers.getField(server, "stsKeys");
        for (int i = 0; i < 100 && issued.isEmpty(); i++) {
            Thread.sleep(50);
        }
        Thread.sleep(500); // the STS answer waits on the main thread; the bucket restarts and forgets its key
        // Restarting the backend drops the key it issued, so the pending upload fails.
        stopBackend();
        server = null;
        startBackend();
        Screens.settle(3000);
        // After the failure no screen starts, the screen stays open, the loading dialog is hidden
        // and no toast is shown.
        assertNull(Screens.nextStarted());
        assertFalse(screen.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreadablePicturePublishesNothing() throws Exception {
        open("标题", "内容");
        // Only the second picture cannot be read, yet the whole publish stops.
        pick(picture(0), Uri.parse("content://com.example.gallery/images/1")); // from a gallery since removed
        screen.findViewById(R.id.tv_right).performClick();
        // Waits for the loading dialog to close, then one more second so that a late start would
        // still be caught.
        assertTrue(Screens.settleUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 5000));
        Screens.settle(1000);
        assertNull(Screens.nextStarted());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void pickedImagesShowInGridAndViewer() throws Exception {
        open("标题", "内容");
        pick(2);
        assertNotNull(((ImageView) cell(0, 0)).getDrawable());
        assertNotNull(((ImageView) cell(1, 0)).getDrawable());
        // Tapping the second image opens the viewer at index 1, with both URIs listed in pick
        // order.
        cell(1, 0).performClick();
        Intent viewer = Screens.nextStarted();
        assertEquals(ImagePagerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra(ImagePagerActivity.EXTRA_IMAGE_INDEX, -1));
        assertEquals(Arrays.asList(picture(0).toString(), picture(1).toString()),
                viewer.getStringArrayListExtra(ImagePagerActivity.EXTRA_IMAGE_URLS));
        Activity pager = Screens.launch(viewer);
        ViewPager pages = pager.findViewById(R.id.pager);
        Set<Float> shapes = new HashSet<>(); // each picture fills the width at its own aspect ratio
        for (int i = 0; i < pages.getChildCount(); i++) {
            Drawable shown = ((ImageView) pages.getChildAt(i).findViewById(R.id.iv_image)).getDrawable();
            shapes.add((float) shown.getIntrinsicWidth() / shown.getIntrinsicHeight());
        }
        // The ratios 40/30 and 50/40 belong to pictures 0 and 1; a set keeps the check independent
        // of the pager's child order.
        assertEquals(new HashSet<>(Arrays.asList(40f / 30, 50f / 40)), shapes);
        // Opened at index 1, the viewer's counter reads page 2 of 2, and moving to item 0 changes
        // it to 1/2.
        assertTrue(Screens.texts(pager).contains("2/2"));
        pages.setCurrentItem(0); // swipe back
        assertTrue(Screens.texts(pager).contains("1/2"));
    }
}

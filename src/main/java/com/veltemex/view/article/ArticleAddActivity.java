/*
 * Screen for writing and publishing an article with a title, body text and up to nine pictures.
 * Picked pictures appear in a three-column grid backed by the images list, which ends with a
 * placeholder tile while fewer than nine are picked. Submitting with no pictures publishes at
 * once. With pictures, it first fetches an STS token, compresses each picture and uploads it
 * through the shared OssUploader, then publishes the collected object keys once every upload has
 * reported success. A successful publish opens the success screen, posts an event and closes this
 * screen.
 */
package com.veltemex.view.article;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.veltemex.IntentNavigator;
import com.veltemex.R;
import com.veltemex.base.BaseActivity;
import com.veltemex.common.OssUploader;
import com.veltemex.databinding.ActivityArticleAddBinding;
import com.veltemex.model.EventViewModel;
import com.veltemex.model.ImageViewModel;
import com.veltemex.network.ActivitySubscriber;
import com.veltemex.network.bean.resultbean.STSTokenBean;
import com.veltemex.network.request.article.PostArticleRequest;
import com.veltemex.network.request.sts.StsTokenRequest;
import com.veltemex.network.result.thrid.STSTokenResult;
import com.veltemex.view.image.ImagePagerActivity;
import com.github.markzhai.recyclerview.BaseViewAdapter;
import com.github.markzhai.recyclerview.SingleTypeAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.network.result.BaseResult;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.utils.AndroidUtils;
import com.utils.DimenUtils;
import com.utils.ImageUtils;
import com.utils.SpUtils;
import com.utils.ToastUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ArticleAddActivity extends BaseActivity implements OssUploader.UploadCallback {
    static String sourcePath = "com/veltemex/view/article/ArticleAddActivity";
    /**
     * Request code for the picker started by pickImages; onActivityResult acts only on this code.
     */
    private static final int REQUEST_CODE_IMAGE = 100;
    /**
     * Upper limit on picked pictures; the placeholder tile does not count toward it.
     */
    private static final int MAX_IMAGE_COUNT = 9;
    private ActivityArticleAddBinding binding;
    private RxPermissions permissions;
    private SingleTypeAdapter<ImageViewModel> imageAdapter;
    private String title;
    private String content;
    private List<ImageViewModel> images = new ArrayList<>();
    /**
     * Tile with no Uri that opens the picker; this same instance is removed, checked and re-added
     * in the images list, so it must not be replaced.
     */
    private ImageViewModel addImagePlaceholder = new ImageViewModel();
    private StsTokenRequest stsRequester = new StsTokenRequest();
    private PostArticleRequest articleRequester = new PostArticleRequest();
    /**
     * Count of uploads that have succeeded in the current submit round; reset to 0 before each
     * round.
     */
    private int uploadIndex;
    /**
     * Object keys and compressed file paths of the current round, filled together so index i of
     * one matches index i of the other.
     */
    private List<String> objectKeys = new ArrayList<>();
    private List<String> imagePaths = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_article_add);
        permissions = new RxPermissions(this);
        initViews();
    }

    private void initViews() {
        binding.headView.setLeftImageBtnListener(new ArticleAddBackListener(this));
        binding.headView.setRightTextButton(R.string.submit, 0, R.color.colorRed1, new ArticleAddSubmitListener(this));
        binding.etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current title length in the counter; for example, a 12-character title
                // puts 12 into the title_number string.
                binding.tvTitleNumber.setText(getString(R.string.title_number, s.length()));
            }
        });
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.tvContentNumber.setText(getString(R.string.content_number, s.length()));
            }
        });
        // Enter key events return true, so the title field consumes them; a null event (an editor
        // action without a key event) returns false and gets default handling.
        binding.etTitle.setOnEditorActionListener((v, actionId, event) -> {
            if (event == null) {
                return false;
            }
            int keyCode = event.getKeyCode();
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                return true;
            }
            return false;
        });
        // Makes this screen the receiver of upload results on the shared uploader; onDestroy
        // clears it again.
        OssUploader.getInstance().setCallback(this);
        // The grid starts with only the placeholder, so the first tile opens the picker.
        images.add(addImagePlaceholder);
        imageAdapter = new SingleTypeAdapter<>(context, R.layout.item_select_image);
        imageAdapter.setPresenter(new SelectImageItemListener());
        imageAdapter.set(images);
        GridLayoutManager mLayoutMgr = new GridLayoutManager(context, 3);
        binding.rvImage.setLayoutManager(mLayoutMgr);
        binding.rvImage.setAdapter(imageAdapter);
        // One dp per side; GridSpacingDecoration turns this into equal gaps between tiles.
        binding.rvImage.addItemDecoration(new GridSpacingDecoration(DimenUtils.dpToPx(context, 1.0F)));
    }

    final void onBackClicked(View v) {
        closeActivity();
    }

    final void onSubmitClicked(View v) {
        submitArticle();
    }

    private void closeActivity() {
        finish();
    }

    private void submitArticle() {
        title = VdsAgent.trackEditTextSilent(binding.etTitle).toString();
        content = VdsAgent.trackEditTextSilent(binding.etContent).toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.show(context, "请输入标题");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(context, "请输入内容");
            return;
        }

        // A size below 2 means the list holds only the placeholder, so there are no pictures and
        // the article is published with no uploads.
        if (images.size() < 2) {
            articleRequester.setArticleContent(objectKeys, title, content, SpUtils.getString("userId", "", "account"));
            articleRequester.subscribe(new ArticlePublishSubscriber(this));
        } else {
            // Starts a fresh upload round. The counter and both lists are reset before the token
            // request because uploadImages appends to the lists and onUploadSuccess compares the
            // counter against their size.
            uploadIndex = 0;
            objectKeys.clear();
            imagePaths.clear();
            stsRequester.setStsParam(SpUtils.getString("userId", "", "account"));
            stsRequester.subscribe(new StsTokenSubscriber(this));
            // The loading indicator stays up until an upload fails, a picture can't be read, or
            // publishing succeeds.
            showLoading();
        }
    }

    private void checkPermissionAndPickImages() {
        // Where runtime permissions apply, storage read access is requested first. On denial, the
        // toast depends on whether the system would still show a rationale; it would not after a
        // permanent denial, so the user is sent to system settings.
        if (AndroidUtils.needsRuntimePermission()) {
            permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                if (granted) {
                    pickImages();
                } else {
                    if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        ToastUtils.show(context, "已拒绝读取外部存储卡权限");
                    } else {
                        ToastUtils.show(context, "获取外部存储卡权限失败，需去系统设置中打开");
                    }
                }
            });
        } else {
            pickImages();
        }
    }

    private void pickImages() {
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .countable(true)
                .maxSelectable(MAX_IMAGE_COUNT - images.size() + 1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                .theme(R.style.Matisse_Dracula)
                .forResult(REQUEST_CODE_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the list untouched.
        if (resultCode == RESULT_OK) {
            // The placeholder is taken out so new pictures are appended before it and it can be
            // put back at the end.
            images.remove(addImagePlaceholder);
            switch (requestCode) {
                case REQUEST_CODE_IMAGE:
                    List<Uri> uris = Matisse.obtainResult(data);
                    for (Uri uri : uris) {
                        ImageViewModel model = new ImageViewModel();
                        model.setUri(uri);
                        images.add(model);
                    }
                    // The placeholder returns only while fewer than nine pictures are held; for
                    // example, 7 held plus 2 new makes 9, and the grid shows no add tile.
                    if (images.size() < MAX_IMAGE_COUNT) {
                        images.add(addImagePlaceholder);
                    }
                    imageAdapter.set(images);
                    com.orhanobut.logger.Logger.t("Matisse").d((Object) ("mSelected: " + Matisse.obtainResult(data)));
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes both requests and detaches this screen from the shared uploader's callback so
        // upload results no longer reach a finished screen.
        stsRequester.dispose();
        articleRequester.dispose();
        OssUploader.getInstance().setCallback(null);
    }

    @Override
    public void onUploadSuccess(PutObjectResult result) {
        // objectKeys is fully filled before any upload starts, so its size is the round's total;
        // with 3 pictures, the third success triggers the publish.
        uploadIndex++;
        if (uploadIndex == objectKeys.size()) {
            articleRequester.setArticleContent(objectKeys, title, content, SpUtils.getString("userId", "", "account"));
            articleRequester.subscribe(new ArticleAddActivity.ArticlePublishSubscriber(this));
        }
    }

    @Override
    public void onUploadFailure() {
        // A failed upload only hides the loading indicator; the success count then never reaches
        // the total, so nothing is published.
        hideLoading();
    }

    private final class StsTokenSubscriber extends ActivitySubscriber {
        public StsTokenSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object o) {
            uploadImages((STSTokenResult) o);
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
        }

        /**
         * Builds one object key and one compressed file per picked picture, skipping the
         * placeholder, then starts one upload per key with the token's temporary credentials.
         */
        public void uploadImages(STSTokenResult result) {
            super.onNext(result);
            STSTokenBean data = result.getData();
            try {
                for (ImageViewModel viewModel : images) {
                    if (viewModel.getUri() != null) {
                        String imagePath = ImageUtils.compress(ImageUtils.getPath(ArticleAddActivity.this, viewModel.getUri()));
                        // The key is the article directory, the current time in milliseconds, and
                        // a random number from 0 to 99, ending in .jpg.
                        String objectKey = OssUploader.getArticleDirectory() + System.currentTimeMillis()
                                + String.valueOf(new Random().nextInt(100)) + ".jpg";
                        objectKeys.add(objectKey);
                        imagePaths.add(imagePath);
                    }
                }
            } catch (Exception e) {
                com.orhanobut.logger.Logger.e(e.getMessage());
                // A picture that can't be read stops this round: nothing is uploaded or published.
                objectKeys.clear();
                imagePaths.clear();
                hideLoading();
            }
            for (int index = 0; index < objectKeys.size(); index++) {
                OssUploader.getInstance().upload(objectKeys.get(index), imagePaths.get(index),
                        data.getAccessKeyId(), data.getAccessKeySecret(),
                        data.getSecurityToken());
            }
        }
    }

    private final class ArticlePublishSubscriber extends ActivitySubscriber {
        public ArticlePublishSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object o) {
            onPublishSuccess((BaseResult) o);
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
        }

        /**
         * Runs once the publish request succeeds: it hides loading, opens the success screen,
         * posts an EventViewModel with code 11 on the default EventBus for other subscribers, and
         * closes the editor.
         */
        public void onPublishSuccess(BaseResult result) {
            super.onNext(result);
            hideLoading();
            IntentNavigator.startArticleSuccessActivity(context);
            EventBus.getDefault().post(new EventViewModel(11));
            finish();
        }
    }

    /**
     * The placeholder (no Uri) opens the picker. A picked image opens the image viewer over the
     * picked images (local files), at that image.
     */
    public class SelectImageItemListener implements BaseViewAdapter.Presenter {
        public void onItemClick(ImageViewModel item) {
            if (item.getUri() == null) {
                checkPermissionAndPickImages();
            } else {
                // urls holds only picked pictures, and the placeholder always sits last, so the
                // tapped item's index in images is also its index in urls.
                ArrayList<String> urls = new ArrayList<>();
                for (ImageViewModel image : images) {
                    if (image.getUri() != null) {
                        urls.add(image.getUri().toString());
                    }
                }
                Intent intent = new Intent(context, ImagePagerActivity.class);
                intent.putExtra(ImagePagerActivity.EXTRA_IMAGE_INDEX, images.indexOf(item));
                intent.putStringArrayListExtra(ImagePagerActivity.EXTRA_IMAGE_URLS, urls);
                intent.putStringArrayListExtra(ImagePagerActivity.EXTRA_THUMBNAIL_URLS, urls);
                intent.putExtra(ImagePagerActivity.EXTRA_FILE_FLAG, true);
                VdsAgent.startActivity(context, intent);
            }
        }

        public void onItemRemoved(ImageViewModel item) {
            // Removing one picture from a full grid of nine, where the placeholder is absent,
            // leaves eight and brings the placeholder back; in every other case the placeholder is
            // already there.
            images.remove(item);
            if (!images.contains(addImagePlaceholder)) {
                if (images.size() == MAX_IMAGE_COUNT - 1) {
                    images.add(addImagePlaceholder);
                }
            }
            imageAdapter.set(images);
        }
    }

    public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public GridSpacingDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
            if (parent.getChildLayoutPosition(view) > 2) {
                outRect.top = 2 * space;
            } else {
                outRect.top = 0;
            }
        }
    }
}

package com.veltemex.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.veltemex.R;
import com.veltemex.base.BaseActivity;
import com.veltemex.common.ShareUtils;
import com.veltemex.databinding.ActivityRichEditorBinding;

/**
 * Rich text editor: a toolbar of ten actions over a RichEditor, with the editor's HTML shown
 * below it as it changes. The actions follow the toolbar order: bold, italic, underline,
 * heading 1-3, blockquote, insert image, insert link, insert product.
 */
public class RichEditorActivity extends BaseActivity {

    private ActivityRichEditorBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_richeditor);

        // The editor reports its whole HTML after every change; the preview shows it as text.
        binding.editor.setOnTextChangeListener(text -> binding.preview.setText(text));

        binding.actionBold.setOnClickListener(new RichEditorBoldClickListener(this));
        binding.actionItalic.setOnClickListener(new RichEditorItalicClickListener(this));
        binding.actionUnderline.setOnClickListener(new RichEditorUnderlineClickListener(this));
        binding.actionHeading1.setOnClickListener(new RichEditorHeading1ClickListener(this));
        binding.actionHeading2.setOnClickListener(new RichEditorHeading2ClickListener(this));
        binding.actionHeading3.setOnClickListener(new RichEditorHeading3ClickListener(this));
        binding.actionBlockquote.setOnClickListener(new RichEditorBlockquoteClickListener(this));
        binding.actionInsertImage.setOnClickListener(new RichEditorInsertImageClickListener(this));
        binding.actionInsertLink.setOnClickListener(new RichEditorInsertLinkClickListener(this));
        binding.actionInsertProduct.setOnClickListener(new RichEditorInsertProductClickListener(this));
    }

    final void onBoldClick(View view) {
        binding.editor.setBold();
    }

    final void onItalicClick(View view) {
        binding.editor.setItalic();
    }

    final void onUnderlineClick(View view) {
        binding.editor.setUnderline();
    }

    final void onHeading1Click(View view) {
        binding.editor.setHeading(1);
    }

    final void onHeading2Click(View view) {
        binding.editor.setHeading(2);
    }

    final void onHeading3Click(View view) {
        binding.editor.setHeading(3);
    }

    final void onBlockquoteClick(View view) {
        binding.editor.setBlockquote();
    }

    final void onInsertImageClick(View view) {
        showInputDialog(R.string.rich_editor_image_hint, url -> binding.editor.insertImage(url, ""));
    }

    final void onInsertLinkClick(View view) {
        // With no text selected, the link text is the address itself.
        showInputDialog(R.string.rich_editor_link_hint, url -> binding.editor.insertLink(url, url));
    }

    final void onInsertProductClick(View view) {
        // A link to the product's detail page, the same page ProductDetailActivity loads for the
        // code.
        showInputDialog(R.string.rich_editor_product_hint, productCode -> {
            String url = ShareUtils.getShareUrl() + "/productDetail?productCode=" + productCode;
            binding.editor.insertLink(url, productCode);
        });
    }

    /**
     * Asks for one line of text; a non-empty answer goes to the listener, cancel does nothing.
     */
    private void showInputDialog(int hintResId, InputListener listener) {
        EditText input = new EditText(context);
        input.setHint(hintResId);
        input.setSingleLine(true);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(input)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.sure, (d, which) -> {
                    String text = input.getText().toString().trim();
                    if (!TextUtils.isEmpty(text)) {
                        listener.onInput(text);
                    }
                })
                .create();
        dialog.show();
    }

    private interface InputListener {
        void onInput(String text);
    }
}

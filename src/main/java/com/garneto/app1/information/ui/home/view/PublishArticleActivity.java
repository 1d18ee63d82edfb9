/*
 * An article editor screen that builds its views in code and leaves storage, upload and publishing
 * to PublishArticleVM, wired together through LiveData observers. Publishing runs as a chain.
 * ifUpFile starts it, files arriving in getFilesData go to upFiles, and a successful upload swaps
 * the local picture paths in the HTML for the returned urls before publishArticle is called. A
 * successful commit clears the draft and closes the screen. On every pause the title, the body as
 * JSON blocks and the labels are saved, and initData restores them on the next start.
 */
package com.garneto.app1.information.ui.home.view;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralnoria.util.ToastUtils;
import com.garneto.app1.common.base.BaseActivity;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.information.ui.home.bean.IndexLableLetterBean;
import com.garneto.app1.information.ui.home.bean.InsertImageBean;
import com.garneto.app1.information.ui.home.bean.PublishArticleUpFilePostBean;
import com.garneto.app1.information.ui.home.bean.PublishVideoDataBean;
import com.garneto.app1.information.ui.home.utils.EditDataUtil;
import com.garneto.app1.information.ui.home.vm.PublishArticleVM;
import com.garneto.app1.information.ui.home.widget.bfrich.RichTextEditor;

import java.util.ArrayList;
import java.util.Map;

/**
 * Writes a news article: a title and a body of text blocks and pictures. Publishing checks the
 * text, uploads the pictures, puts their urls in the body and sends the article. An unpublished
 * article is kept as a draft and shown again next time.
 */
@Route(path = "/INFORMATION/PublishArticleActivity")
public class PublishArticleActivity extends BaseActivity {
    private PublishArticleVM vm;
    private EditText titleEdit;
    private RichTextEditor editor;
    private TextView addPicture;
    private TextView publish;
    /**
     * Filled only from the restored draft. The same list is sent on publish and saved with the
     * draft.
     */
    private final ArrayList<IndexLableLetterBean> labels = new ArrayList<>();

    @Override
    public int getLayoutId() {
        // The whole layout is built in code by viewBindRootView, and this returns 0.
        return 0;
    }

    @Override
    public View viewBindRootView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleEdit = new EditText(this);
        titleEdit.setHint("请输入标题");
        root.addView(titleEdit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        editor = new RichTextEditor(this);
        // Height 0 with weight 1 lets the editor take all the space between the title and the
        // bottom bar.
        root.addView(editor, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        addPicture = new TextView(this);
        addPicture.setText("插入图片");
        bar.addView(addPicture, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        publish = new TextView(this);
        publish.setText("发布");
        bar.addView(publish);
        root.addView(bar);
        return root;
    }

    @Override
    protected void initVM() {
        vm = getViewModel(PublishArticleVM.class);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        PublishVideoDataBean draft = vm.getArticleWithoutContentFromCache();
        if (draft != null) {
            titleEdit.setText(draft.getTitle());
            if (draft.getTagList() != null) {
                labels.addAll(draft.getTagList());
            }
        }
        // The body is restored after the title. If nothing was restored, an empty text block is
        // added at index 0 so there is a field to type into.
        vm.getJsonArrayDataAndShowContent(editor);
        if (editor.getAllLayout().getChildCount() == 0) {
            editor.addTextAtIndex(0, "");
        }
    }

    @Override
    protected void bindEvent() {
        addPicture.setOnClickListener(v -> vm.openGallery(this, toHtml(editor)));
        publish.setOnClickListener(v -> vm.ifUpFile(false, titleEdit, editor, this, titleEdit.getText().toString().trim(),
                toHtml(editor), labels, vm.getCategoryId()));
        vm.getInsertImageBean().observe(this, (InsertImageBean bean) -> {
            // Only type-2 events with data insert a picture, placed at the editor's current
            // measured width.
            if (bean != null && bean.getType() == 2 && bean.getData() != null) {
                editor.insertImage(bean.getData().toString(), editor.getMeasuredWidth(), true);
            }
        });
        vm.isToastAddPic.observe(this, show -> {
            if (Boolean.TRUE.equals(show)) {
                ToastUtils.show("请至少插入一张图片");
            }
        });
        vm.getFilesData().observe(this, files -> vm.upFiles(files, vm.getCategoryId()));
        vm.getFileUpData().observe(this, new LiveDataObserver<PublishArticleUpFilePostBean>() {
            @Override
            public void onSuccess(PublishArticleUpFilePostBean data) {
                String html = toHtml(editor);
                // Each local path is replaced by its uploaded url wherever it appears. For
                // example, src "/sdcard/a.jpg" becomes the url mapped to that key, and paths with
                // no entry stay local.
                for (Map.Entry<String, String> picture : data.getCoverPictures().entrySet()) {
                    html = html.replace(picture.getKey(), picture.getValue());
                }
                vm.publishArticle(titleEdit.getText().toString().trim(), html, labels, "0",
                        data.getCoverPictures(), data.getCoverPicturesHd());
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(msg);
            }
        });
        vm.getCommitData().observe(this, new LiveDataObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                ToastUtils.show("发布成功，等待审核");
                // The draft is cleared before finish(). onPause saves only while isNeedClearData()
                // is false, so the published article is not saved again as a draft.
                vm.clearArticleData();
                finish();
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!vm.isNeedClearData()) {
            // Saved as JSON blocks, not HTML, because that is the form the draft is restored from.
            // The empty strings and null fill the cover-related parameters.
            vm.saveArticleData(titleEdit.getText().toString(), EditDataUtil.getRichData(editor),
                    "", "", labels, null);
        }
    }

    /** The body as HTML: a paragraph per text block, an img per picture (src = its path). */
    static String toHtml(RichTextEditor editor) {
        // Empty text blocks and pictures without a tag are skipped. Text is HTML-escaped, so "a<b"
        // becomes "<p>a&lt;b</p>", while a picture's tag is written into src unescaped.
        StringBuilder html = new StringBuilder();
        LinearLayout layout = editor.getAllLayout();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof EditText) {
                String text = ((EditText) child).getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    html.append("<p>").append(TextUtils.htmlEncode(text)).append("</p>");
                }
            } else if (child instanceof ImageView && child.getTag() != null) {
                html.append("<img src=\"").append(child.getTag()).append("\"/>");
            }
        }
        return html.toString();
    }
}

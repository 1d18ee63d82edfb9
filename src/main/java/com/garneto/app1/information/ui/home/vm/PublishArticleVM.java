/*
 * A view model for writing and publishing an article with images, built on LiveData. ifUpFile
 * checks the title, the body length and the image count, then emits the local image files on
 * filesData. For drafts it does this directly; otherwise it first runs a title inspection and then
 * a body inspection. upFiles uploads each file on its own and emits fileUpData once every file has
 * answered. publishArticle takes cover URL maps like the ones in that bean and posts the article,
 * reporting through commitData. The draft body is kept in SpUtil under one key and the other
 * fields in a file under another, and gallery picks are fed to the editor as InsertImageBean
 * events.
 */
package com.garneto.app1.information.ui.home.vm;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.ralnoria.util.ToastUtils;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.data.bean.InspectionType;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.information.http.InfoHttpApi;
import com.garneto.app1.information.ui.home.bean.FileDataBean;
import com.garneto.app1.information.ui.home.bean.IndexLableLetterBean;
import com.garneto.app1.information.ui.home.bean.InfoPublishCategoryBean;
import com.garneto.app1.information.ui.home.bean.InsertImageBean;
import com.garneto.app1.information.ui.home.bean.PublishArticleOrVideoReqBody;
import com.garneto.app1.information.ui.home.bean.PublishArticleUpFilePostBean;
import com.garneto.app1.information.ui.home.bean.PublishVideoDataBean;
import com.garneto.app1.information.ui.home.utils.EditDataUtil;
import com.garneto.app1.information.ui.home.utils.HtmlImgUtil;
import com.garneto.app1.information.ui.home.utils.cache.OutputUtil;
import com.garneto.app1.information.ui.home.widget.bfrich.RichTextEditor;
import com.garneto.app1.information.utils.CheckInspectionManager;
import com.garneto.app1.wrap.AlbumVideoCall;
import com.garneto.app1.wrap.AlbumVideoWrap;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.internal.entity.Item;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.entity.Response;

public class PublishArticleVM extends BaseViewModel {
    private InfoHttpApi httpApi = new InfoHttpApi();
    private String categoryId;
    private  int successCount = 0;
    /**
     * Set to true after a publish answered with code 200 and by clearArticleData; nothing in this
     * class sets it back to false.
     */
    private boolean needClearData; //是否需要清除数据
    /**
     * Emits at most once per upFiles batch, and only after every distinct file has reported
     * success or failure.
     */
    private LiveDataWrap<PublishArticleUpFilePostBean> fileUpData = new LiveDataWrap<>();  //上传文件
    /**
     * Each event carries an int with its payload: 1 with null before any path, 2 with each image
     * path, 4 with the Disposable and 5 with the Throwable.
     */
    private MutableLiveData<InsertImageBean> insertImage = new MutableLiveData<>();
    private MutableLiveData<Boolean> reqLoading = new MutableLiveData<>();
    private LiveDataWrap<Boolean> commitData = new LiveDataWrap<>(); //发布结果
    private MutableLiveData<List<File>> filesData = new MutableLiveData<>();
    /**
     * Set to true when the content holds no image at all, instead of showing a toast from here.
     */
    public  MutableLiveData<Boolean> isToastAddPic =new MutableLiveData<>();
    /**
     * Filled from the body inspection result and handed to the editor before each text block is
     * re-rendered, so those words can be highlighted.
     */
    private String[] keywordArr;
    /**
     * Written by the title inspection callback and read by the body inspection's onError to decide
     * whether to commit.
     */
    private boolean titleIsHaveWord = false;


    public PublishArticleVM(@NonNull Application application) {
        super(application);
    }
    public  void setCategoryId(String categoryId){
        this.categoryId =categoryId;
     }
    public String getCategoryId(){
     return categoryId;
    }

    public boolean isNeedClearData() {
        return needClearData;
    }

    public LiveDataWrap<PublishArticleUpFilePostBean> getFileUpData() {
        return fileUpData;
    }

    public MutableLiveData<Boolean> getReqLoading() {
        return reqLoading;
    }

    public LiveDataWrap<Boolean> getCommitData() {
        return commitData;
    }
    public  MutableLiveData<List<File>> getFilesData(){
        return  filesData;
    }
    /**
     * 上传图片到服务器
     *
     * @param picFiles
     */

    public void upFiles(List<File> picFiles, String categoryId) {
        reqLoading.setValue(true);
         // The three maps are created per call and shared by every callback of this batch. Each
         // file path ends up either in both URL maps or in failPath, so each file is counted
         // exactly once.
         Map<String, String> coverPictures = new HashMap<>();
         Map<String, String> coverPicturesHd = new HashMap<>();
         Map<String, String> failPath = new HashMap<>();
        // Deduplicates the caller's list in place. With an empty list no request starts,
        // judgeResult never runs and fileUpData is never emitted.
        picFiles = removeDuplicate(picFiles);
        // Counted after deduplication, so judgeResult compares against distinct files only.
        final int totalNum = picFiles.size(); //需要上传的文件总数
         for (final File file : picFiles) {
             // One request per file, so callbacks can arrive in any order; the constant 1 is
             // passed as given.
             onScopeStart(httpApi.uploadFileScoped(file, categoryId, 1, new ScopeCallback<FileDataBean>(this) {
                 @Override
                 public void onSuccess(FileDataBean data) {
                     Logan.e("===z","PublishArticlePresenter data成功");
                     if (data != null) {  //判断 data 是否为空
                         String imgUrl = data.getImgUrl();
                         String preImgUrl = data.getPreImgUrl();
                         // Only imgUrl decides success; preImgUrl is stored even when it is empty.
                         if (!TextUtils.isEmpty(imgUrl)) { //判断地址是否为空
                             coverPictures.put(file.getAbsolutePath(), imgUrl);
                             coverPicturesHd.put(file.getAbsolutePath(), preImgUrl);
                             judgeResult(failPath, coverPictures, coverPicturesHd, totalNum);  //判断结果
                         } else {  // 地址为空代表上传失败
                             failPath.put(file.getAbsolutePath(), "");
                             judgeResult(failPath, coverPictures, coverPicturesHd, totalNum); //判断结果
                         }
                     } else {
                         failPath.put(file.getAbsolutePath(), "");
                         judgeResult(failPath, coverPictures, coverPicturesHd, totalNum); //判断结果
                     }
                 }
                 @Override
                 public void onFailed(int errCode, String errMsg) {
                     failPath.put(file.getAbsolutePath(), "");
                     judgeResult(failPath, coverPictures, coverPicturesHd, totalNum); //判断结果
                     Logan.e("===z","PublishArticlePresenter data失败 errCode = "+errCode+" --errMsg = "+errMsg);
                 }
             }));
         }
    }
    //提交文件列表
    private void commit(List<File> filesUrl) {
       // Only publishes the local files to observers; no upload starts here.
       filesData.setValue(filesUrl);
    }
     //去重
    private List removeDuplicate(List<File> picFiles) {
          // Equality comes from File.equals, so two Files with the same path collapse into one.
          // The HashSet does not keep the original image order.
          HashSet hashSet = new HashSet(picFiles);
        picFiles.clear();
        picFiles.addAll(hashSet);
        return picFiles;
    }
    //判断结果是否全部上传成功
    private void judgeResult(Map<String, String> failPath, Map<String, String> coverPictures, Map<String, String> coverPicturesHd, int totalNum) {
        // Runs after every callback but acts only when successes plus failures reach totalNum. For
        // example, with 3 files, 2 successes and 1 failure, the third callback gives 2+1 == 3 and
        // fails the batch. With 3 successes it emits both maps.
        int successNum = coverPictures.size();
        int size = failPath.size();
        if (totalNum == successNum + size) {
            if (size != 0) {
                // A single failure fails the whole batch, and the URLs that did upload are not
                // emitted.
                fileUpData.setError(0, "请求服务器失败");
            } else {  //封装请求数据
                Logan.e("===z","全部上传成功 走提交接口 successCount = "+successCount);
                   fileUpData.setData(new PublishArticleUpFilePostBean(true, coverPictures, coverPicturesHd));
            }
        }
    }

    /**
     * 设置请求数据
     */
    public void publishArticle(String title, String content, ArrayList<IndexLableLetterBean> label, String isDraft,
                               Map<String, String> coverPictures, Map<String, String> coverPicturesHd) {
        PublishArticleOrVideoReqBody body = new PublishArticleOrVideoReqBody();
        // Uses the categoryId field set through setCategoryId, not the value passed to upFiles or
        // ifUpFile.
        body.setCategoryId(getCategoryId());
        body.setKeywords("");
        body.setPreview("");
        // Each map's values are joined with commas in HashMap iteration order, so the cover order
        // need not match the order of images in the article.
        body.setCoverPicture(getCoverPictures(coverPictures));
        body.setCoverPictureHd(getCoverPictures(coverPicturesHd));
        body.setImgUrl("");
        body.setPlayUrl("");
        body.setReleaseSource("");
        body.setPageViews("");
        body.setContent(content);
        body.setLabels(label);
        body.setMediaType("0");
        body.setSportType("1");
        body.setTitle(title);
        onScopeStart(httpApi.publishArticleOrVideo(body, new ScopeCallback<rxhttp.wrapper.entity.Response>(this) {
            @Override
            public void onSuccess(Response data) {
                if (data != null) {
                    int code = data.getCode();
                    // Only code 200 counts as success. Any other code is passed to onFailed with
                    // the server's message, and a null response is passed as -1 with an empty
                    // message.
                    if (code == 200) {
                             commitData.setData(true);
                            needClearData = true;
                    } else {
                        onFailed(data.getCode(), data.getMsg());
                    }
                } else {
                    onFailed(-1, "");
                }
            }
            @Override
            public void onFailed(int errCode, String errMsg) {
                // An empty message is replaced by a generic network-failure text, so observers
                // always get some text.
                commitData.setError(errCode, TextUtils.isEmpty(errMsg) ? "网络出了小差，连接失败~" : errMsg);
            }
        }));
    }

    /**
     * Joins the map values and strips the trailing comma. For example, {a→u1, b→u2} builds
     * "u1,u2," and returns "u1,u2". A null or empty map returns "".
     */
    private String getCoverPictures(Map<String, String> coverPictures) {
        StringBuilder pictureBuilder = new StringBuilder();
        if (coverPictures != null && !coverPictures.isEmpty()) {
            Collection<String> values = coverPictures.values();
            Iterator<String> iterator = values.iterator();
            while (iterator.hasNext()) {
                pictureBuilder.append(iterator.next()).append(",");
            }
        }
        String coverPictureUrls = pictureBuilder.toString();
        return TextUtils.isEmpty(coverPictureUrls) || !coverPictureUrls.endsWith(",") ? coverPictureUrls :
                pictureBuilder.substring(0, coverPictureUrls.length() - 1);
    }

    /**
     * 检查标题和内容
     *
     * @param draftOrPublish
     * @param editText
     * @param richTextEditor
     * @param activity
     * @param title
     * @param content
     */
    public void ifUpFile(boolean draftOrPublish, EditText editText, RichTextEditor richTextEditor, AppCompatActivity activity,
                         String title, String content, ArrayList<IndexLableLetterBean> data, String categoryId) {
        // The checks run in this order: title, content, length of at most 5000, at least one
        // image, at most 30 images. The first check that fails stops the method.
        if (TextUtils.isEmpty(title)) {
            ToastUtils.show("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入内容");
            return;
        }
        // With a null editor the length check is skipped, but the image checks still apply.
        if (richTextEditor != null) {
            int length = richTextEditor.getLength();
            if (length > 5000) {
                ToastUtils.show("字数超5000，请调整后重试");
                return;
            }
        }
        // Image paths are pulled out of the content by HtmlImgUtil, and each one becomes a File to
        // upload.
        List<String> imgList = HtmlImgUtil.getImgPaths(content);
        if (imgList == null || imgList.size() == 0) {
            isToastAddPic.setValue(true);
            return;
        }
        if (imgList.size() > 30) {
            ToastUtils.show("图片超过限制");
            return;
        }
        List<File> picFiles = new ArrayList<>();
        for (String s : imgList) {
            picFiles.add(new File(s));
        }
        // True emits the files at once and skips inspection. False sends them through the title
        // check and then the body check, which decide whether commit is reached.
        if (draftOrPublish){
            commit(picFiles);
        }else {
            checkTitleAndContent(picFiles, InspectionType.HEADLINE_POST, editText, richTextEditor, activity, title);
        }

    }

    public String[] getKeywordArr() {
        // Never returns null, so callers can pass the result straight to the editor.
        return keywordArr == null ? new String[0] : keywordArr;
    }

    public void setKeywordArr(String[] keywordArr) {
        this.keywordArr = keywordArr;
    }

    public MutableLiveData<InsertImageBean> getInsertImageBean() {
        return insertImage;
    }




    /**
     * Expects a JSON array whose entries each hold either "txt" or "img". Text is added at the
     * entry's own index, and images are inserted at the editor's measured width. A JSONException
     * stops the loop early, leaving the blocks already added in place. Empty data changes nothing.
     */
    private void setRichView(RichTextEditor richTextEditor, String data) {
        if (!TextUtils.isEmpty(data)) {
            Logan.e("===z", "缓存的数据 data = " +data);
            try {
                JSONArray jsonArray = new JSONArray(data);
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject oj = jsonArray.getJSONObject(i);
                    if (oj.has("txt")) {
                        String textStr = oj.getString("txt");
                        // Set again before each text block so that every block picks up the
                        // current keyword array.
                        richTextEditor.setKeywordsArr(getKeywordArr());
                        richTextEditor.addTextAtIndex(i, textStr);
                    } else if (oj.has("img")) {
                        String imgPath = oj.getString("img");
                        richTextEditor.insertImage(imgPath, richTextEditor.getMeasuredWidth(), true);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Parsed a second time only to look at the last entry. Focus moves to the last text
            // box only when the array ends with text.
            try {
                JSONArray jsonArray = new JSONArray(data);
                int length = jsonArray.length();
                if (length != 0) {
                    JSONObject oj = jsonArray.getJSONObject(length - 1);
                    if (oj.has("txt")) {
                        richTextEditor.focusLastEditText();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public PublishVideoDataBean getArticleWithoutContentFromCache() {
        // Returns what saveArticleData last wrote under this key, cast to PublishVideoDataBean.
        // The body is not part of it and is read from SpUtil instead.
        PublishVideoDataBean data = (PublishVideoDataBean) OutputUtil.readFromFile("publish_article_data_without_content");
        Logan.e("===z", "读取对象为data = " + data);
        return data;
    }

    public void insertImagesSync(Intent data) {
        // Both subscription and delivery use the main thread. The observer first gets event 4
        // carrying the Disposable, which lets the UI cancel, followed by 1, one 2 per path, or 5
        // on error.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                try {
                    insertImage.postValue(new InsertImageBean(1, null));
                    List<String> filePaths = null;
                    // The result of obtainResult is discarded. Any exception in this block,
                    // including a null path list reaching the loop, goes to onError and arrives as
                    // event 5.
                    Matisse.obtainResult(data);
                    filePaths = Matisse.obtainPathResult(data);
                    for (String imagePath : filePaths) {
                        Logan.e("===z", "onNext = " + imagePath);
                        emitter.onNext(imagePath);
                    }
                    emitter.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        insertImage.setValue(new InsertImageBean(4, d));
                    }

                    @Override
                    public void onNext(String imagePath) {
                        Logan.e("===z", "2 接收onNext imagePath = " + imagePath);
                        insertImage.setValue(new InsertImageBean(2, imagePath));
                    }

                    @Override
                    public void onError(Throwable e) {
                        insertImage.setValue(new InsertImageBean(5, e));
                    }

                    @Override
                    public void onComplete() {
                        Logan.e("===z", "3 完成");
                    }
                });
    }

    public void insertImagesSyncByList(ArrayList<String> pictures) {
        // Sends the same 1-then-2 sequence synchronously through setValue, with no 4 or 5 events,
        // so it must be called on the main thread.
        insertImage.setValue(new InsertImageBean(1, null));
        for (int i = 0; i < pictures.size(); i++) {
            Logan.e("====>>>>> "+pictures.get(i));
            insertImage.setValue(new InsertImageBean(2, pictures.get(i)));
        }
    }

    /**
     * Storage is split in two: the body goes to SpUtil through saveRichContentDataToFile and the
     * remaining fields to a file. An empty title or an empty tag list leaves that field unset, and
     * an empty url or uri is stored as "".
     */
    public void saveArticleData(String title, String content, String url, String uri, ArrayList<IndexLableLetterBean> tagList, InfoPublishCategoryBean categoryBean) {
        PublishVideoDataBean dataBean = new PublishVideoDataBean();
        if (!TextUtils.isEmpty(title)) {
            dataBean.setTitle(title);
        }
        saveRichContentDataToFile(content);
        dataBean.setPath(TextUtils.isEmpty(url) ? "" : url);
        dataBean.setUri(TextUtils.isEmpty(uri) ? "" : uri);
        if (tagList != null && tagList.size() != 0) {
            dataBean.setTagList(tagList);
        }
        if (categoryBean != null) {
            dataBean.setCategoryBean(categoryBean);
        }
        OutputUtil.writeToFile("publish_article_data_without_content", dataBean);
    }

    public void getJsonArrayDataAndShowContent(RichTextEditor richTextEditor) {
        // The default "" makes setRichView return without touching the editor.
        String arrayData = SpUtil.getString("publish_article_data", "");
        setRichView(richTextEditor, arrayData);
    }

    private void saveRichContentDataToFile(String content) {
        // Empty content is not written, so an earlier saved body stays; clearArticleData is what
        // blanks it.
        if (!TextUtils.isEmpty(content)) {
            SpUtil.putString("publish_article_data", content);
        }
    }

    public void openGallery(AppCompatActivity context, String content) {
        int existNum = 0;
        List<String> imgList = HtmlImgUtil.getImgPaths(content);
        if (imgList != null && imgList.size() != 0) {
            existNum = imgList.size();
        }
        // 30 is the total image cap for the article. The gallery below allows up to 9
        // picks, limited to the count that remains.
        int i = 30 - existNum;
        // For example, with 25 images already present i is 5 and the gallery allows min(9, 5) = 5
        // picks. With 30 images or more the method stops with a toast.
        if (i <= 0) {
            ToastUtils.show("图片已到上限");
            return;
        }
        AlbumVideoWrap.openImageGallery(context, Math.min(9, i), new AlbumVideoCall() {
            @Override
            public void onResult(ArrayList<String> mSelectPath, ArrayList<Uri> mSelectPathUri, List<Item> selectList) {
                // The chosen paths go through insertImagesSyncByList; cancelling does nothing.
                insertImagesSyncByList(mSelectPath);
            }

            @Override
            public void cancel() {

            }
        });
    }
    //显示带敏感词高亮的标题
    private void setHighText(EditText editText, SpannableString spanString) {
        editText.setText(spanString);
    }
    public void clearArticleData() {
        // The body key is overwritten with "" rather than removed, and the draft file is deleted.
        needClearData = true;
        SpUtil.putString("publish_article_data", "");
        OutputUtil.deleteFile("publish_article_data_without_content");
    }

    /**
     * The two body strings are taken before the asynchronous checks, so they reflect the editor at
     * submit time. A title result with spans means the title has flagged words. onError with 200
     * means the title is clean, and any other code stops with a toast.
     */
    private void checkTitleAndContent(final List<File> picFiles,String inspectionType, EditText editText, RichTextEditor richTextEditor, AppCompatActivity activity, String title) {
        final String richData = EditDataUtil.getRichData(richTextEditor);
        final String filterWordRichData = EditDataUtil.getFilterWordData(richTextEditor);
        CheckInspectionManager.getInstance().checkInspection(1, title, inspectionType, activity, new CheckInspectionManager.InsCallBack() {
            @Override
            public void onResult(SpannableString spanStr) {
                try {
                    // 设置标题状态
                    setHighText(editText, spanStr);
                    titleIsHaveWord = true;
                    // The body check still runs so both parts can be highlighted. With
                    // titleIsHaveWord true, its onError path will not commit.
                    checkContent(richData,inspectionType,richTextEditor,activity,picFiles,filterWordRichData);

                } catch (Exception ed) {

                    ed.printStackTrace();
                }
            }

            @Override
            public void onError(int code) {
                titleIsHaveWord = false;
                if (code == 200) {
                    checkContent(richData,inspectionType,richTextEditor,activity,picFiles,filterWordRichData);

                } else {
                    ToastUtils.show("您发布的内容有广告嫌疑，请重新编辑");
                }
            }
        });
    }

    private void checkContent(final String richData, String inspectionType, RichTextEditor richTextEditor, AppCompatActivity activity,List<File> picFiles,final String filterWordRichData) {
        // The filtered text is sent for inspection, while the unfiltered richData is used to
        // re-render the editor. onResult highlights the body and commits only if rendering throws
        // a JSONException. onError commits only on code 200 with a clean title, and does nothing
        // otherwise.
        CheckInspectionManager.getInstance().checkInspectionSingle(filterWordRichData, inspectionType, activity, new CheckInspectionManager.InsSingleCallBack() {
            @Override
            public void onResult(String[] infoArr) {
                try {
                    // 设置正文状态
                    setHighRichText(richTextEditor, infoArr, richData);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // 内容出错就提审
                    commit(picFiles);
                }
            }
            @Override
            public void onError(int code) {
                // 标题无敏感词时直接提交
                if (code == 200 && !titleIsHaveWord) {
                    commit(picFiles);
                }
            }
        });
    }
    /**
     * Does nothing when the editor or the keyword array is null.
     */
    private void setHighRichText(RichTextEditor richTextEditor, String[] keywords, String content) throws JSONException {
        if (richTextEditor == null || keywords == null)
            return;
        ViewGroup allLayout = richTextEditor.getAllLayout();
        if (allLayout != null) {
            // The old views are removed first so that the re-rendered blocks replace the content
            // instead of being appended after it.
            allLayout.removeAllViews();
        }
        // 设置关键词高亮
        this.setKeywordArr(keywords);
        // 重新显示数据
        setRichView(richTextEditor, content);
    }
}

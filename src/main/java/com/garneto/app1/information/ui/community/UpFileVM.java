/*
 * Uploads a local video in parts and reports the outcome through one observable result wrapper.
 * startUpFile registers the caller's observer and hashes the file off the calling thread; the hash
 * is used to fetch an upload id. The file is then optionally re-encoded, split into numbered part
 * files, and each part becomes an upload stream that retries on error. At most six parts are in
 * flight: each finished part records its number and etag and starts one waiting part. When the tag
 * count reaches the part count, the upload is completed with those tags and the part files are
 * deleted.
 */
package com.garneto.app1.information.ui.community;

import android.annotation.SuppressLint;
import android.app.Application;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import capture.utils.SchedulersUtils;

import com.google.gson.JsonObject;
import com.hw.videoprocessor.VideoProcessor;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.callback.OnUICallback;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.common.utils.FileUtils;
import com.garneto.app1.information.R;
import com.garneto.app1.information.ui.community.bean.DepartFile;
import com.garneto.app1.information.ui.community.bean.UpPartBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class UpFileVM extends BaseViewModel {

    private static final String TAG = "UpFileVM";

    public UpFileVM(@NonNull Application application) {
        super(application);
    }

    private CommunityHttpApi communityHttpApi = new CommunityHttpApi();
    /**
     * Carries either the final video URL from the completion call or an upload-failed error; every
     * stage reports through it.
     */
    private LiveDataWrap<String> upFileResult = new LiveDataWrap<>();

    /**
     * Skips null entries and gives each part its own RetryWithFunction, so retry counts are never
     * shared between parts. The list keeps the order of departFiles, and callUpFile takes sources
     * from the front.
     */
    private List<ObservableSource<UpPartBean>> buildObservableList(String upId, List<DepartFile> departFiles) {
        List<ObservableSource<UpPartBean>> list = new ArrayList<>();
        for (DepartFile departFile : departFiles) {
            if (departFile == null) {
                continue;
            }
            ObservableSource<UpPartBean> observableSource = communityHttpApi.uploadPart(departFile
                    .getFile(), departFile.getFile().length(), null, departFile.getPartNumber(), upId)
                    .retryWhen(new RetryWithFunction(3));
            list.add(observableSource);
        }
        return list;
    }

    /**
     * Retry policy for retryWhen. Each upstream error maps either to a 3000 ms timer, whose
     * emission makes RxJava resubscribe to the part upload, or to that same error, which ends the
     * stream.
     */
    static class RetryWithFunction implements Function<Observable<? extends Throwable>, Observable<?>> {

        private int maxRetries;
        /**
         * Never reset, so an instance allows maxRetries retries over its whole life. With 3,
         * errors one to three are retried and the fourth fails the part.
         */
        private int retryCount;

        public RetryWithFunction(int maxRetries) {
            this.maxRetries = maxRetries;
        }

        @Override
        public Observable<?> apply(@io.reactivex.annotations.NonNull Observable<? extends Throwable> observable) throws Exception {
            return observable.flatMap(e -> {
                return retryOrFail(e);
            });
        }

        private ObservableSource retryOrFail(Throwable e) throws Exception {
            if (++retryCount <= maxRetries) {
                return Observable.timer(3000, TimeUnit.MILLISECONDS);
            }
            return Observable.error(e);
        }

    }

    /**
     * Starts up to maxCount pending sources as one merged subscription and removes them from
     * sources. totalBlock is the part count fixed at the start. tags gets one JSON entry per
     * finished part, and both lists are shared by every batch of one upload.
     */
    private void callUpFile(List<ObservableSource<UpPartBean>> sources, List<String> tags, int totalBlock, String upId, List<DepartFile> departFiles, int maxCount) {
        if (sources == null || sources.size() == 0) {
            return;
        }
        List<ObservableSource<UpPartBean>> data = new ArrayList<>();
        // Clamps the batch to what is pending: with 6 allowed and 4 pending, 4 start.
        maxCount = sources.size() > maxCount ? maxCount : sources.size();
        for (int i = 0; i < maxCount; i++) {
            data.add(sources.get(i));
        }
        Logan.d(TAG, "@@@up--->totalBlock=" + totalBlock);
        Logan.d(TAG, "@@@up--->count=" + maxCount);
        if (data.size() <= 0) {
            return;
        }
        // Removing the started sources before subscribing keeps a later call from starting them
        // again.
        sources.removeAll(data);
        onScopeStart(Observable.merge(data)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(SchedulersUtils.getScheduler())
                .subscribe(new Consumer<UpPartBean>() {
                    @Override
                    public void accept(UpPartBean upPartBean) throws Exception {
                        // Results from separate batches can arrive on different threads, so the
                        // tag count check and the taking of the next source happen under the tags
                        // lock.
                        synchronized (tags) {
                            JsonObject object = new JsonObject();
                            object.addProperty("partNumber", upPartBean.getPartNumber());
                            object.addProperty("etag", upPartBean.getEtag());
                            tags.add(object.toString());
                            Logan.d(TAG, "@@@up--->tags.size=" + tags.size());
                            // Completion is decided by count alone: once the tags reach the part
                            // count, the upload is finished with them.
                            if (tags.size() == totalBlock) {
                                upSuccessful(tags, upId, departFiles);
                            } else {
                                // Each finished part starts exactly one pending part, so no more
                                // than six are in flight. With 10 parts, six start, and parts 7 to
                                // 10 start one at a time as the first four finish.
                                if (tags.size() > 0 && sources.size() > 0) {
                                    callUpFile(sources, tags, totalBlock, upId, departFiles, 1);
                                }
                            }
                        }
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {
                        // A part that still fails after its retries ends its merged batch and
                        // posts the failure.
                        upFileResult.postError(-1, AppUtils.getString2(R.string.upload_failed));
                        Logan.d(TAG, "@@@up--->上传败，errCode=" + errorInfo.getErrorCode() + ", errMsg=" + errorInfo.getErrorMsg());
                    }
                }));
    }

    @SuppressLint("CheckResult")
    private void executeUpFile(List<ObservableSource<UpPartBean>> sources, String upId, List<DepartFile> departFiles) {
        int totalBlock = sources.size();
        // The first batch holds 3*2 = 6 concurrent part uploads. tags starts empty, and totalBlock
        // is the number of sources built.
        callUpFile(sources, new ArrayList<>(), totalBlock, upId, departFiles, 3*2);
    }

    @SuppressLint("CheckResult")
    private void getUpId(String videoPath, boolean isPress) {
        // Hashing the whole file runs on the I/O scheduler; an exception while hashing posts the
        // failure.
        Observable.just(videoPath)
                .subscribeOn(Schedulers.io())
                .subscribe(path -> requestUpId(FileUtils.getFileMd5(path), path, isPress),
                        e -> upFileResult.postError(-1, AppUtils.getString2(R.string.upload_failed)));
    }

    private void requestUpId(String md5, String videoPath, boolean isPress) {
        // The upload id is requested with the file's MD5, and on success the upload goes on with
        // that id.
        onScopeStart(communityHttpApi.getUploadId(md5, new OnUICallback<String>() {
            @Override
            public void onUIFailed(int errCode, String errMsg) {
                upFileResult.setError(errCode, AppUtils.getString2(R.string.upload_failed));
            }

            @Override
            public void onUISuccess(String upId) {
                Logan.d(TAG, "@@@up--->upId=" + upId);
                upBigFile(upId, videoPath, isPress);
            }
        }));
    }

    /**
     * Part size in bytes, 5 MiB. seperateFile may double it, and as an instance field the doubled
     * size stays for later splits by this view model.
     */
    private long PART_SIZE = 5 * 1024 * 1024;

    /**
     * Any exception while splitting the file or building the streams posts the failure instead of
     * propagating.
     */
    private void readyToUp(String upId, File finalFile) {
        try {
            Logan.d(TAG, "@@@up--->开始文件分割");
            List<DepartFile> departFiles = seperateFile(finalFile);
            // An empty file yields no parts, and this reports an upload failure.
            if (departFiles == null || departFiles.size() <= 0) {
                upFileResult.postError(-1, AppUtils.getString2(R.string.upload_failed));
                return;
            }
            List<ObservableSource<UpPartBean>> sources = buildObservableList(upId, departFiles);
            Logan.d(TAG, "@@@up--->开始文上传");
            executeUpFile(sources, upId, departFiles);
        } catch (Exception e) {
            e.printStackTrace();
            upFileResult.postError(-1, AppUtils.getString2(R.string.upload_failed));
        }
    }

    @SuppressLint("CheckResult")
    private void upBigFile(String upId, String videoPathSource, boolean isPress) {
        final File videoFile = new File(videoPathSource);
        // When compression is requested, the re-encode runs on the computation scheduler. If it
        // yields no path, the original file is split instead.
        if (isPress) {
            Observable.just(videoPathSource)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(Schedulers.computation())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String videoPath) throws Exception {
                            Logan.d(TAG, "@@@up--->开始视频压缩");
                            String videoPathPress = pressFile(videoPath);
                            Logan.d(TAG, "@@@up--->videoPathPress=" + videoPathPress);
                            if (!TextUtils.isEmpty(videoPathPress)) {
                                File finalFile = new File(videoPathPress);
                                readyToUp(upId, finalFile);
                            } else {
                                readyToUp(upId, videoFile);
                            }
                        }
                    });
        } else {
            Observable.just(videoFile)
                    .subscribeOn(Schedulers.io())
                    .subscribe(file -> readyToUp(upId, file));
        }
    }

    /**
     * Cuts the file into parts numbered from 1, each PART_SIZE bytes long. A shorter remainder is
     * folded into the second-last part, so only a single whole-file part can be smaller than
     * PART_SIZE.
     */
    private List<DepartFile> seperateFile(File videoFile) throws FileNotFoundException {
        int index = 0;
        List<DepartFile> departFiles = new ArrayList<>();
        // Ceiling division: a 12 MiB file at 5 MiB gives 2 full slices plus 1 for the remainder,
        // so 3.
        long sliceCount = videoFile.length() / PART_SIZE + (videoFile.length() % PART_SIZE == 0 ? 0 : 1);
        // 超过即使用5MB的块分割也超过60块就使用10block
        if (sliceCount > 60) {
            // Example: a 400 MiB file first gives 80 slices, so the part size becomes 10 MiB and
            // the count becomes 40.
            PART_SIZE = PART_SIZE * 2;
            // 重新计算切片数量
            sliceCount = videoFile.length() / PART_SIZE + (videoFile.length() % PART_SIZE == 0 ? 0 : 1);
        }
        boolean isSameLength = videoFile.length() % PART_SIZE == 0;
        // For the 12 MiB example the remainder is 2 MiB, so the loop yields two parts of 5 MiB and
        // 5 + 2 = 7 MiB, and the third slice is skipped.
        long lastPartLenth = videoFile.length() % PART_SIZE;

        RandomAccessFile randomAccessFile = new RandomAccessFile(videoFile, "r");
        try {
            // A file no larger than one part becomes a single part of its full length. An empty
            // file gives 0 slices, so the loop adds nothing and the list comes back empty.
            if (sliceCount == 1) {
                File upPartFile = FileUtils.cutFile(0, videoFile, videoFile.length(),"seperateFile" + 0, randomAccessFile);
                DepartFile departFile = new DepartFile(upPartFile, 1);
                departFiles.add(departFile);
            } else {
                for (long i = 0; i < sliceCount; i++) {
                    File upPartFile = null;
                    // When the length divides evenly, every slice is a full-size part.
                    if (isSameLength) {
                        upPartFile = FileUtils.cutFile(PART_SIZE * i, videoFile, PART_SIZE, "seperateFile" + index, randomAccessFile);
                    } else {
                        if (i == sliceCount - 1) {
                            // 最后一块已并入倒数第二块
                            break;
                        }
                        if (i == sliceCount - 2) {
                            // 倒数第二块与最后剩余部分合并处理
                            upPartFile = FileUtils.cutFile(i * PART_SIZE, videoFile, PART_SIZE + lastPartLenth,"seperateFile" + index, randomAccessFile);
                        } else {
                            // 其他按照 PART_SIZE 分割
                            upPartFile = FileUtils.cutFile(PART_SIZE * i, videoFile, PART_SIZE,"seperateFile" + index, randomAccessFile);
                        }
                    }
                    // Part numbers run from 1, while the temporary file name suffix uses the value
                    // before the increment, starting from 0.
                    DepartFile departFile = new DepartFile(upPartFile, ++index);
                    departFiles.add(departFile);
                }
            }
        } finally {
            // A close error is only logged, so the parts already cut are still returned.
            try {
                randomAccessFile.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return departFiles;
    }

    @SuppressLint("CheckResult")
    private void upSuccessful(List<String> tags, String upId, List<DepartFile> departFiles) {
        // The tags are sent to finish the upload; success sets the video URL and failure sets the
        // upload-failed error.
        onScopeStart(communityHttpApi.completeUpload(tags, upId, new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                Logan.d(TAG, "@@@up--->上报完成成功，videoUrl=" + data);
                upFileResult.setData(data);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                upFileResult.setError(-1, AppUtils.getString2(R.string.upload_failed));
                Logan.d(TAG, "@@@up--->上报完成失败，errCode=" + errCode + ", errMsg=" + errMsg);
            }
        }));
        // The part files are deleted as soon as the completion request is issued, without waiting
        // for its answer. Every part has already uploaded by then, since each tag came from a
        // finished part.
        if (departFiles != null) {
            for (DepartFile departFile : departFiles) {
                if (departFile.getFile().exists()) {
                    departFile.getFile().delete();
                }
            }
        }
    }

    /**
     * Reads the duration in milliseconds from the video's metadata. A missing or unparsable value,
     * or any retriever error, gives 0, and the retriever is released in every case.
     */
    public int getLocalVideoDuration(String videoPath) {
        int duration;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(videoPath);
            // 视频时长，单位为ms
            duration = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            // 视频宽度
            String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            // 视频高度
            String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        } catch (Exception e) {
            e.printStackTrace();
            duration = 0;
        } finally {
            try {
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return duration;
    }

    /**
     * Returns the movie folder under the app's root directory, creating it if it is absent.
     */
    public File getTempMovieDir() {
        File f = new File(FileUtils.getRootDir(), "movie");
        f.mkdirs();
        return f;
    }

    /**
     * Re-encodes the whole video, from 0 to its duration, at normal speed into one fixed file name
     * in the movie folder, so each call overwrites the previous output. Returns null on any
     * processing exception.
     */
    private String pressFile(String videoPathSource) {
        int duration = getLocalVideoDuration(videoPathSource);
        File dstFile = this.getTempMovieDir();
        String dstVideoPathPress = new File(dstFile, "_" + ("speed_video") + ".mp4").getAbsolutePath();
        try {
            // 使用VideoProcessor生成MP4
            VideoProcessor.processor(AppUtils.getContext())
                    .input(videoPathSource)
                    .output(dstVideoPathPress)
                    .startTimeMs(0) // 设置开始时间戳
                    .endTimeMs(duration) // 设置结束时间戳
                    .speed(1f) // 设置播放速度
                    .changeAudioSpeed(true)
                    .process();
            return dstVideoPathPress;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The observer is registered before the pipeline starts so it receives the URL or the error;
     * each call adds another observation of the same result wrapper.
     */
    public void startUpFile(String videoPathSource, boolean isPress, LifecycleOwner lifecycleOwner, LiveDataObserver<String> observer) {
        Logan.d(TAG, "@@@up--->videoPathSource=" + videoPathSource);
        Logan.d(TAG, "@@@up--->isPress=" + isPress);
        upFileResult.observe(lifecycleOwner, observer);
        getUpId(videoPathSource, isPress);
    }

}

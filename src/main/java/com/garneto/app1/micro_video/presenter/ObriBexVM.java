/*
 * Backs a video player list: it loads pages either of one author's videos or of a general feed,
 * and sends per-video actions for view count, follow, like, favorite, delete and download.
 * setParams sets the loading mode and paging from a map built by ObriBexParams, and
 * setRecyclerView supplies the adapter whose item ids go out when later feed pages load. Each
 * action but save turns a reply with code 200 into a success string and any other reply into
 * onFailed(-1, server message), while request failures pass their code and message through. Some
 * requests start through onScopeStart with a plain ApiCallback, and others take a ScopeCallback
 * built with this view model.
 */
package com.garneto.app1.micro_video.presenter;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.callback.LifecycleDownloadCallback;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.presenter.LoadMoreVM;
import com.garneto.app1.information.R;
import com.garneto.app1.micro_video.api.ObriBexApi;
import com.garneto.app1.micro_video.bean.ObriBex;
import com.garneto.app1.micro_video.util.ObriBexParams;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import rxhttp.wrapper.entity.Response;

public class ObriBexVM extends LoadMoreVM<ObriBex> {

    private ObriBexApi api = new ObriBexApi();
    /**
     * Set only by setParams; load reads its authorId and type when from is "2".
     */
    private Map<String, String> params;
    /**
     * Read only by load in feed mode, to collect the ids already shown.
     */
    private RecyclerView recyclerView;

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;

    }


    public ObriBexVM(@NonNull Application application) {
        super(application);
    }

    /**
     * A response whose getCode() is 200 gives an empty success string. Any other response becomes
     * onFailed(-1, data.getMsg()), the same pattern as the requests below.
     */
    public void addScanCount(String id, LifecycleCallback<String> callback) {
        api.recordVideoView(id, new ScopeCallback<Response>(this) {
            @Override
            public void onSuccess(Response data) {
                if (200 == data.getCode()) {
                    callback.onSuccess("");
                } else {
                    onFailed(-1, data.getMsg());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
            }
        });
    }

    /**
     * isAttention is the current state: true sends cancelAttention and false sends
     * attentionAuthor, each with its own success string.
     */
    public void attention(boolean isAttention, String userId, LifecycleCallback<String> callback) {
        if (isAttention) {

            api.cancelAttention(userId, new ScopeCallback<Response>(this) {
                @Override
                public void onSuccess(Response data) {
                    if (200 == data.getCode()) {
                        callback.onSuccess(AppUtils.getString2(R.string.s_4));
                    } else {
                        // This calls the overridden onFailed below, so the caller receives code -1
                        // and the server message.
                        onFailed(-1, data.getMsg());
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    callback.onFailed(code, msg);
                }
            });
        } else {
            api.attentionAuthor(userId, new ScopeCallback<Response>(this) {
                @Override
                public void onSuccess(Response data) {
                    if (200 == data.getCode()) {
                        callback.onSuccess(AppUtils.getString2(R.string.x_b));
                    } else {
                        onFailed(-1, data.getMsg());
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    callback.onFailed(code, msg);
                }
            });
        }

    }

    /**
     * Success gives the same string that the release list's removals report.
     */
    public void delete(String videoId, LifecycleCallback<String> callback) {
        api.deleteVideo(videoId, new ScopeCallback<Response>(this) {
            @Override
            public void onSuccess(Response data) {
                if (200 == data.getCode()) {
                    callback.onSuccess(AppUtils.getString2(R.string.d_d));
                } else {
                    onFailed(-1, data.getMsg());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
            }
        });
    }

    /**
     * isFavorite is the current state: true removes the favorite and false adds it.
     */
    public void favorite(boolean isFavorite, String videoId, LifecycleCallback<String> callback) {
        if (isFavorite) {
            // Unlike the add branch, this request starts through onScopeStart with a plain
            // ApiCallback rather than a ScopeCallback bound to this view model.
            onScopeStart(api.removeFavorite(videoId, new ApiCallback<Response>() {
                @Override
                public void onSuccess(Response data) {
                    if (200 == data.getCode()) {
                        callback.onSuccess(AppUtils.getString2(R.string.s_4));
                    } else {
                        onFailed(-1, data.getMsg());
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    callback.onFailed(code, msg);
                }
            }));
        } else {
            api.addFavorite(videoId, new ScopeCallback<Response>(this) {
                @Override
                public void onSuccess(Response data) {
                    if (200 == data.getCode()) {
                        callback.onSuccess(AppUtils.getString2(R.string.s_o));
                    } else {
                        onFailed(-1, data.getMsg());
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    callback.onFailed(code, msg);
                }
            });
        }
    }

    /**
     * isLike is the current state: true unlikes and false likes. The video id comes first here,
     * unlike in attention and favorite.
     */
    public void like(String videoId, boolean isLike, LifecycleCallback<String> callback) {
        if (isLike) {
            // Uses the same unlike request as the release list's delete, but here a reply without
            // code 200 passes on the server message.
            onScopeStart(api.unlikeVideo(videoId, new ApiCallback<Response>() {
                @Override
                public void onSuccess(Response data) {
                    if (200 == data.getCode()) {
                        callback.onSuccess(AppUtils.getString2(R.string.s_4));
                    } else {
                        onFailed(-1, data.getMsg());
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    callback.onFailed(code, msg);
                }
            }));
        } else {
            api.likeVideo(videoId, new ScopeCallback<Response>(this) {
                @Override
                public void onSuccess(Response data) {
                    if (200 == data.getCode()) {
                        callback.onSuccess(AppUtils.getString2(R.string.y_2));
                    } else {
                        onFailed(-1, data.getMsg());
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    callback.onFailed(code, msg);
                }
            });
        }
    }

    /**
     * Set only by setParams from the map's frome key. Only "2" selects author videos, and it stays
     * null until a non-null map is given.
     */
    private String from;

    @Override
    protected void load() {

        // Author mode needs both a stored map and from equal to "2". Otherwise, including before
        // any setParams call, the feed is loaded.
        Map<String, String> params1 = getParams();
        // 默认普通视频
        if (this.params != null && "2".equals(from)) {
            // Only authorId and type are copied from the stored map; its position entry is not
            // sent.
            params1.put("authorId", this.params.get("authorId"));
            params1.put("type", this.params.get("type"));
            api.fetchPersonalVideos(params1, getScopeCallback());
        } else {
            // Feed mode collects shown ids the same way as the home feed view model, and only from
            // page 2 on.
            JSONArray jsonArray = new JSONArray();
            if (pageNum > 1) {
                try {
                    if (recyclerView != null) {
                        BaseQuickAdapter baseQuickAdapter = (BaseQuickAdapter) recyclerView.getAdapter();
                        if (baseQuickAdapter != null) {
                            List<ObriBex> data = baseQuickAdapter.getData();
                            if (data != null && !data.isEmpty()) {
                                for (ObriBex obriBex : data) {
                                    jsonArray.put(obriBex.getId());
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Example: on page 2 after a first page of 10 items, the array holds those 10 ids.
            api.fetchVideoPageExcluding(getParams(), jsonArray, getScopeCallback());
        }
    }

    /**
     * The file goes to a dq folder under external storage and is named by the local time down to
     * the second, so two saves in the same second get the same name.
     */
    public void save(Context activity, String pathVideo, LifecycleDownloadCallback<String> callback) {
        try {
            String timeStamp = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
            String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "dq" + File.separator + timeStamp + ".mp4";
            api.downloadFile(pathVideo, savePath, callback);

        } catch (Exception e) {
            // Exceptions thrown while building the path or starting the download are only printed,
            // and this method makes no call to callback.
            e.printStackTrace();
        }
    }


    /**
     * Expects a map from ObriBexParams.buildParams. A null map only clears the stored map and
     * leaves the paging, load-more, reset and from settings as they were.
     */
    public void setParams(Map<String, String> params) {
        this.params = params;

        if (this.params != null) {
            int pageNum = ObriBexParams.getPageNum(this.params);
            // Example: a map built with pageNum "3" and pageSize "10" sets page 3 and size 10; a
            // missing or unparsable value becomes whatever StringParser returns.
            setPageNum(pageNum);
            setPageSize(ObriBexParams.getPageSize(this.params));
            setEnableLoadMore(ObriBexParams.isEnableLoadMore(this.params));
            setReset(ObriBexParams.isReset(this.params));
            // 2: 作者视频
            this.from = ObriBexParams.getFrom(this.params);
        }
    }
}

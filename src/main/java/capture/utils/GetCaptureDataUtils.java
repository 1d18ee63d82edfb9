/*
 * Loads captured data for the UI on AsyncTask background threads and passes results to callbacks
 * from onPostExecute, which runs on the main thread. loadCaptureContent reads one capture file,
 * parses it with fastjson into a CaptureEntity and turns it into label and value rows for display.
 * loadCaptureList scans every package directory and keeps only files named with today's date. It
 * removes older files and emptied package directories as it goes.
 */
package capture.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import capture.RxHttpConstant;
import capture.entity.CaptureEntity;
import capture.ui.UIItemEntity;
import capture.ui.adapter.CaptureContentAdapter;
import capture.ui.viewholder.UISubItemVH;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetCaptureDataUtils {
    /**
     * 获取抓到的数据生成列表
     */
    public static void loadCaptureContent(final Context context, final String pkg, final String fileName, final CallBack callBack){
        // The toast is shown on the calling thread before the background work starts, so this must
        // be called from the main thread.
        Toast.makeText(context, RxHttpConstant.LOADING_TIP, Toast.LENGTH_SHORT).show();
        new AsyncTask<Void, Void, List<CaptureContentAdapter.Entity>>() {
            @Override
            protected List<CaptureContentAdapter.Entity> doInBackground(Void... voids) {
                String content = CacheUtils.getInstance().readFile(pkg, fileName);
                CaptureEntity entity = JSON.parseObject(content, CaptureEntity.class);
                List<CaptureContentAdapter.Entity> list = new ArrayList<>();
                // A null parse result yields an empty list, so the callback still fires.
                if (entity == null) {
                    return list;
                }
                CaptureContentAdapter.Entity temp;
                // Row order is fixed: method and URL, then request header and body only when
                // non-empty, then status, response header and the formatted response body, which
                // are always added.
                list.add(new CaptureContentAdapter.Entity(RxHttpConstant.REQUEST_METHOD, entity.requestMethod));
                list.add(new CaptureContentAdapter.Entity(RxHttpConstant.REQUEST_URL, entity.requestUrl));
                if (!TextUtils.isEmpty(entity.requestHeader)) {
                    list.add(new CaptureContentAdapter.Entity(RxHttpConstant.REQUEST_HEADER, entity.requestHeader));
                }
                if (!TextUtils.isEmpty(entity.requestBody)) {
                    list.add(new CaptureContentAdapter.Entity(RxHttpConstant.REQUEST_BODY, entity.requestBody));
                }
                list.add(new CaptureContentAdapter.Entity(RxHttpConstant.RESPONSE_STATUS, entity.responseStatus));
                list.add(new CaptureContentAdapter.Entity(RxHttpConstant.RESPONSE_HEADER, entity.responseHeader));
                temp = new CaptureContentAdapter.Entity(RxHttpConstant.RESPONSE_BODY, formatBody(entity.responseBody));
                list.add(temp);
                return list;
            }

            /**
             * 处理body，将json格式化而已
             */
            private String formatBody(String text) {
                // Text starting with { or [ is re-printed as JSON with a 4-space indent; other
                // text, or JSON that fails to parse, comes back unchanged. For example, {"a":1}
                // becomes three lines with "a" indented by four spaces.
                String body = text;
                try {
                    if (body.startsWith("{")) {
                        body = new JSONObject(text).toString(4);
                    } else if (body.startsWith("[")) {
                        body = new JSONArray(text).toString(4);
                    }
                } catch (Exception ignore) {
                }
                return body;
            }

            @Override
            protected void onPostExecute(List<CaptureContentAdapter.Entity> data) {
                super.onPostExecute(data);
                if (callBack != null) {
                    callBack.success(data);
                }
            }
        }.execute();
    }

    /**
     * 获取数据源
     */
    public static void  loadCaptureList(final CallBackSlide callBack){
        new AsyncTask<Void, Void, List<UIItemEntity>>() {
            @Override
            protected List<UIItemEntity> doInBackground(Void... voids) {
                List<String> pkgs = CacheUtils.getInstance().listCaptureDirs();
                List<UIItemEntity> result = new ArrayList<>();
                for (int i = 0; i < pkgs.size(); i++) {
                    String pkg = pkgs.get(i);
                    UIItemEntity entity = new UIItemEntity();
                    // Marks only the last directory in listing order as expanded; after the
                    // reverse below it becomes the first row, provided it has files from today.
                    entity.expanded = i == pkgs.size() - 1;
                    entity.title = pkg;
                    entity.subItems = loadSubItems(pkg);
                    // A package with no files from today is dropped and its directory deleted.
                    if (entity.subItems.size() > 0) {
                        result.add(entity);
                    }else{
                        CacheUtils.getInstance().deleteDir(pkg);
                    }
                }
                // Reverses the listing order, so directories a, b and c show as c, b and a.
                Collections.reverse(result);
                return result;
            }

            public List<UISubItemVH.SubEntity> loadSubItems(String pkg) {
                List<String> names = CacheUtils.getInstance().listFiles(pkg);
                List<UISubItemVH.SubEntity> result = new ArrayList<>();
                for (String name : names) {
                    // Listing also prunes: each file not named with today's date is deleted while
                    // the list is built.
                    if (CacheUtils.getInstance().isToday(name)) {
                        result.add(new UISubItemVH.SubEntity(name, pkg));
                    }else{
                        CacheUtils.getInstance().deleteItem(pkg,name);
                    }
                }
                return result;
            }

            @Override
            protected void onPostExecute(List<UIItemEntity> data) {
                super.onPostExecute(data);
                // The callback is optional; with a null one the scan still runs, including its
                // deletions.
                if (callBack != null) {
                    callBack.success(data);
                }
            }
        }.execute();
    }

    public interface CallBackSlide {
        void success(List<UIItemEntity> data);
    }

    public interface CallBack {
        void success(List<CaptureContentAdapter.Entity> data);
    }
}

/*
 * Base paging view model for community post lists: it extends LoadMoreVM with one shared
 * CommunityHttpApi, leaves load empty for subclasses to fill, and gives them a filter that removes
 * posts of one circle from a fetched list in place when the index config says to hide it.
 */
package com.garneto.app1.information.ui.community.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.presenter.LoadMoreVM;
import com.garneto.app1.config.index.IndexCommunityConfig;
import com.garneto.app1.information.data.CommunityPost;
import com.garneto.app1.information.ui.community.CommunityHttpApi;

import java.util.Iterator;
import java.util.List;

public class CommunityBaseVM extends LoadMoreVM<CommunityPost> {
    protected CommunityHttpApi api = new CommunityHttpApi();

    public CommunityBaseVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Empty here; each subclass overrides it to request its own page of posts.
     */
    @Override
    protected void load() {

    }

    // 按配置过滤指定圈子的帖子
    public void ifShowCircleJc(List<CommunityPost> list){
        // When the config flag is false, posts whose circle name contains the StringChartEncrypt
        // value are removed in place; null entries and empty names stay. An unmodifiable list
        // throws on remove, which is logged and leaves it partly filtered.
        if(!IndexCommunityConfig.isShowCircleJc()){
            try {
                Iterator<CommunityPost> iterator = list.iterator();
                while (iterator.hasNext()) {
                    CommunityPost post = iterator.next();
                    if (post != null) {
                        if(!TextUtils.isEmpty(post.circleName) && post.circleName.contains(StringChartEncrypt.getJCai())) iterator.remove(); // 安全：使用 iterator.remove()
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}

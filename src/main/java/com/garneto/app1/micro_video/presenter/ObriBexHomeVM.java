/*
 * Loads pages of a video feed. From the second page on, it reads the id of every item in the
 * attached list's adapter and passes them as a JSON array to fetchVideoPageExcluding, along with
 * the inherited paging params.
 */
package com.garneto.app1.micro_video.presenter;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garneto.app1.common.presenter.LoadMoreVM;
import com.garneto.app1.micro_video.api.ObriBexApi;
import com.garneto.app1.micro_video.bean.ObriBex;

import java.util.List;

import org.json.JSONArray;

public class ObriBexHomeVM extends LoadMoreVM<ObriBex> {

    private ObriBexApi api = new ObriBexApi();
    /**
     * Optional; without it every page sends an empty id array.
     */
    private RecyclerView recyclerView;

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }


    public ObriBexHomeVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void load() {
        JSONArray jsonArray = new JSONArray();
        if (pageNum > 1) {
            try {
                if (recyclerView != null) {
                    // An adapter that is not a BaseQuickAdapter throws here, and the catch lets
                    // the request go out with whatever ids were added, possibly none.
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
        // Sent in every case. Example: on page 3 with 20 items shown, the array holds those 20
        // ids.
        api.fetchVideoPageExcluding(getParams(), jsonArray, getScopeCallback());
    }

}

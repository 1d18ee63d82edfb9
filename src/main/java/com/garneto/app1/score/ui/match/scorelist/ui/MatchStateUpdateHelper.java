/*
 * Keeps a score list's adapter in step when a match changes state. A match moving to status 2
 * leaves its row, and a new row for the same match goes to the top. A header row shows how many
 * matches are upcoming, and it is recounted from the adapter's rows with data type 2. The header
 * is inserted when no data type 1 rows exist, updated in place otherwise, and dropped once its
 * count is 0.
 */
package com.garneto.app1.score.ui.match.scorelist.ui;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.score.R;
import com.garneto.app1.score.data.MatchScheduleScoreBean;
import com.garneto.app1.score.data.MatchScoreRootBean;

import org.jetbrains.annotations.Nullable;

public class MatchStateUpdateHelper {

    private BaseQuickAdapter mAdapter;
    public MatchStateUpdateHelper(@Nullable BaseQuickAdapter adapter) {
        mAdapter = adapter;
    }

    /**
     * Counts non-header MatchScheduleScoreBean rows whose data type equals matchState; any state
     * other than 1 or 2 yields 0. Rows with item type 0 are skipped.
     */
    private final int loadMatchCount(int matchState) {
        int count = 0;
        if(mAdapter!=null){
            int size = mAdapter.getItemCount();
            for (int i = 0; i < size; i++) {
                MultiItemEntity item = (MultiItemEntity)mAdapter.getItem(i);
                if (item == null)
                    continue;

                if (item.getItemType() == 0)
                    continue;

                if (item instanceof MatchScheduleScoreBean) {
                    if (matchState == 1) {
                        if (((MatchScheduleScoreBean) item).getDataType() == 1)
                            count++;
                    } else if (matchState == 2) {
                        if (((MatchScheduleScoreBean) item).getDataType() == 2)
                            count++;
                    }
                }
            }
        }
        return count;
    }




    private final void updateRootItem(int matchState) {
        int count = loadMatchCount(matchState);
        // Example: with no data type 1 rows and three data type 2 rows, a new header showing 3 is
        // inserted at position 0.
        if (matchState == 2 && loadMatchCount(1) == 0) {
            BaseQuickAdapter adapter = mAdapter;
            String format = AppUtils.getString(R.string.match_upcoming_count);
            // An empty format string means no header is added.
            if (!TextUtils.isEmpty(format)) {
                adapter.addData(0, new MatchScoreRootBean(String.format(format, Integer.valueOf(count))));
            }
        } else {
            int size = mAdapter.getItemCount();
            for (int i = 0; i < size; i++) {
                MultiItemEntity item = (MultiItemEntity)mAdapter.getItem(i);
                if (item == null) {
                    continue;
                }

                if (item.getItemType() != 0) {
                    continue;
                }

                if (item instanceof MatchScoreRootBean) {
                    MatchScoreRootBean root = (MatchScoreRootBean) item;
                    // Only the header whose text holds the upcoming marker is rewritten; other
                    // states never match here, so the loop changes nothing for them.
                    if (matchState == 2 && root.value.contains("即将")) {
                        root.value = String.format(AppUtils.getString(R.string.match_upcoming_count), count);
                        mAdapter.notifyItemChanged(i);
                        // The header is notified before a zero count removes it; the return stops
                        // at the first matching header.
                        if (count == 0) {
                            mAdapter.remove(i);
                        }
                        return;
                    }
                }
            }
        }
    }


    /**
     * A status change to 2 is only accepted from 1, and a change to 3 only from 2. Any other
     * differing status is applied directly, and an equal status does nothing.
     */
    public final void updateItem(int pos, int status) {
        MultiItemEntity item = (MultiItemEntity)mAdapter.getItem(pos);
        if (item != null && item instanceof MatchScheduleScoreBean) {
            if (status != ((MatchScheduleScoreBean) item).getMatch().getStatus()) {
                if (status == 2) {
                    if (((MatchScheduleScoreBean) item).getMatch().getStatus() != 1)
                        return;

                } else if (status == 3) {
                    if (((MatchScheduleScoreBean) item).getMatch().getStatus() != 2)
                        return;

                }
                ((MatchScheduleScoreBean) item).getMatch().setStatus(status);
                // Every accepted change removes the row at pos; only a change to 2 adds a row
                // back.
                mAdapter.remove(pos);
                if (status == 2) {
                    // The header is recounted after the removal but before the re-insert. When a
                    // header is inserted, the live row added next ends up above it at position 0.
                    updateRootItem(status);
                    MatchScheduleScoreBean liveMatch = new MatchScheduleScoreBean(((MatchScheduleScoreBean) item).getMatch(), 1, 2);
                    mAdapter.addData(0, liveMatch);
                }
            }
        }
    }



}

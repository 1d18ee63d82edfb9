/*
 * Shows a match's event timeline between the home and away team logos in a score-list row.
 * setScoreEvent hands the events to the timeline view at once, and loads the logos directly from
 * the given URLs. When both URLs are empty, it instead asks the local static-info store, which
 * answers through a callback. Because rows are reused, matchId records the latest bound match, and
 * an answer for any other match is discarded.
 */
package com.garneto.app1.score.ui.match.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.github.zalsabex.supportappcompat.widget.SkinCompatLinearLayout;
import com.garneto.app1.baselib.dao.DatabaseManager;
import com.garneto.app1.baselib.data.match.MatchEventBean;
import com.garneto.app1.baselib.entity.MatchStaticInfoEntity;
import com.garneto.app1.baselib.repository.StaticInfoRepository;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.score.R;

/**
 * 比分列表事件刻度
 */

public class ScoreListEventLayout extends SkinCompatLinearLayout {
    private ScoreListEventView scoreListEventView;
    private ImageView hostLogo;
    private ImageView awayLogo;
    private String hostLogoUrl;
    private String awayLogoUrl;
    /**
     * The match the view now shows, so a database answer for a match shown earlier is dropped.
     */
    private volatile long matchId;

    public ScoreListEventLayout(Context context) {
        super(context);
        init();
    }

    public ScoreListEventLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScoreListEventLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.k_db, this);
        hostLogo = view.findViewById(R.id.hostLogo);
        awayLogo = view.findViewById(R.id.awayLogo);
        scoreListEventView = view.findViewById(R.id.scoreListEventView);
    }

    /**
     * The fields are written before the query starts so the callback compares against the newest
     * binding. The database is consulted only when both URLs are empty; if just one is empty, both
     * are still loaded directly, so the loader's placeholder handles the missing one.
     */
    public void setScoreEvent(String hostLogoUrl, String awayLogoUrl, long matchId, long ctPlayed, MatchEventBean events) {
        this.hostLogoUrl = hostLogoUrl;
        this.awayLogoUrl = awayLogoUrl;
        this.matchId = matchId;
        scoreListEventView.setScoreEvent(ctPlayed, events);
        if (TextUtils.isEmpty(hostLogoUrl) && TextUtils.isEmpty(awayLogoUrl)) {
            //队徽为空，从本地数据库获取

            StaticInfoRepository.queryStaticInfo(matchId, new DatabaseManager.DatabaseCallback<MatchStaticInfoEntity>() {
                @Override
                public void onSuccess(@Nullable MatchStaticInfoEntity result) {
                    // A null result, or one for a match the view no longer shows, leaves the logo
                    // views unchanged.
                    if (result != null && matchId == ScoreListEventLayout.this.matchId) {
                        ScoreListEventLayout.this.hostLogoUrl = result.hostTeamLogo;
                        ScoreListEventLayout.this.awayLogoUrl = result.guestTeamLogo;

                        ImgLoadUtil.loadImageWithMipmapPlaceholder(ScoreListEventLayout.this.getContext(),
                                ScoreListEventLayout.this.hostLogoUrl, ScoreListEventLayout.this.hostLogo);
                        ImgLoadUtil.loadImageWithMipmapPlaceholder(ScoreListEventLayout.this.getContext(),
                                ScoreListEventLayout.this.awayLogoUrl, ScoreListEventLayout.this.awayLogo);
                    }
                }

                // A failed lookup is ignored, so the logo views keep whatever they showed before.
                @Override
                public void onError(Exception e) {

                }
            });
        } else {
            ImgLoadUtil.loadImageWithMipmapPlaceholder(getContext(), this.hostLogoUrl, hostLogo);
            ImgLoadUtil.loadImageWithMipmapPlaceholder(getContext(), this.awayLogoUrl, awayLogo);
        }
    }
}

/*
 * Shows a lineup share image dialog for the given share data, using the Activity passed at
 * construction, or shows a message when there is no data.
 */
package com.garneto.app1.score.ui.detail.fragment;

import android.app.Activity;

import com.ralnoria.util.ToastUtils;
import com.garneto.app1.baselib.api.data.FootballBattleArrayShareData;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.detail.dialog.FootballBattleArrayImgShowDialog2;

public class FootballBattleArrayShareManager {
    private Activity context;

    public FootballBattleArrayShareManager(Activity context) {
        this.context = context;
    }

    public void share(FootballBattleArrayShareData shareParam) {
        // Null data ends here with a message and no dialog.
        if (shareParam == null) {
            ToastUtils.show(AppUtils.getString2(R.string.b_w));
            return;
        }
        new FootballBattleArrayImgShowDialog2(context, shareParam).show();
    }
}

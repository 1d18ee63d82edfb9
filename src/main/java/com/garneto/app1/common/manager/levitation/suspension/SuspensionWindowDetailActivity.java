/*
 * Lists the stored suspension entries sorted by sortOrder, each row with a cover or letter avatar,
 * a title and a delete button. Tapping a row routes by entry type to a match, news, topic or
 * match-detail screen and then finishes. Tapping delete removes the entry through
 * SuspensionManager, animates the row away and finishes once nothing is left. The static open flag
 * is true from initData until onDestroy, which keeps SuspensionWindow from showing; onDestroy
 * clears it and asks the ball to show again.
 */
package com.garneto.app1.common.manager.levitation.suspension;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.utils.HeaderDrawingUtils;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.widget.STCircleImageView;
import com.garneto.app1.utils.DpUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SuspensionWindowDetailActivity extends SystemBarActivity {
    /**
     * Rebuilt by every initData call; its indices match llContainer's children at the moment they
     * were built.
     */
    List<SuspensionData> datas = new LinkedList<>();
    /**
     * Static so that SuspensionWindow can read it without holding a reference to this activity.
     */
    public static boolean open;
    private LinearLayout sbody;
    private LinearLayout llContainer;

    private void goDetail(SuspensionData suspensionData) {
        // Type mapping: 1 gives 2, 3 gives 3, and 2 keeps the default 5. Any other value of 3 or
        // less, such as 0, gives 1.
        int matchType = 5;
        if (suspensionData.getType() <= 3) {
            if (suspensionData.getType() == 1) {
                matchType = 2;
            } else if (suspensionData.getType() == 3) {
                matchType = 3;
            } else if (suspensionData.getType() != 2) {
                matchType = 1;
            }
            try {
                // The id must parse as an int; a non-numeric id throws, nothing opens, and
                // finish() still runs below.
                RouterIntent.openMatchActivity(this, Integer.parseInt(suspensionData.id), matchType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (suspensionData.getType() == 4) {
            String path;
            int Version = Build.VERSION.SDK_INT;
            // The news route depends on the SDK level, with a separate screen for Lollipop and
            // below.
            if (Version > Build.VERSION_CODES.LOLLIPOP) {
                path = "/INFORMATION/NewsTextDetailActivity";
            } else {
                path = "/INFORMATION/NewsTextDetailActivityLollipop";
            }
            ARouter.getInstance().build(path).withString("NEWS_ID", suspensionData.id)
                    .withBoolean("NEWS_TYPE", true).withString("IS_REVIEW", "2").navigation(this, 0);
        } else if (suspensionData.getType() == 5) {
            ARouter.getInstance().build("/INFORMATION/TopicDetailActivity").withString("topicId", suspensionData.id)
                    .withBoolean("isToFirst", true).navigation(this);
        } else if (suspensionData.getType() > 5) {
            // Types above 5 also pass the entry's extra value.
            RouterIntent.openMatchDetail(this, suspensionData.id, suspensionData.extra);
        }
        // Runs for every type, including the cases where nothing was opened.
        finish();
    }

    private void remove(RemoveBean bean) {
        try {
            // Finds the entry by id; removeData persists the change and posts the bus event that
            // makes SuspensionWindow redraw or hide.
            if (datas.size() > 0) {
                SuspensionData suspensionData = null;
                if (datas != null) {
                    for (SuspensionData item : datas) {
                        if (item.id.equals(bean.dataId)) {
                            suspensionData = item;
                        }
                    }
                }
                if (null != suspensionData) {
                    SuspensionManager.getInstance().removeData(suspensionData.id);
                    datas.remove(suspensionData);
                }
            }
            // position is the index from build time. Removed rows are only set to GONE, never
            // detached, so later indices still point at the right child.
            View itemView = llContainer.getChildAt(bean.position);
            Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.pop_hide_right);// 动画
            operatingAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Hidden only after the animation ends, so the slide-out stays visible.
                    itemView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            itemView.startAnimation(operatingAnim);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds no NEW_TASK flag, unlike SuspensionWindow.openDetail, so callers need to pass an
     * Activity context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SuspensionWindowDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvent () {
        // Consumes any touch that reaches sbody itself and closes the screen; row and delete
        // clicks are handled by their own listeners.
        sbody.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                finish();
                return true;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.k_w;
    }

    @Override
    protected void initData() {
        // Set before the list is built so the ball stays hidden while this screen is open.
        open = true;
        datas.clear();
        // 获取数据
        for (Map.Entry<String, SuspensionData> entry : SuspensionManager.getInstance().getDataMap().entrySet()) {
            datas.add(entry.getValue());
        }

        // 按排序值升序排列
        Collections.sort(datas, new Comparator<SuspensionData>() {
                    @Override
                    public int compare(SuspensionData o1, SuspensionData o2) {
                        // Sorts ascending by sortOrder: the sign of the difference decides the
                        // order, e.g. 5 - 9 = -4 puts 5 first.
                        return (int) (o1.sortOrder - o2.sortOrder);
                    }
                }
        );

        // With no entries, sbody is hidden.
        if (datas.size() > 0) {
            sbody.setVisibility(View.VISIBLE);
        } else {
            sbody.setVisibility(View.GONE);
        }

        // Clearing first stops onNewIntent from adding the rows a second time.
        llContainer.removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            SuspensionData item = datas.get(i);
            ViewGroup itemView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.h_a, null);
            STCircleImageView circleImageView = itemView.findViewById(R.id.ivCover);
            // Avatar choice: type 4 with a non-blank title gets a letter bitmap; type 4 with a
            // blank title and types 2, 3 and 5 use the Enm placeholder loader. Type 1, values
            // below 1 and values above 5 use the K65 loader.
            if (item.getType() == 4) {
                if (!TextUtils.isEmpty(item.getTitle().trim())) {
                    circleImageView.setImageBitmap(HeaderDrawingUtils.createTextHeader(item.getTitle().trim().substring(0, 1), 1));
                } else {
                    ImgLoadUtil.loadImageWithPlaceholderEnm(this, datas.get(i).getCover(), circleImageView);
                }
            } else if (item.getType() == 5) {
                ImgLoadUtil.loadImageWithPlaceholderEnm(this, datas.get(i).getCover(), circleImageView);
            } else if (item.getType() > 1 && item.getType() < 6) {
                ImgLoadUtil.loadImageWithPlaceholderEnm(this, datas.get(i).getCover(), circleImageView);
            } else {
                ImgLoadUtil.loadImageWithPlaceholderK65(this, datas.get(i).getCover(), circleImageView);
            }
            ((TextView)itemView.findViewById(R.id.tvTitle)).setText(item.getTitle());
            ImageView ivDel = itemView.findViewById(R.id.ivDel);
            // The tag carries the row index and id; clicks go to this activity's listener and then
            // to processClick.
            ivDel.setTag(new RemoveBean(i, item.id));
            ivDel.setOnClickListener(this);

            itemView.findViewById(R.id.llSuspensionRoot).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goDetail(item);
                }
            });
            llContainer.addView(itemView);

            // The margin is set after addView because a view inflated with a null parent has no
            // LinearLayout params until it is added; the first row gets no top gap.
            if (i > 0) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemView.getLayoutParams();
                params.topMargin = DpUtil.dip2px(16f);
            }
        }
    }

    @Override
    protected void initView() {
        // bindEvent and initData use these fields, so they must be found first.
        sbody = findViewById(R.id.sbody);
        llContainer = findViewById(R.id.llContainer);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is cleared before showWindow, otherwise showWindow would return early.
        open = false;
        SuspensionWindow.getInstance().showWindow();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reopening the screen through a new intent rebuilds the list from the current data.
        initData();
    }

    @Override
    protected void processClick(View view) {
        super.processClick(view);
        Object tag = view.getTag();
        // Only delete buttons carry a RemoveBean tag, so other clicks are ignored here.
        if (view.getId() == R.id.ivDel && tag != null) {
            remove((RemoveBean) tag);
            // Closes the screen once the last entry is deleted.
            if (datas.size() == 0) {
                finish();
            }
        }
    }

    /**
     * Pairs a row index with an entry id for the delete button's tag.
     */
    static class RemoveBean {
        int position;
        String dataId;

        public RemoveBean(int position, String dataId) {
            this.position = position;
            this.dataId = dataId;
        }
    }
}

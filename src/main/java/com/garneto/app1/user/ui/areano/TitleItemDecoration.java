/*
 * Draws grouped section headers over a RecyclerView whose rows come from a list of UserAreaCode
 * entries, where a group is a run of consecutive entries with equal getText(). getItemOffsets
 * reserves a title-height gap above the first row of each group. onDraw paints a header band with
 * the group text into that gap. onDrawOver paints a header pinned to the top of the list for the
 * first visible row, and pushes it up as the next group's header arrives. All three read the same
 * list, so the adapter and mDatas must index the same items in the same order.
 */
package com.garneto.app1.user.ui.areano;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garneto.app1.user.ui.areacode.UserAreaCode;

import java.util.List;

public class TitleItemDecoration extends RecyclerView.ItemDecoration{
        /**
         * Both colors are static, so the setters below change them for every instance, not just
         * the one they are called on.
         */
        private static int COLOR_TITLE_BG = Color.parseColor("#FFDFDFDF");
        private static int COLOR_TITLE_FONT = Color.parseColor("#FF999999");
        /**
         * Also static; after the constructor it only seeds the paint's text size, and
         * setTitleFontSize bypasses it.
         */
        private static int mTitleFontSize;
        private Paint mPaint;
        private int mTitleHeight;
        private List<UserAreaCode> mDatas;
        private Rect mBounds;
        private LayoutInflater mInflater;

        public TitleItemDecoration(Context context, List<UserAreaCode> datas) {
            super();
            mDatas = datas;
            mPaint = new Paint();
            mBounds = new Rect();
            // Converts 30dp and 16sp to pixels for the current display; at density 3 the header is
            // 90px tall.
            mTitleHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
            mTitleFontSize = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics());
            mPaint.setTextSize(mTitleFontSize);
            mPaint.setAntiAlias(true);
            mInflater = LayoutInflater.from(context);
        }

        @Override//留出Item的位置
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            //获取view 在adapter中的位置。
            int pos = ((RecyclerView.LayoutParams)view.getLayoutParams()).getViewLayoutPosition();
            // Positions outside the list get no offset, so those rows stay flush.
            if (mDatas == null || mDatas.isEmpty() || pos > mDatas.size() - 1||pos <= -1|| pos < 0) {
                return;
            }
            if (pos == 0) {
                outRect.set(0, mTitleHeight, 0, 0);
            } else if (mDatas.get(pos).getText() != null && !mDatas.get(pos).getText().equals(mDatas.get(pos - 1).getText())) {
                outRect.set(0, mTitleHeight, 0, 0);
            }  else {
                // Rows inside a group get no gap.
                outRect.set(0, 0, 0, 0);
            }
        }

        @Override//ItemView绘制之前
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
            //画title区域对应的矩形
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();

            int count = parent.getChildCount();
            for (int i = 0; i <count; i++) {
                View view = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
                //查看这个Item在Adapter中的position
                int position = params.getViewLayoutPosition();
                // An out-of-range child ends the whole pass with return, so later children in this
                // frame get no header either.
                if (mDatas == null || mDatas.isEmpty() || position > mDatas.size() - 1) {
                    return;
                }
                // Skips children with no layout position (-1).
                if(position > -1){
                    if (position == 0) {
                        drawTitleArea(c, left, right, view, params, position);
                    } else if (mDatas.get(position).getText() != null && !mDatas.get(position).getText().equals(mDatas.get(position - 1).getText())) {
                        drawTitleArea(c, left, right, view, params, position);
                    }
                }
            }
        }

        @Override//ItemView都被绘制之后
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // Requires a LinearLayoutManager; any other layout manager fails this cast.
            int position = ((LinearLayoutManager)parent.getLayoutManager()).findFirstVisibleItemPosition();
            if (mDatas == null || mDatas.isEmpty() || position < 0 || position > mDatas.size() - 1) {
                return;
            }

            String tag = mDatas.get(position).getText();
            // If the first visible position has no bound holder, nothing is pinned this frame.
            RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(position);
            if (holder == null) {
                return;
            }
            View child = holder.itemView;
            boolean flag = false;
            if ((position + 1) < mDatas.size()) {
                // When the next row belongs to another group and this row's bottom has scrolled
                // above the header height, the pinned header shifts up by the difference. With a
                // 90px header, a top of -40 and a height of 100 give a bottom of 60, so the canvas
                // moves by 60 - 90 = -30 and the next group's header appears to push this one out.
                if (tag != null && !tag.equals(mDatas.get(position + 1).getText()) &&
                    (child.getHeight() + child.getTop()) < mTitleHeight) {//top悬浮推顶
                    // The save is paired with the restore below only when the canvas was
                    // translated.
                    c.save();//保存画布
                    flag = true;
                    c.translate(0, child.getHeight() + child.getTop() - mTitleHeight);
                }
            }
            mPaint.setColor(COLOR_TITLE_BG);
            c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + mTitleHeight, mPaint);
            mPaint.setColor(COLOR_TITLE_FONT);
            mPaint.getTextBounds(tag, 0, tag.length(), mBounds);
            // The baseline is the header bottom minus half the spare height. With a 90px header
            // and 40px-tall text it sits 90 - (45 - 20) = 65px below the top padding, which
            // centers the text vertically.
            c.drawText(tag, child.getPaddingLeft(), parent.getPaddingTop() + mTitleHeight - (mTitleHeight / 2 - mBounds.height() / 2), mPaint);
            if (flag) {
                c.restore();//恢复画布到之前保存的状态
            }

        }

        private void drawTitleArea(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params, int position) {
            mPaint.setColor(COLOR_TITLE_BG);
            // The band sits directly above the child's top margin, filling the gap that
            // getItemOffsets added.
            c.drawRect(left, child.getTop() - params.topMargin - mTitleHeight, right, child.getTop() - params.topMargin, mPaint);
            mPaint.setColor(COLOR_TITLE_FONT);
            mPaint.getTextBounds(mDatas.get(position).getText(), 0, mDatas.get(position).getText().length(), mBounds);
            c.drawText(mDatas.get(position).getText(), child.getPaddingLeft(), child.getTop() - params.topMargin - (mTitleHeight / 2 - mBounds.height() / 2), mPaint);
        }

        public TitleItemDecoration setColorTitleBg(int colorTitleBg) {
            this.COLOR_TITLE_BG = colorTitleBg;
            return this;
        }

        public TitleItemDecoration setColorTitleFont(int colorTitleFont) {
            this.COLOR_TITLE_FONT = colorTitleFont;
            return this;
        }

        public TitleItemDecoration setTitleFontSize(int titleFontSize) {
            // Sets the paint directly; mTitleFontSize keeps its old value.
            this.mPaint.setTextSize(titleFontSize);
            return this;
        }

        public TitleItemDecoration setmDatas(List<UserAreaCode> mDatas) {
            this.mDatas = mDatas;
            return this;
        }

        /**
         * Takes pixels, not dp, and applies from the next layout and draw pass.
         */
        public TitleItemDecoration setmTitleHeight(int titleHeight) {
            this.mTitleHeight = titleHeight;
            return this;
        }
    }

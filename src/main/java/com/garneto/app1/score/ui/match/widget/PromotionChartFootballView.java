/*
 * Draws a football knockout bracket as a custom Android view with a fixed measured size. setList
 * takes a flat list of matches linked by parent id, links the root and its two-child descendants
 * into a top/bottom tree, and gathers the matches whose round order equals the given maximum,
 * sorted by line order, as the leftmost column. onDraw groups that column by shared parent and
 * draws each pair as two stacked boxes. It then pairs the returned connector nodes into at most
 * seven further columns; a single remaining node is drawn as the last box, with a marker beside
 * its winning row. Each box holds two 32 dp team rows, and team icons come from a cache that Glide
 * fills, with the view redrawn as each image arrives.
 */
package com.garneto.app1.score.ui.match.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.api.data.FootballPromotionEntity;
import com.garneto.app1.baselib.api.data.FootballPromotionNextNode;
import com.garneto.app1.score.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Layout is in dp. Every box is itemWidth (169 dp) wide and 64 dp tall, and each later column
 * starts 5 dp of connector plus 6 dp of lead-in past the previous box. Starting at x = 13 dp, the
 * second column's box begins at 13 + 169 + 5 + 6 = 193 dp, so columns are 180 dp apart.
 */
public class PromotionChartFootballView extends View {
    /**
     * The view keeps the caller's list reference rather than a copy, and every lookup method scans
     * it linearly.
     */
    private List<FootballPromotionEntity> list;
    /**
     * Root of the top/bottom tree built in setList; only getRootNode exposes it, and onDraw lays
     * out from round1list instead.
     */
    private FootballPromotionEntity rootNode;
    /**
     * First drawn column (roundOrder equal to maxRoundOrder) sorted by lineOrder; onDraw consumes
     * a copy, so this list stays intact across draws.
     */
    private CopyOnWriteArrayList<FootballPromotionEntity> round1list = new CopyOnWriteArrayList<>();
    /**
     * Round order of the first column; onDraw counts down from it for each later column, and
     * drawRound2's gap table is keyed on it, with only 3 to 7 giving non-zero gaps.
     */
    private int maxRoundOrder = 0;
    private Paint paintImage = new Paint();
    /**
     * Row fills: winColor for the winning team's half of a box, normalColor otherwise; both are
     * read from skin resources only once, in init.
     */
    private int normalColor;
    private int winColor;

    /**
     * Size onMeasure always reports; defaults to 400 x 600 dp in init and is replaced through
     * setCustom.
     */
    private int customWidth = 0;
    private int customHeight = 0;
    /**
     * Icons keyed by the logo string, filled asynchronously by loadIcon; nothing removes entries.
     */
    private Map<String, Bitmap> iconMap = new HashMap<>();
    private Bitmap defaultIcon = null;
    /**
     * Box width in px, set to 169 dp by setList, which equals the last score column's start (146
     * dp) plus its 23 dp width; stays 0 until setList gets past the root check.
     */
    private int itemWidth = 0;

    private boolean showMoreData = true;

    /**
     * Every constructor ends in init, so colors, default size and default icon are ready before
     * the first measure.
     */
    public PromotionChartFootballView(Context context) {
        super(context);
        init();
    }

    public PromotionChartFootballView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PromotionChartFootballView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public PromotionChartFootballView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Returns the one entity whose parent is parentId with its subtree linked, or null when none
     * or several match; for parentId 0 the search stops at the first hit, so the first root-level
     * entity in list order wins.
     */
    public FootballPromotionEntity buildTree(int parentId) {
        List<FootballPromotionEntity> l = findByParentId(parentId);
        FootballPromotionEntity root = null;
        if (l != null && l.size() == 1) {
            root = l.get(0);
            findChildren(root);
        }
        return root;
    }

    /**
     * 根据parentId查找
     */
    public List<FootballPromotionEntity> findByParentId(int parentId) {
        // Collects matches in list order and never returns null. A parent id of 0 marks the root,
        // so the scan stops at the first such entity and the result holds at most one element.
        // Needs list to have been set by setList.
        List<FootballPromotionEntity> l = new ArrayList<>();
        for (FootballPromotionEntity entity : list) {
            if (entity.getParentId() != parentId) {
                continue;
            }
            l.add(entity);
            if (parentId == 0) {
                break;
            }
        }
        return l;
    }

    /**
     * 根据id主键查找
     */
    public FootballPromotionEntity findPromotionEntity(int id) {
        // First entity in list order with this id, or null; the drawing methods use it to step
        // from a match to its parent.
        for (FootballPromotionEntity entity : list) {
            if (entity.getId() != id) {
                continue;
            }
            return entity;
        }
        return null;
    }

    /**
     * 根据id主键，以及比赛顺序查找
     *
     * @param lineOrder 比赛顺序
     */
    public FootballPromotionEntity findPromotionEntity(int id, int lineOrder) {
        // Both id and lineOrder must match; returns null when no entity matches both.
        for (FootballPromotionEntity entity : list) {
            if (entity.getId() != id) {
                continue;
            }
            if (entity.getLineOrder() != lineOrder) {
                continue;
            }
            return entity;
        }
        return null;
    }

    /**
     * 根据parentId递归下一层
     */
    public void findChildren(FootballPromotionEntity entity) {
        // Links top and bottom only when exactly two children exist, with the lower lineOrder on
        // top; on a tie the second child in list order becomes top. Zero, one, or three or more
        // children leave the node as a leaf and end the recursion there.
        List<FootballPromotionEntity> l = findByParentId(entity.getId());
        if (l != null && l.size() == 2) {
            FootballPromotionEntity e1 = l.get(0);
            FootballPromotionEntity e2 = l.get(1);
            if (e1.getLineOrder() < e2.getLineOrder()) {
                entity.top = e1;
                entity.bottom = e2;
            } else {
                entity.top = e2;
                entity.bottom = e1;
            }
            findChildren(entity.top);
            findChildren(entity.bottom);
        }
    }

    /**
     * 获取根节点
     */
    public FootballPromotionEntity getRootNode() {
        return rootNode;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are ignored, so the caller must size the view with setCustom
        // to fit the number of columns and groups.
        setMeasuredDimension(customWidth, customHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until setList has collected a first column.
        if (round1list != null && round1list.size() > 0) {
            // Groups are removed from this copy as they are drawn, which leaves round1list whole
            // for the next onDraw.
            CopyOnWriteArrayList<FootballPromotionEntity> round1listClone = new CopyOnWriteArrayList<>();
            round1listClone.clear();
            round1listClone.addAll(round1list);
            int index = 0;
            CopyOnWriteArrayList<FootballPromotionNextNode> currentRound = new CopyOnWriteArrayList<>();
            // A CopyOnWriteArrayList iterator walks a snapshot, so entities removed below are
            // still visited; the contains check skips those already drawn as part of an earlier
            // pair.
            for (FootballPromotionEntity entity : round1listClone) {
                if (round1listClone.size() <= 0) {
                    break;
                }
                if (!round1listClone.contains(entity)) {
                    continue;
                }
                // Siblings are searched in the whole list, not just the first column, and include
                // the entity itself; drawRound1 reads only the first two.
                List<FootballPromotionEntity> teams = findByParentId(entity.getParentId());
                int x = dp2px(getContext(), 13);
                // Groups are stacked 156 dp apart (72 + 84) below a 13 dp margin; index 2 gives 13
                // + 144 + 168 = 325 dp. A group is 136 dp tall, leaving 20 dp between groups.
                int y = dp2px(getContext(), 13 + index * 72 + 84 * index);
                if (teams != null && teams.size() >= 2) {
                    FootballPromotionNextNode node = drawRound1(canvas, x, y, teams);
                    if (node != null) {
                        currentRound.add(node);
                    }
                }
                // Removing the whole sibling group keeps the partner from being drawn again; the
                // index advances even when fewer than two siblings were found, which leaves an
                // empty slot.
                round1listClone.removeAll(teams);
                index++;
            }
            // Each later column's round order is one below the previous one; it is decremented
            // before every pass and only feeds the gap table in drawRound2.
            int maxRoundOrderNew = maxRoundOrder;
            maxRoundOrderNew--;
            CopyOnWriteArrayList<FootballPromotionNextNode> nextRound = new CopyOnWriteArrayList<>();
            // Nodes are paired two at a time in draw order, so with an odd count the last node has
            // no partner and is dropped from later columns. This first pass has no single-node
            // branch, so a lone first-column node never reaches drawRoundEnd.
            for (int i = 0; i < currentRound.size(); i += 2) {
                if (i < currentRound.size() && i + 1 < currentRound.size()) {
                    FootballPromotionNextNode child = currentRound.get(i);
                    FootballPromotionNextNode nextNode = currentRound.get(i + 1);

                    FootballPromotionNextNode nextEntity = drawRound2(canvas, child.startX, child.startY, child, nextNode, maxRoundOrderNew);
                    if (nextEntity != null) {
                        nextRound.add(nextEntity);
                    }
                }
            }

            // Each following block repeats one column. Two or more nodes are paired again, exactly
            // one is drawn as the final box, and none leaves the block idle. After the final box
            // nextRound stays empty, so the remaining blocks do nothing.
            maxRoundOrderNew--;
            currentRound = nextRound;
            nextRound = new CopyOnWriteArrayList<>();
            if (currentRound.size() > 1) {
                for (int i = 0; i < currentRound.size(); i += 2) {
                    if (i < currentRound.size() && i + 1 < currentRound.size()) {
                        FootballPromotionNextNode child = currentRound.get(i);
                        FootballPromotionNextNode nextNode = currentRound.get(i + 1);

                        FootballPromotionNextNode nextEntity = drawRound2(canvas, child.startX, child.startY, child, nextNode, maxRoundOrderNew);
                        if (nextEntity != null) {
                            nextRound.add(nextEntity);
                        }
                    }
                }
            } else {
                if (currentRound.size() == 1) {
                    FootballPromotionNextNode child = currentRound.get(0);
                    drawRoundEnd(canvas, child.startX, child.startY, child, maxRoundOrderNew);
                }
            }

            maxRoundOrderNew--;
            currentRound = nextRound;
            nextRound = new CopyOnWriteArrayList<>();
            if (currentRound.size() > 1) {
                for (int i = 0; i < currentRound.size(); i += 2) {
                    if (i < currentRound.size() && i + 1 < currentRound.size()) {
                        FootballPromotionNextNode child = currentRound.get(i);
                        FootballPromotionNextNode nextNode = currentRound.get(i + 1);

                        FootballPromotionNextNode nextEntity = drawRound2(canvas, child.startX, child.startY, child, nextNode, maxRoundOrderNew);
                        if (nextEntity != null) {
                            nextRound.add(nextEntity);
                        }
                    }
                }
            } else {
                if (currentRound.size() == 1) {
                    FootballPromotionNextNode child = currentRound.get(0);
                    drawRoundEnd(canvas, child.startX, child.startY, child, maxRoundOrderNew);
                }
            }

            maxRoundOrderNew--;
            currentRound = nextRound;
            nextRound = new CopyOnWriteArrayList<>();
            if (currentRound.size() > 1) {
                for (int i = 0; i < currentRound.size(); i += 2) {
                    if (i < currentRound.size() && i + 1 < currentRound.size()) {
                        FootballPromotionNextNode child = currentRound.get(i);
                        FootballPromotionNextNode nextNode = currentRound.get(i + 1);

                        FootballPromotionNextNode nextEntity = drawRound2(canvas, child.startX, child.startY, child, nextNode, maxRoundOrderNew);
                        if (nextEntity != null) {
                            nextRound.add(nextEntity);
                        }
                    }
                }
            } else {
                if (currentRound.size() == 1) {
                    FootballPromotionNextNode child = currentRound.get(0);
                    drawRoundEnd(canvas, child.startX, child.startY, child, maxRoundOrderNew);
                }
            }
            maxRoundOrderNew--;
            currentRound = nextRound;
            nextRound = new CopyOnWriteArrayList<>();
            if (currentRound.size() > 1) {
                for (int i = 0; i < currentRound.size(); i += 2) {
                    if (i < currentRound.size() && i + 1 < currentRound.size()) {
                        FootballPromotionNextNode child = currentRound.get(i);
                        FootballPromotionNextNode nextNode = currentRound.get(i + 1);

                        FootballPromotionNextNode nextEntity = drawRound2(canvas, child.startX, child.startY, child, nextNode, maxRoundOrderNew);
                        if (nextEntity != null) {
                            nextRound.add(nextEntity);
                        }
                    }
                }
            } else {
                if (currentRound.size() == 1) {
                    FootballPromotionNextNode child = currentRound.get(0);
                    drawRoundEnd(canvas, child.startX, child.startY, child, maxRoundOrderNew);
                }
            }
            maxRoundOrderNew--;
            currentRound = nextRound;
            nextRound = new CopyOnWriteArrayList<>();
            if (currentRound.size() > 1) {
                for (int i = 0; i < currentRound.size(); i += 2) {
                    if (i < currentRound.size() && i + 1 < currentRound.size()) {
                        FootballPromotionNextNode child = currentRound.get(i);
                        FootballPromotionNextNode nextNode = currentRound.get(i + 1);

                        FootballPromotionNextNode nextEntity = drawRound2(canvas, child.startX, child.startY, child, nextNode, maxRoundOrderNew);
                        if (nextEntity != null) {
                            nextRound.add(nextEntity);
                        }
                    }
                }
            } else {
                if (currentRound.size() == 1) {
                    FootballPromotionNextNode child = currentRound.get(0);
                    drawRoundEnd(canvas, child.startX, child.startY, child, maxRoundOrderNew);
                }
            }
            // Last pass; nodes still left in nextRound after it are not drawn, and no final box
            // appears.
            maxRoundOrderNew--;
            currentRound = nextRound;
            nextRound = new CopyOnWriteArrayList<>();
            if (currentRound.size() > 1) {
                for (int i = 0; i < currentRound.size(); i += 2) {
                    if (i < currentRound.size() && i + 1 < currentRound.size()) {
                        FootballPromotionNextNode child = currentRound.get(i);
                        FootballPromotionNextNode nextNode = currentRound.get(i + 1);

                        FootballPromotionNextNode nextEntity = drawRound2(canvas, child.startX, child.startY, child, nextNode, maxRoundOrderNew);
                        if (nextEntity != null) {
                            nextRound.add(nextEntity);
                        }
                    }
                }
            } else {
                if (currentRound.size() == 1) {
                    FootballPromotionNextNode child = currentRound.get(0);
                    drawRoundEnd(canvas, child.startX, child.startY, child, maxRoundOrderNew);
                }
            }
        }
    }

    /**
     * Draws one pair in a later column, the child box at (x, y) with its partner below it, plus
     * the connector between them. Returns the child's parent match, positioned for the next
     * column, or null when no entity has the child's parent id. Colors and text come from each
     * node's entity.
     */
    private FootballPromotionNextNode drawRound2(Canvas canvas, int x, int y,
                                                 FootballPromotionNextNode child,
                                                 FootballPromotionNextNode nextNode, int roundOrderNew) {

        Paint lpaint = new Paint();
        lpaint.setAntiAlias(true);
        lpaint.setColor(SkinCompatResources.getColor(getContext(), R.color.skin_bfc5d1_1affffff));
        lpaint.setStyle(Paint.Style.STROKE);
        lpaint.setStrokeWidth(dp2px(getContext(), 1));

        int offsetX = dp2px(getContext(), 6);
        // A 6 dp lead-in meets the previous column's connector at the box midline (y + 32 dp); x
        // then moves past it, so the box itself starts 6 dp further right.
        canvas.drawLine(x, y + dp2px(getContext(), 32), x + offsetX, y + dp2px(getContext(), 32), lpaint);
        x += offsetX;
        int tLineWidth = dp2px(getContext(), 0.5f);


        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setStrokeWidth(tLineWidth);
        Path lPath;
        int rightWidgetWidth = dp2px(getContext(), 5);
        int rightBottomOffset = 0;

        // The halves are filled separately so that only the winning team's half gets winColor
        // (winner 1 is the top row, 2 the bottom); the outline and dividers are stroked over them
        // afterward.
        lPath = PromotionChartUtils.roundedRectTop(x, y, x + itemWidth, y + dp2px(getContext(), 32), dp2px(getContext(), 4), dp2px(getContext(), 4), true);
        p.setStyle(Paint.Style.FILL);
        if (child.promotionEntity.getWinner() == 1) {
            p.setColor(winColor);
        } else {
            p.setColor(normalColor);
        }
        canvas.drawPath(lPath, p);

        lPath = PromotionChartUtils.roundedRectBottom(x, y + dp2px(getContext(), 32), x + itemWidth, y + dp2px(getContext(), 64), dp2px(getContext(), 4), dp2px(getContext(), 4), true);
        p.setStyle(Paint.Style.FILL);
        if (child.promotionEntity.getWinner() == 2) {
            p.setColor(winColor);
        } else {
            p.setColor(normalColor);
        }
        canvas.drawPath(lPath, p);

        p.setStyle(Paint.Style.STROKE);
        p.setColor(SkinCompatResources.getColor(getContext(), R.color.skin_bfc5d1_1affffff));
        canvas.drawRoundRect(new RectF(x, y, x + itemWidth, y + dp2px(getContext(), 64)), dp2px(getContext(), 4), dp2px(getContext(), 4), p);
        lpaint.setStrokeWidth(dp2px(getContext(), 0.5f));
        lpaint.setColor(SkinCompatResources.getColor(getContext(), com.garneto.app1.score.R.color.skin_EEEEEE_0AFFFFFF));
        // The divider at 98 dp separates the name area from the score columns that fillItemContent
        // places at 98, 122 and 146 dp.
        canvas.drawLine(x + dp2px(getContext(), 98), y, x + dp2px(getContext(), 98), y + dp2px(getContext(), 64), lpaint);
        canvas.drawLine(x, y + dp2px(getContext(), 32), x + itemWidth, y + dp2px(getContext(), 32), lpaint);

        if (child.promotionEntity != null) {
            fillItemContent(canvas, x, y, child.promotionEntity.getTeam1Logo(), child.promotionEntity.getTeam1Name(), child.promotionEntity.getTeam1BoScore(), Integer.valueOf(child.promotionEntity.getTeam1Score()), child.promotionEntity.getPromotionMode(), child.promotionEntity.getWinner() == 1);
            fillItemContent(canvas, x, y + dp2px(getContext(), 32), child.promotionEntity.getTeam2Logo(), child.promotionEntity.getTeam2Name(), child.promotionEntity.getTeam2BoScore(), Integer.valueOf(child.promotionEntity.getTeam2Score()), child.promotionEntity.getPromotionMode(), child.promotionEntity.getWinner() == 2);
        }
        int rx;
        int ry;
        rx = x + itemWidth;
        ry = y + dp2px(getContext(), 32);

        // vertical gap (dp) between the two boxes, depending on the round
        if (maxRoundOrder == 7) {
            if (roundOrderNew == 6) {
                rightBottomOffset = 92;
            } else if (roundOrderNew == 5) {
                rightBottomOffset = 248;
            } else if (roundOrderNew == 4) {
                rightBottomOffset = 560;
            } else if (roundOrderNew == 3) {
                rightBottomOffset = 1184;
            } else if (roundOrderNew == 2) {
                rightBottomOffset = 2432;
            }
        } else if (maxRoundOrder == 6) {
            if (roundOrderNew == 5) {
                rightBottomOffset = 92;
            } else if (roundOrderNew == 4) {
                rightBottomOffset = 248;
            } else if (roundOrderNew == 3) {
                rightBottomOffset = 560;
            } else if (roundOrderNew == 2) {
                rightBottomOffset = 1184;
            }
        } else if (maxRoundOrder == 5) {
            if (roundOrderNew == 4) {
                rightBottomOffset = 92;
            } else if (roundOrderNew == 3) {
                rightBottomOffset = 248;
            } else if (roundOrderNew == 2) {
                rightBottomOffset = 560;
            }
        } else if (maxRoundOrder == 4) {
            if (roundOrderNew == 3) {
                rightBottomOffset = 92;
            } else if (roundOrderNew == 2) {
                rightBottomOffset = 248;
            }
        } else if (maxRoundOrder == 3) {
            if (roundOrderNew == 2) {
                rightBottomOffset = 92;
            }
        }

        // Gaps follow previous × 2 + 64. First-column groups are 156 dp apart, so the next column
        // needs 156 − 64 = 92 dp, then 312 − 64 = 248, then 560, 1184 and 2432. The first pass
        // always receives maxRoundOrder − 1 and so gets 92; an unlisted combination leaves the gap
        // at 0, putting the partner directly under the child.
        int topNodeY = y + dp2px(getContext(), 64 + rightBottomOffset);

        lpaint.setStrokeWidth(dp2px(getContext(), 1));
        lpaint.setColor(SkinCompatResources.getColor(getContext(), R.color.skin_bfc5d1_1affffff));
        lpaint.setStyle(Paint.Style.STROKE);
        // The partner's lead-in runs from the unshifted x to 6 dp past the shifted x; the box fill
        // drawn next covers the part inside the box.
        canvas.drawLine(x - offsetX, topNodeY + dp2px(getContext(), 32), x + offsetX, topNodeY + dp2px(getContext(), 32), lpaint);
        lPath = PromotionChartUtils.roundedRectTop(x, topNodeY, x + itemWidth, topNodeY + dp2px(getContext(), 32), dp2px(getContext(), 4), dp2px(getContext(), 4), true);
        p.setStyle(Paint.Style.FILL);
        if (nextNode.promotionEntity.getWinner() == 1) {
            p.setColor(winColor);
        } else {
            p.setColor(normalColor);
        }
        canvas.drawPath(lPath, p);

        lPath = PromotionChartUtils.roundedRectBottom(x, topNodeY + dp2px(getContext(), 32), x + itemWidth, topNodeY + dp2px(getContext(), 64), dp2px(getContext(), 4), dp2px(getContext(), 4), true);
        p.setStyle(Paint.Style.FILL);
        if (nextNode.promotionEntity.getWinner() == 2) {
            p.setColor(winColor);
        } else {
            p.setColor(normalColor);
        }
        canvas.drawPath(lPath, p);

        p.setStyle(Paint.Style.STROKE);
        p.setColor(SkinCompatResources.getColor(getContext(), R.color.skin_bfc5d1_1affffff));
        canvas.drawRoundRect(new RectF(x, topNodeY, x + itemWidth, topNodeY + dp2px(getContext(), 64)), dp2px(getContext(), 4), dp2px(getContext(), 4), p);
        lpaint.setStrokeWidth(dp2px(getContext(), 0.5f));
        lpaint.setColor(SkinCompatResources.getColor(getContext(), R.color.skin_EEEEEE_0AFFFFFF));
        canvas.drawLine(x + dp2px(getContext(), 98), topNodeY, x + dp2px(getContext(), 98), topNodeY + dp2px(getContext(), 64), lpaint);
        canvas.drawLine(x, topNodeY + dp2px(getContext(), 32), x + itemWidth, topNodeY + dp2px(getContext(), 32), lpaint);

        if (nextNode.promotionEntity != null) {
            fillItemContent(canvas, x, topNodeY, nextNode.promotionEntity.getTeam1Logo(), nextNode.promotionEntity.getTeam1Name(), nextNode.promotionEntity.getTeam1BoScore(), Integer.valueOf(nextNode.promotionEntity.getTeam1Score()), nextNode.promotionEntity.getPromotionMode(), nextNode.promotionEntity.getWinner() == 1);
            fillItemContent(canvas, x, topNodeY + dp2px(getContext(), 32), nextNode.promotionEntity.getTeam2Logo(), nextNode.promotionEntity.getTeam2Name(), nextNode.promotionEntity.getTeam2BoScore(), Integer.valueOf(nextNode.promotionEntity.getTeam2Score()), nextNode.promotionEntity.getPromotionMode(), nextNode.promotionEntity.getWinner() == 2);
        }

        int rx2 = x + itemWidth;
        int ry2 = topNodeY + dp2px(getContext(), 32);

        p.setAntiAlias(true);
        p.setColor(SkinCompatResources.getColor(getContext(), com.garneto.app1.score.R.color.skin_EEEEEE_0AFFFFFF));
        p.setStyle(Paint.Style.STROKE);

        p.setStrokeWidth(dp2px(getContext(), 1));
        // Connector: 5 dp right from the child's midline, down to the partner's midline, then back
        // left, drawn in the lighter divider color.
        canvas.drawLine(rx, ry, rx + rightWidgetWidth, ry, p);
        canvas.drawLine(rx + rightWidgetWidth, ry, rx2 + rightWidgetWidth, ry2, p);
        canvas.drawLine(rx2 + rightWidgetWidth, ry2, rx2, ry2, p);

        FootballPromotionEntity entity = findPromotionEntity(child.promotionEntity.getParentId());
        if (entity != null) {
            // The parent box's top goes at the child's midline plus half the gap, which centers it
            // between the pair. With a 92 dp gap the child's midline is at 32 dp and the partner's
            // at 188, midway 110; the new top is 32 + 46 = 78, and its center is 78 + 32 = 110.
            return new FootballPromotionNextNode(entity, rx + rightWidgetWidth, ry + dp2px(getContext(), rightBottomOffset / 2));
        }
        return null;
    }

    /**
     * Draws the single final box at (x, y) with a marker bitmap beside its winning row; it returns
     * nothing, so the bracket ends here.
     */
    private void drawRoundEnd(Canvas canvas, int x, int y,
                              FootballPromotionNextNode child,
                              int roundOrderNew) {
        // The marker is decoded from resources on every draw and placed 20 dp left of x and 10 dp
        // into the winning 32 dp row (y + 10 for winner 1, y + 42 for winner 2); any other winner
        // value draws no marker.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.e_4q);
        if (child.promotionEntity.getWinner() == 1) {
            drawBitmap(canvas, bitmap, x - dp2px(getContext(), 20), y + dp2px(getContext(), 10));
        } else if (child.promotionEntity.getWinner() == 2) {
            drawBitmap(canvas, bitmap, x - dp2px(getContext(), 20), y + dp2px(getContext(), 42));
        }

        // Apart from the marker, the box drawing below matches the child box in drawRound2.
        int itemWidth = this.itemWidth;
        Paint lpaint = new Paint();
        lpaint.setAntiAlias(true);
        lpaint.setColor(SkinCompatResources.getColor(getContext(), R.color.skin_bfc5d1_1affffff));
        lpaint.setStyle(Paint.Style.STROKE);
        lpaint.setStrokeWidth(dp2px(getContext(), 1));

        int offsetX = dp2px(getContext(), 6);
        canvas.drawLine(x, y + dp2px(getContext(), 32), x + offsetX, y + dp2px(getContext(), 32), lpaint);
        x += offsetX;
        int tLineWidth = dp2px(getContext(), 0.5f);

        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setStrokeWidth(tLineWidth);
        Path lPath;

        lPath = PromotionChartUtils.roundedRectTop(x, y, x + itemWidth, y + dp2px(getContext(), 32), dp2px(getContext(), 4), dp2px(getContext(), 4), true);
        p.setStyle(Paint.Style.FILL);
        if (child.promotionEntity.getWinner() == 1) {
            p.setColor(winColor);
        } else {
            p.setColor(normalColor);
        }
        canvas.drawPath(lPath, p);

        lPath = PromotionChartUtils.roundedRectBottom(x, y + dp2px(getContext(), 32), x + itemWidth, y + dp2px(getContext(), 64), dp2px(getContext(), 4), dp2px(getContext(), 4), true);
        p.setStyle(Paint.Style.FILL);
        if (child.promotionEntity.getWinner() == 2) {
            p.setColor(winColor);
        } else {
            p.setColor(normalColor);
        }
        canvas.drawPath(lPath, p);
        p.setStyle(Paint.Style.STROKE);
        p.setColor(SkinCompatResources.getColor(getContext(), R.color.skin_bfc5d1_1affffff));
        canvas.drawRoundRect(new RectF(x, y, x + itemWidth, y + dp2px(getContext(), 64)), dp2px(getContext(), 4), dp2px(getContext(), 4), p);
        lpaint.setStrokeWidth(dp2px(getContext(), 0.5f));
        lpaint.setColor(SkinCompatResources.getColor(getContext(), R.color.skin_EEEEEE_0AFFFFFF));
        canvas.drawLine(x + dp2px(getContext(), 98), y, x + dp2px(getContext(), 98), y + dp2px(getContext(), 64), lpaint);
        canvas.drawLine(x, y + dp2px(getContext(), 32), x + itemWidth, y + dp2px(getContext(), 32), lpaint);

        if (child.promotionEntity != null) {
            fillItemContent(canvas, x, y, child.promotionEntity.getTeam1Logo(), child.promotionEntity.getTeam1Name(), child.promotionEntity.getTeam1BoScore(), Integer.valueOf(child.promotionEntity.getTeam1Score()), child.promotionEntity.getPromotionMode(), child.promotionEntity.getWinner() == 1, true);
            fillItemContent(canvas, x, y + dp2px(getContext(), 32), child.promotionEntity.getTeam2Logo(), child.promotionEntity.getTeam2Name(), child.promotionEntity.getTeam2BoScore(), Integer.valueOf(child.promotionEntity.getTeam2Score()), child.promotionEntity.getPromotionMode(), child.promotionEntity.getWinner() == 2, true);
        }
    }

    /**
     * Draws a first-column pair from two sibling matches, teams.get(0) at y and teams.get(1) 72 dp
     * lower. Returns a node for team1's parent at the connector's x and y + 36 dp, which centers
     * the next box on the pair: the group spans 0 to 136 dp with middle 68, and 36 + 32 = 68. The
     * node is returned even when the parent lookup yields null.
     */
    private FootballPromotionNextNode drawRound1(Canvas canvas, int x, int y, List<FootballPromotionEntity> teams) {
        FootballPromotionEntity team1 = teams.get(0);
        FootballPromotionEntity team2 = teams.get(1);
        int tLineWidth = dp2px(getContext(), 0.5f);

        //初始化画笔类
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setColor(SkinCompatResources.getColor(getContext(), R.color.skin_bfc5d1_1affffff));
        p.setStyle(Paint.Style.STROKE);    //设置画笔为 空心
        p.setStrokeWidth(dp2px(getContext(), 1));
        Paint pr = new Paint();
        pr.setAntiAlias(true);
        pr.setColor(Color.GREEN);
        pr.setStrokeWidth(tLineWidth);

        Path lPath;
        lPath = PromotionChartUtils.roundedRectTop(x, y, x + itemWidth, y + dp2px(getContext(), 32), dp2px(getContext(), 4), dp2px(getContext(), 4), true);
        pr.setStyle(Paint.Style.FILL);   //设置画笔为 实心
        if (team1.getWinner() == 1) {
            pr.setColor(winColor);
        } else {
            pr.setColor(normalColor);
        }
        canvas.drawPath(lPath, pr);

        lPath = PromotionChartUtils.roundedRectBottom(x, y + dp2px(getContext(), 32), x + itemWidth, y + dp2px(getContext(), 64), dp2px(getContext(), 4), dp2px(getContext(), 4), true);
        pr.setStyle(Paint.Style.FILL);   //设置画笔为 实心（仅针对封闭图形
        if (team1.getWinner() == 2) {
            pr.setColor(winColor);
        } else {
            pr.setColor(normalColor);
        }
        canvas.drawPath(lPath, pr);

        pr.setStyle(Paint.Style.STROKE);
        pr.setColor(SkinCompatResources.getColor(getContext(), R.color.skin_bfc5d1_1affffff));
        canvas.drawRoundRect(new RectF(x, y, x + itemWidth, y + dp2px(getContext(), 64)), dp2px(getContext(), 4), dp2px(getContext(), 4), pr);

        p.setStrokeWidth(dp2px(getContext(), 0.5f));
        p.setColor(SkinCompatResources.getColor(getContext(), com.garneto.app1.score.R.color.skin_EEEEEE_0AFFFFFF));
        canvas.drawLine(x + dp2px(getContext(), 98), y, x + dp2px(getContext(), 98), y + dp2px(getContext(), 64), p);
        canvas.drawLine(x, y + dp2px(getContext(), 32), x + itemWidth, y + dp2px(getContext(), 32), p);

        fillItemContent(canvas, x, y, team1.getTeam1Logo(), team1.getTeam1Name(), team1.getTeam1BoScore(), Integer.valueOf(team1.getTeam1Score()), team1.getPromotionMode(), team1.getWinner() == 1);
        fillItemContent(canvas, x, y + dp2px(getContext(), 32), team1.getTeam2Logo(), team1.getTeam2Name(), team1.getTeam2BoScore(), Integer.valueOf(team1.getTeam2Score()), team1.getPromotionMode(), team1.getWinner() == 2);
        int rx = x + itemWidth;
        int ry = y + dp2px(getContext(), 32);

        // 72 dp is the first box's 64 dp height plus an 8 dp gap; onDraw's 156 dp group pitch and
        // drawRound2's 92 dp first gap both depend on it.
        int rightBottomOffset = 72;
        int topNodeY = y + dp2px(getContext(), rightBottomOffset);

        lPath = PromotionChartUtils.roundedRectTop(x, topNodeY, x + itemWidth, topNodeY + dp2px(getContext(), 32), dp2px(getContext(), 4), dp2px(getContext(), 4), true);
        pr.setStyle(Paint.Style.FILL);
        if (team2.getWinner() == 1) {
            pr.setColor(winColor);
        } else {
            pr.setColor(normalColor);
        }
        canvas.drawPath(lPath, pr);

        lPath = PromotionChartUtils.roundedRectBottom(x, topNodeY + dp2px(getContext(), 32), x + itemWidth, topNodeY + dp2px(getContext(), 64), dp2px(getContext(), 4), dp2px(getContext(), 4), true);
        pr.setStyle(Paint.Style.FILL);
        if (team2.getWinner() == 2) {
            pr.setColor(winColor);
        } else {
            pr.setColor(normalColor);
        }
        canvas.drawPath(lPath, pr);
        pr.setStyle(Paint.Style.STROKE);
        pr.setColor(SkinCompatResources.getColor(getContext(), R.color.skin_bfc5d1_1affffff));
        canvas.drawRoundRect(new RectF(x, topNodeY, x + itemWidth, topNodeY + dp2px(getContext(), 64)), dp2px(getContext(), 4), dp2px(getContext(), 4), pr);

        p.setStrokeWidth(dp2px(getContext(), 0.5f));
        p.setColor(SkinCompatResources.getColor(getContext(), R.color.skin_EEEEEE_0AFFFFFF));
        canvas.drawLine(x + dp2px(getContext(), 98), topNodeY, x + dp2px(getContext(), 98), topNodeY + dp2px(getContext(), 64), p);
        canvas.drawLine(x, topNodeY + dp2px(getContext(), 32), x + itemWidth, topNodeY + dp2px(getContext(), 32), p);
        if (team2 != null) {
            fillItemContent(canvas, x, topNodeY, team2.getTeam1Logo(), team2.getTeam1Name(), team2.getTeam1BoScore(), Integer.valueOf(team2.getTeam1Score()), team2.getPromotionMode(), team2.getWinner() == 1);
            fillItemContent(canvas, x, topNodeY + dp2px(getContext(), 32), team2.getTeam2Logo(), team2.getTeam2Name(), team2.getTeam2BoScore(), Integer.valueOf(team2.getTeam2Score()), team2.getPromotionMode(), team2.getWinner() == 2);
        }

        int rx2 = x + itemWidth;
        int ry2 = topNodeY + dp2px(getContext(), 32);

        //rx,ry是第一个的右边坐标
        //rx2,ry2是第二个的右边坐标
        int rightWidgetWidth = dp2px(getContext(), 5);
        p.setColor(SkinCompatResources.getColor(getContext(), R.color.skin_bfc5d1_1affffff));
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(dp2px(getContext(), 1));
        canvas.drawLine(rx, ry, rx + rightWidgetWidth, ry, p);
        canvas.drawLine(rx + rightWidgetWidth, ry, rx2 + rightWidgetWidth, ry2, p);
        canvas.drawLine(rx2 + rightWidgetWidth, ry2, rx2, ry2, p);

        FootballPromotionEntity entity = findPromotionEntity(team1.getParentId());

        return new FootballPromotionNextNode(entity, rx + rightWidgetWidth, ry + dp2px(getContext(), 4));
    }

    /**
     * Returns text unchanged when it fits; otherwise keeps the leading characters that breakText
     * says fit in maxWidth and appends "...".
     */
    private String measureText(Paint paint, String text, int maxWidth) {
        float width = paint.measureText(text);
        if (width > maxWidth) {
            int max = paint.breakText(text, 0, text.length(), true, maxWidth, null);
            return text.substring(0, max) + "...";
        }
        return text;

    }

    /**
     * Forwards with useEndIcon set to false.
     */
    private void fillItemContent(Canvas canvas, int x, int y, String logo, String name, List<Integer> botScore, Integer score, String winMode, boolean isWin) {
        fillItemContent(canvas, x, y, logo, name, botScore, score, winMode, isWin, false);
    }

    /**
     * Draws one 32 dp team row with its top-left at (x, y): icon at 7 dp, name at 24 dp, and up to
     * three centered numbers in 23 dp columns starting at 98, 122 and 146 dp. The last column ends
     * at the 169 dp box edge.
     */
    private void fillItemContent(Canvas canvas, int x, int y, String logo, String name, List<Integer> botScore, Integer score, String winMode, boolean isWin, boolean useEndIcon) {
        drawBitmap(canvas, getTeamIcon(logo), x + dp2px(getContext(), 7), y + dp2px(getContext(), 9));
        // The red badge with the winMode text appears only on the winning row, and only when
        // winMode is non-empty and not "null" or "n" in any letter case.
        if (isWin && !TextUtils.isEmpty(winMode) && !"null".equalsIgnoreCase(winMode) && !"n".equalsIgnoreCase(winMode)) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(Color.parseColor("#ff5858"));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(new RectF(x + dp2px(getContext(), 3), y, x + dp2px(getContext(), 11), y + dp2px(getContext(), 9)),
                    dp2px(getContext(), 4), dp2px(getContext(), 4), paint);
            // This square rectangle over the badge's upper 5 dp hides the rounded top corners, so
            // only the bottom corners stay rounded.
            canvas.drawRect(new RectF(x + dp2px(getContext(), 3), y,
                            x + dp2px(getContext(), 11), y + dp2px(getContext(), 5)),
                    paint);
            paint.setColor(Color.parseColor("#ffffff"));
            paint.setTextSize(dp2px(getContext(), 6));
            canvas.drawText(winMode, x + dp2px(getContext(), 5), y + dp2px(getContext(), 6), paint);
        }
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(dp2px(getContext(), 11));
        if (isWin) {
            paint.setColor(SkinCompatResources.getColor(getContext(), R.color.skin_2C2A29_E5FFFFFF));
        } else {
            paint.setColor(SkinCompatResources.getColor(getContext(), R.color.skin_2C2A29_E5FFFFFF));
        }

        // Empty or null names show "-". Names are cut to 64 dp so they end before the divider at
        // 98 dp (24 + 64 = 88).
        if (TextUtils.isEmpty(name)) {
            name = "-";
        }
        name = measureText(paint, name, dp2px(getContext(), 64));
        canvas.drawText(name, x + dp2px(getContext(), 24), y + dp2px(getContext(), 8) + dp2px(getContext(), 12), paint);

        paint.setTextSize(dp2px(getContext(), 11));
        paint.setColor(Color.parseColor("#888888"));
        String b1;
        String b2;
        String b;

        // A null botScore list omits both sub-score columns, while a short list or a null entry
        // shows "-" in that column. Each center is the column start plus half of 23 dp, halved in
        // px by integer division.
        if (botScore != null) {
            if (botScore.size() >= 1 && botScore.get(0) != null) {
                b1 = String.valueOf(botScore.get(0));
            } else {
                b1 = "-";
            }
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(b1, x + dp2px(getContext(), 98) + dp2px(getContext(), 23) / 2, y + dp2px(getContext(), 8) + dp2px(getContext(), 12), paint);

            if (botScore.size() >= 2 && botScore.get(1) != null) {
                b2 = String.valueOf(botScore.get(1));
            } else {
                b2 = "-";
            }
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(b2, x + dp2px(getContext(), 122) + dp2px(getContext(), 23) / 2, y + dp2px(getContext(), 8) + dp2px(getContext(), 12), paint);
        }

        // A null score shows "-"; the score is bold and uses the main text color.
        if (score != null) {
            b = String.valueOf(score);
        } else {
            b = "-";
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(SkinCompatResources.getColor(getContext(), com.garneto.app1.score.R.color.skin_2C2A29_E5FFFFFF));
        paint.setFakeBoldText(true);
        canvas.drawText(b, x + dp2px(getContext(), 146) + dp2px(getContext(), 23) / 2, y + dp2px(getContext(), 8) + dp2px(getContext(), 12), paint);
    }

    /**
     * Null bitmaps are skipped; others go through PromotionChartUtils.scaleBitmap with a 14 dp
     * square target before drawing at (x, y).
     */
    private void drawBitmap(Canvas canvas, Bitmap bitmapIn, float x, float y) {
        if (bitmapIn == null) {
            return;
        }
        Bitmap bitmap = PromotionChartUtils.scaleBitmap(bitmapIn, dp2px(getContext(), 14), dp2px(getContext(), 14));
        canvas.drawBitmap(bitmap, x, y, paintImage);//绘制图像
    }

    /**
     * Converts dp to px, rounding half up; a null context gives 0. At density 3, 0.5 dp gives
     * (int)(1.5 + 0.5) = 2 px, and 169 dp gives 507 px.
     */
    public static int dp2px(Context context, float dp) {
        if (context == null) {
            return 0;
        }
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Returns the cached icon, or starts a load and returns the default icon meanwhile. Every draw
     * before the load completes calls loadIcon again. Empty or null logos are never loaded, so
     * they always show the default.
     */
    private Bitmap getTeamIcon(String logo) {

        Bitmap icon = iconMap.get(logo);
        if (icon != null) {
            return icon;
        }
        loadIcon(logo);
        return defaultIcon;
    }

    /**
     * Requests a 100 x 100 bitmap through Glide; on arrival it is cached under the logo string and
     * the view is invalidated, so the next onDraw finds it in getTeamIcon.
     */
    private void loadIcon(final String logo) {
        if (!TextUtils.isEmpty(logo)) {
            SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>(100, 100) {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    iconMap.put(logo, resource);
                    onRefresh();
                }
            };
            Glide.with(getContext()).asBitmap().load(logo).into(target);
        }
    }

    private void onRefresh() {
        // postInvalidate lets the refresh be requested from any thread.
        postInvalidate();
    }

    /**
     * Only stores the size for onMeasure; no new layout is requested here, so it takes effect on
     * the next measure pass.
     */
    public void setCustom(int width, int height) {
        customWidth = width;
        customHeight = height;
    }

    /**
     * Reads the row colors from skin resources, sets the 400 x 600 dp default size and decodes the
     * default team icon; called by every constructor.
     */
    private void init() {

        winColor = SkinCompatResources.getColor(getContext(), com.garneto.app1.score.R.color.skin_f8faff_14FFFFFF);
        normalColor = SkinCompatResources.getColor(getContext(), com.garneto.app1.score.R.color.skin_ffffff_OAFFFFFF);
        paintImage.setAntiAlias(true);
        customWidth = dp2px(getContext(), 400);
        customHeight = dp2px(getContext(), 600);
        defaultIcon = BitmapFactory.decodeResource(getResources(), R.drawable.k_65);
    }

    /**
     * Replaces the data: clears old state, builds the tree from the root at parent id 0, collects
     * and sorts the first column, then invalidates.
     */
    public void setList(List<FootballPromotionEntity> list, int maxRoundOrder) {
        // The view holds the caller's instance, so this empties the previously supplied list in
        // place.
        if (this.list != null) {
            this.list.clear();
        }
        if (round1list != null) {
            round1list.clear();
        }
        rootNode = null;

        this.list = list;
        this.maxRoundOrder = maxRoundOrder;

        if (this.list != null) {
            rootNode = buildTree(0);
            // Without a root this returns before itemWidth is set and before invalidate, so the
            // current frame stays until some other redraw, which then draws nothing because
            // round1list is already empty.
            if (rootNode == null) {
                return;
            }
        }

        itemWidth = dp2px(getContext(), 169);

        if (this.list != null) {
            //先获取第一轮的列表
            for (FootballPromotionEntity entity : this.list) {
                // The first column is the round whose roundOrder equals maxRoundOrder; onDraw
                // treats lower numbers as later columns.
                if (entity.getRoundOrder() != maxRoundOrder) {
                    continue;
                }
                round1list.add(entity);
            }

            try {
                // Ascending lineOrder makes onDraw stack groups top to bottom in line order; a
                // sorting failure is only logged, leaving the collected order.
                Collections.sort(round1list, new Comparator<FootballPromotionEntity>() {
                    @Override
                    public int compare(FootballPromotionEntity o1, FootballPromotionEntity o2) {
                        try {
                            return o1.getLineOrder() - o2.getLineOrder();
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                        return 0;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        // Triggers onDraw with the new data; the measured size stays as it was unless setCustom is
        // also called.
        invalidate();

    }
}

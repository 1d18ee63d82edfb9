/*
 * Mediates between a LiveChatNewLayout and its host screen. It caches text colors and the horn
 * list so they can be pushed to the layout whenever one is attached, in either order. It wires
 * each layout button to switch the input mode before forwarding the click to the host's single
 * OnClickListener, and it reports the current input state with fixed defaults while no layout is
 * set.
 */
package com.garneto.app1.baselib.utils.utils;

import android.view.View;

import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.data.live.HornBean;
import com.garneto.app1.baselib.data.match.ChatTxtColor;
import com.garneto.app1.baselib.data.match.LivePackData;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.widget.chat.LiveChatNewLayout;

import java.util.ArrayList;
import java.util.List;

public class LiveChatLayoutHelper {

    public interface OnClickListener{
        void onClick(View view);
    }

    private LiveChatNewLayout layout;

    private List<ChatTxtColor.ColorList> textColors = new ArrayList<>();
    private List<HornBean> hornList = new ArrayList<>();

    /**
     * Set to null by the text button; when non-null, getArticleId prefers it over the horn list.
     */
    private LivePackData barrage = null;
    private OnClickListener clickListener;


    /**
     * Called from setLayout, so listeners are bound only once a non-null layout is attached; each
     * handler changes the layout mode first and then forwards the click.
     */
    private void bindListeners() {
        layout.setOnSendListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchClick(v);
            }});

        layout.setOnVipListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchClick(v);
            }});


        layout.setOnTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing plain text clears any chosen barrage so getArticleId falls back to the
                // horn list.
                setBarrage(null);
                if (layout != null) {
                    layout.resetInput();
                }
                dispatchClick(v);
            }
        });

        layout.setOnColorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layout != null) {
                    layout.showHornMode();
                }
                dispatchClick(v);
            }
        });

        layout.setOnHornClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Horn mode opens only when at least one horn is cached, but the click is
                // forwarded either way.
                if (layout != null && hornList != null && !hornList.isEmpty()) {
                    layout.enterHornMode();
                }
                dispatchClick(v);
            }
        });

        layout.setOnHornShowClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layout != null) {
                    layout.hideHornMode();
                }
                dispatchClick(v);
            }
        });

        layout.setOnBarrageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layout != null) {
                    layout.showBarrageMode();
                }
                dispatchClick(v);
            }
        });
    }

    private void dispatchClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    public void pauseLayout() {
        if (layout != null) {
            layout.reset();
        }
    }

    public void resumeLayout() {
        if (layout != null) {
            layout.clearInput();
        }
    }

    /**
     * The selected barrage wins; otherwise the first horn's id is used, and "" comes back when
     * neither exists.
     */
    public String getArticleId() {
        if (barrage != null) {
            return barrage.getArticleId();
        }

        if (hornList != null) {
            if (!hornList.isEmpty()) {
                final HornBean hornBean = hornList.get(0);
                if (null != hornBean) {
                    return hornBean.getArticleId();
                }
            }
        }
        return "";
    }

    /**
     * Sums the parsed count of each non-null horn; for example, horns with counts "3" and "5" give
     * 8.
     */
    public long getHornCount() {
        long countTotal = 0;
        if (hornList != null) {
            if (!hornList.isEmpty()) {
                for (int i = 0, length = hornList.size(); i < length; i++) {
                    final HornBean hornBean = hornList.get(i);
                    if (null != hornBean) {
                        countTotal += StringParser.toLong(hornBean.getCount());
                    }
                }
            }
        }
        return countTotal;
    }

    public String getInputText() {
        if (layout != null) {
            return layout.getInputContent();
        }
        return "";
    }

    public int getInputType() {
        if (layout != null) {
            return layout.getInputType();
        }
        return 0;
    }

    /**
     * Without a layout this returns a new empty LivePackData, never null.
     */
    public LivePackData getSelectBarrage() {
        if (layout != null) {
            return layout.getSelectBarrage();
        }
        return new LivePackData();
    }

    public String getSelectChatColor() {
        if (layout != null) {
            return layout.getSelectChatColor();
        }
        // Fallback color string used while no layout is attached.
        return "#505B71";
    }

    public void hidePanels() {
        if (layout != null) {
            layout.resetInput();
        }
    }

    /**
     * Null is ignored so an existing layout is kept; cached colors and horn totals are pushed
     * before the listeners are bound.
     */
    public void setLayout(LiveChatNewLayout layout) {
        if (layout != null) {
            this.layout = layout;
            if (textColors != null && !textColors.isEmpty()) {
                layout.setTextColors(textColors);
            }
            if (hornList != null && !hornList.isEmpty()) {
                layout.setHornCount(getHornCount());
            }
            bindListeners();
        }
    }

    public void setTextColors(List<ChatTxtColor.ColorList> colors) {
        // A null or empty list is ignored, so the previously set colors stay in place.
        if (colors != null && !colors.isEmpty()) {
            if (textColors == null) {
                textColors = new ArrayList<>();
            }
            textColors = colors;
            if (layout != null) {
                layout.setTextColors(colors);
            }
        }
    }

    /**
     * Unlike setTextColors, an empty list is accepted here, and it resets the layout's horn count
     * to 0.
     */
    public void setHornList(List<HornBean> hornBeans) {
        if (hornBeans != null) {
            if (this.hornList == null) {
                this.hornList = new ArrayList<>();
            }
            this.hornList = hornBeans;
            if (this.layout != null) {
                layout.setHornCount(getHornCount());
            }
        }
    }

    /**
     * Switches to barrage mode before setting the selection, and does nothing when no layout is
     * attached.
     */
    public void selectBarrage(LivePackData barrage) {
        if (layout != null) {
            layout.showBarrageMode();
            layout.setSelectBarrage(barrage);
        }
    }

    public void setBarrage(LivePackData barrage) {
        this.barrage = barrage;
    }

    public void setClickListener(OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    /**
     * Tab 5 opens horn mode and tab 2 opens barrage mode; each then forwards a click as if the
     * matching button had been pressed, and any other value does nothing.
     */
    public void selectTab(int selectTab) {
        if (layout != null) {
            if (5 == selectTab) {
                layout.resetInput();
                layout.enterHornMode();
                View view = layout.findViewById(R.id.ivHorn);
                if (view != null) {
                    dispatchClick(view);
                }
            } else if (2 == selectTab) {
                layout.resetInput();
                layout.showBarrageMode();
                View view = layout.findViewById(R.id.tvBarrage);
                if (view != null) {
                    dispatchClick(view);
                }
            }
        }
    }
}

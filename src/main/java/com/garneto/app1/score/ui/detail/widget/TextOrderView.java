/*
 * Shows an icon and a text inflated from a layout, with the icon chosen by a numeric state.
 * Callers set text, state, index, size and click callback first and then call init, which reads
 * those fields once to build the view; the constructors inflate nothing. A click flips the state
 * between 2 and 3 and reports the new state and the index to the callback, but the icon is set
 * only in init.
 */
package com.garneto.app1.score.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.score.R;

import kotlin.jvm.functions.Function2;

public class TextOrderView extends LinearLayout {
    int width;
    int height;
    /**
     * 1, 2 and 3 each pick an icon; any other value hides the icon.
     */
    int statue = 1;
    int index = 0;
    String text;
    /**
     * Called with (new state, index); the Integer it returns is ignored.
     */
    Function2<Integer, Integer, Integer> funClick;
    public TextOrderView(Context context) {
        this(context, null);
    }

    public TextOrderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextOrderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public void init(){
        // With attachToRoot true, inflate returns this view itself, so the listener and the
        // lookups below act on this view; calling init again adds the layout a second time.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.k_a1, this, true);
        // Any state other than 2 becomes 2, so clicks go 1 → 2 → 3 → 2 → 3.
        inflate.setOnClickListener(v -> {
            if (statue==2){
                statue=3;
            }else{
                statue=2;
            }
            if (funClick!=null){
                funClick.invoke(statue,index);
            }
        });
        if (statue == 1){
            ((ImageView)inflate.findViewById(R.id.icon)).setImageDrawable(SkinCompatResources.getDrawable(inflate.getContext(),R.drawable.e_sm));
        }else if(statue == 2){
            ((ImageView)inflate.findViewById(R.id.icon)).setImageDrawable(SkinCompatResources.getDrawable(inflate.getContext(),R.drawable.e_sn));
        }else if(statue == 3){
            ((ImageView)inflate.findViewById(R.id.icon)).setImageDrawable(SkinCompatResources.getDrawable(inflate.getContext(),R.drawable.e_se));
        }else {
            ((ImageView)inflate.findViewById(R.id.icon)).setVisibility(GONE);
        }
        ((TextView)inflate.findViewById(R.id.content)).setText(text==null?"":text);
        // A zero width or height keeps the layout's own value for that dimension; non-zero values
        // are pixels applied to the inner container.
        if (width!=0 || height!=0){
            LinearLayout viewById = inflate.findViewById(R.id.layout_container);
            ViewGroup.LayoutParams layoutParams = viewById.getLayoutParams();
            if (width!=0){
                layoutParams.width = width;
            }
            if (height!=0){
                layoutParams.height = height;
            }
            viewById.setLayoutParams(layoutParams);
        }
    }
    public void setStatue(int statue) {
        this.statue = statue;
    }
    public void setText(String text) {
        this.text = text;
    }

    /**
     * Returns this so the setup calls can be chained.
     */
    public TextOrderView setFunClick(Function2<Integer, Integer, Integer> funClick) {
        this.funClick = funClick;
        return this;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public TextOrderView setWidth(int width) {
        this.width = width;
        return this;
    }

    public TextOrderView setHeight(int height) {
        this.height = height;
        return this;
    }
}

/*
 * Custom LinearLayout that compares one statistic between a host and a guest player as two
 * vertical bars with value labels, names, avatars and a title. The constructor reads XML
 * attributes, inflates the layout into itself and passes the values through the same public
 * setters that setData and other callers use later. Both bar heights are scaled against the larger
 * of the two values, so the leader's bar gets the full dp_46 height and the other a proportional
 * share. A bar shorter than dp_20 moves its value label to the bottom of the parent.
 */
package com.garneto.app1.score.component.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.garneto.app1.score.R;

public class BestPlayerView extends LinearLayout {
    private View vHostBar;
    private TextView tvHostValue;
    private ImageView ivHostPlayerLogo;
    private TextView tvHostPlayerName;
    private TextView tvTitle;

    private TextView tvGuestValue;
    private ImageView ivGustPlayerLogo;
    private TextView tvGuestPlayerName;
    private View vGuestBar;

    /**
     * Initialised before the constructor body runs, which works because the super constructor has
     * already attached the context; this is the height below which a value label stops sitting on
     * top of its bar.
     */
    private int minHeight = (int) getResources().getDimension(R.dimen.dp_20);

    /**
     * Cached once in init and changed in place by setHostValue and setGuestValue, so both bars
     * must sit directly in a RelativeLayout in the inflated layout or the casts in init fail.
     */
    private RelativeLayout.LayoutParams vGuestBarLayoutParams;
    private RelativeLayout.LayoutParams vHostBarLayoutParams;

    public BestPlayerView(Context context) {
        this(context, null);
    }


    public BestPlayerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BestPlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reading through the theme lets style defaults apply; the array is recycled as soon as
        // init returns, so init must read everything it needs before then.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.BestPlayerView, defStyleAttr, 0);
        init(typedArray);
        typedArray.recycle();
    }

    private void init(TypedArray typedArray) {
        // When an attribute is absent, fixed opaque ARGB colours are used for host, guest and
        // title, values fall back to 0 and both avatars to the e_nm drawable.
        int hostColor = typedArray.getColor(R.styleable.BestPlayerView_bpv_host_color, 0xff647aef);
        int hostValue = typedArray.getInt(R.styleable.BestPlayerView_bpv_host_value, 0);
        int hostPlayerAvatar = typedArray.getResourceId(R.styleable.BestPlayerView_bpv_host_player_avatar, R.drawable.e_nm);
        int guestColor = typedArray.getColor(R.styleable.BestPlayerView_bpv_guest_color, 0xffff4343);
        int guestValue = typedArray.getInt(R.styleable.BestPlayerView_bpv_guest_value, 0);
        int guestPayAvatar = typedArray.getResourceId(R.styleable.BestPlayerView_bpv_guest_player_avatar, R.drawable.e_nm);
        int titleColor = typedArray.getColor(R.styleable.BestPlayerView_bpv_title_color, 0xff959db0);

        String title = typedArray.getString(R.styleable.BestPlayerView_bpv_title);
        String hostPlayerName = typedArray.getString(R.styleable.BestPlayerView_bpv_player_host_name);
        String guestPlayerName = typedArray.getString(R.styleable.BestPlayerView_bpv_player_guest_name);

        // One shared maximum keeps both bars on the same scale; if both XML values are 0 it is 0,
        // both value setters return early, and the bars keep their sizes from the layout.
        int max = Math.max(hostValue, guestValue);
        // Passing this as root attaches the inflated views to this layout, which is what lets the
        // findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.k_af, this);
        vHostBar = findViewById(R.id.vHostBar);
        tvHostValue = findViewById(R.id.tvHostValue);
        ivHostPlayerLogo = findViewById(R.id.ivHostPlayerLogo);
        tvHostPlayerName = findViewById(R.id.tvHostPlayerName);
        tvTitle = findViewById(R.id.tvTitle);

        vGuestBar = findViewById(R.id.vGuestBar);
        tvGuestValue = findViewById(R.id.tvGuestValue);
        ivGustPlayerLogo = findViewById(R.id.ivGustPlayerLogo);
        tvGuestPlayerName = findViewById(R.id.tvGuestPlayerName);

        vHostBarLayoutParams = (RelativeLayout.LayoutParams) vHostBar.getLayoutParams();
        vGuestBarLayoutParams = (RelativeLayout.LayoutParams) vGuestBar.getLayoutParams();

        setTitle(title);
        setTitleColor(titleColor);
        setHostColor(hostColor);
        setHostValue(hostValue, max);
        setHostPlayerAvatar(hostPlayerAvatar);
        setHostPlayerName(hostPlayerName);

        setGuestColor(guestColor);
        setGuestValue(guestValue, max);
        setGuestPlayerAvatar(guestPayAvatar);
        setGuestPlayerName(guestPlayerName);
    }

    /**
     * Updates texts, values and avatars but not colours, so colours from XML or earlier setter
     * calls stay; avatars here are loaded from URLs rather than drawable resources.
     */
    public void setData(Model model) {
        String guestPlayerAvatarUrl = model.getGuestPlayerAvatarUrl();
        String hostPlayerAvatarUrl = model.getHostPlayerAvatarUrl();
        String hostPlayerName = model.getHostPlayerName();
        String guestPlayerName = model.getGuestPlayerName();
        int hostPlayerValue = model.getHostPlayerValue();
        int guestPlayerValue = model.getGuestPlayerValue();
        // Example: host 8 and guest 4 give max 8, so the host bar gets the full dp_46 and the
        // guest bar half of it.
        int max = Math.max(hostPlayerValue, guestPlayerValue);

        setTitle(model.title);
        setHostValue(hostPlayerValue, max);
        setHostPlayerAvatar(hostPlayerAvatarUrl);
        setHostPlayerName(hostPlayerName);
        setGuestValue(guestPlayerValue, max);
        setGuestPlayerAvatar(guestPlayerAvatarUrl);
        setGuestPlayerName(guestPlayerName);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitleColor(int titleColor) {
        tvTitle.setTextColor(titleColor);
    }

    public void setHostColor(int hostColor) {
        vHostBar.setBackgroundColor(hostColor);
        tvHostValue.setTextColor(hostColor);
    }

    /**
     * Glide shows e_nm while the image loads and again if loading fails; the request follows this
     * view's context.
     */
    public void setHostPlayerAvatar(String url) {
        Glide.with(getContext()).load(url).placeholder(R.drawable.e_nm).error(R.drawable.e_nm).into(ivHostPlayerLogo);
    }

    public void setHostPlayerAvatar(@DrawableRes int resId) {
        ivHostPlayerLogo.setImageResource(resId);
    }

    public void setHostPlayerName(String hostPlayerName) {
        tvHostPlayerName.setText(hostPlayerName);
    }

    /**
     * Both callers pass the larger of the two values as max, so value never exceeds it; when max
     * is 0 or less nothing changes, not even the label text.
     */
    public void setHostValue(int value, int max) {
        if (max <= 0) return;
        tvHostValue.setText(value + "");

        // Multiplying by 1f forces float division and the cast truncates: value 3 with max 4 gives
        // 75 percent of dp_46, rounded down to whole pixels.
        int height = (int) ((value * 1f / max) * getResources().getDimension(R.dimen.dp_46));

        // a bar too short to hold the label puts the label at the bottom instead
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvHostValue.getLayoutParams();
        // addRule accumulates, so both placement rules are cleared first; otherwise a rule left by
        // an earlier call would stay and conflict with the new one.
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        lp.addRule(RelativeLayout.ALIGN_TOP, 0);
        if (height < minHeight) lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        else lp.addRule(RelativeLayout.ALIGN_TOP, vHostBar.getId());

        // Width is reapplied on every call, and setLayoutParams makes the new height take effect
        // on the next layout pass.
        vHostBarLayoutParams.height = height;
        vHostBarLayoutParams.width = (int) getResources().getDimension(R.dimen.dp_13);
        vHostBar.setLayoutParams(vHostBarLayoutParams);
    }

    public void setGuestColor(int guestColor) {
        vGuestBar.setBackgroundColor(guestColor);
        tvGuestValue.setTextColor(guestColor);
    }

    public void setGuestPlayerAvatar(String url) {
        Glide.with(getContext()).load(url).placeholder(R.drawable.e_nm).error(R.drawable.e_nm).into(ivGustPlayerLogo);
    }

    public void setGuestPlayerAvatar(@DrawableRes int resId) {
        ivGustPlayerLogo.setImageResource(resId);
    }

    public void setGuestPlayerName(String guestPlayerName) {
        tvGuestPlayerName.setText(guestPlayerName);
    }

    /**
     * Guest mirror of setHostValue: same scaling against max and same dp_20 threshold for moving
     * the label, applied to the guest bar and label.
     */
    public void setGuestValue(int value, int max) {
        if (max <= 0) return;
        tvGuestValue.setText(value + "");

        int height = (int) ((value * 1f / max) * getResources().getDimension(R.dimen.dp_46));

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvGuestValue.getLayoutParams();
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        lp.addRule(RelativeLayout.ALIGN_TOP, 0);
        if (height < minHeight) lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        else lp.addRule(RelativeLayout.ALIGN_TOP, vGuestBar.getId());

        vGuestBarLayoutParams.height = height;
        vGuestBarLayoutParams.width = (int) getResources().getDimension(R.dimen.dp_13);
        vGuestBar.setLayoutParams(vGuestBarLayoutParams);
    }


    /**
     * Plain data holder read by setData; it keeps values exactly as given, and the view derives
     * bar heights from them.
     */
    public static class Model {
        private String title;
        private String hostPlayerAvatarUrl;
        private String hostPlayerName;
        private int hostPlayerValue;

        private String guestPlayerAvatarUrl;
        private String guestPlayerName;
        private int guestPlayerValue;

        public Model(String title, String hostPlayerAvatarUrl, String hostPlayerName, int hostPlayerValue, String guestPlayerAvatarUrl,
                     String guestPlayerName, int guestPlayerValue) {
            this.title = title;
            this.hostPlayerAvatarUrl = hostPlayerAvatarUrl;
            this.hostPlayerName = hostPlayerName;
            this.hostPlayerValue = hostPlayerValue;
            this.guestPlayerAvatarUrl = guestPlayerAvatarUrl;
            this.guestPlayerName = guestPlayerName;
            this.guestPlayerValue = guestPlayerValue;
        }

        public String getGuestPlayerAvatarUrl() {
            return guestPlayerAvatarUrl;
        }

        public String getGuestPlayerName() {
            return guestPlayerName;
        }

        public int getGuestPlayerValue() {
            return guestPlayerValue;
        }

        public String getHostPlayerAvatarUrl() {
            return hostPlayerAvatarUrl;
        }

        public String getHostPlayerName() {
            return hostPlayerName;
        }

        public int getHostPlayerValue() {
            return hostPlayerValue;
        }

        public String getTitle() {
            return title;
        }

        public void setGuestPlayerAvatarUrl(String guestPlayerAvatarUrl) {
            this.guestPlayerAvatarUrl = guestPlayerAvatarUrl;
        }

        public void setGuestPlayerName(String guestPlayerName) {
            this.guestPlayerName = guestPlayerName;
        }

        public void setGuestPlayerValue(int guestPlayerValue) {
            this.guestPlayerValue = guestPlayerValue;
        }

        public void setHostPlayerAvatarUrl(String hostPlayerAvatarUrl) {
            this.hostPlayerAvatarUrl = hostPlayerAvatarUrl;
        }

        public void setHostPlayerName(String hostPlayerName) {
            this.hostPlayerName = hostPlayerName;
        }

        public void setHostPlayerValue(int hostPlayerValue) {
            this.hostPlayerValue = hostPlayerValue;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}

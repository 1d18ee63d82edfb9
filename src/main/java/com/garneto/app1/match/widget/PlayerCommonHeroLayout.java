/*
 * Lists a player's most used items: weapons when the game code is CS, heroes for any other code.
 * The list is cut to its first five entries and prefixed with an extra entry built with 0. The
 * whole layout is hidden when the source list is null or empty.
 */
package com.garneto.app1.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.match.R;
import com.garneto.app1.match.model.PlayerDetailHeroData;
import com.garneto.app1.match.model.PlayerDetailInfoData;
import com.garneto.app1.match.model.PlayerDetailWeaponData;
import com.garneto.app1.match.ui.adapter.PlayerCommonHeroAdapter;
import com.garneto.app1.match.ui.adapter.PlayerCommonWeaponAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Each `setData` call installs a fresh adapter, so nothing from an earlier call carries over.
 */
public class PlayerCommonHeroLayout extends RelativeLayout {

    private TextView typeText;
    private RecyclerView heroRecycler;

    public PlayerCommonHeroLayout(Context context) {
        super(context);
        initView();
    }

    public PlayerCommonHeroLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PlayerCommonHeroLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The list uses a vertical `LinearLayoutManager`, set once here before any adapter exists.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.p_d, this, true);
        typeText = findViewById(R.id.tv_common_type);
        heroRecycler = findViewById(R.id.rcv_common_hero);
        heroRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void setData(PlayerDetailInfoData data, int game) {
        if (null == data) data = new PlayerDetailInfoData();
        // `typeText` is written only in the CS branch. For other games it keeps the text from the
        // inflated layout, even after an earlier CS call changed it.
        if (game == MatchEnum.CS.code) {//CS
            typeText.setText("常用武器");
            PlayerCommonWeaponAdapter weaponAdapter = new PlayerCommonWeaponAdapter();
            heroRecycler.setAdapter(weaponAdapter);
            List<PlayerDetailWeaponData> weaponList = data.weaponList;
            // The new adapter is already attached before this check, so a hidden layout also holds
            // an empty list.
            if (weaponList == null || weaponList.isEmpty()) {
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
                // The first five are copied, so the add below leaves the caller's list as it was
                // and a second call with the same data adds no second id-0 entry.
                if (weaponList.size() > 5) {
                    // `subList` is only a view of the caller's list; it is copied on the next
                    // line. With 8 weapons, the adapter gets the placeholder plus entries 0–4, so
                    // 6 rows.
                    weaponList = weaponList.subList(0, 5);
                }
                weaponList = new ArrayList<>(weaponList);
                weaponList.add(0, new PlayerDetailWeaponData(0));
                weaponAdapter.getData().clear();
                weaponAdapter.addData(weaponList);
            }
        } else {//其它
            // Same flow as the weapon branch, using hero data and the hero adapter.
            PlayerCommonHeroAdapter commonHeroAdapter = new PlayerCommonHeroAdapter();
            heroRecycler.setAdapter(commonHeroAdapter);
            List<PlayerDetailHeroData> heroList = data.heroList;
            if (heroList == null || heroList.isEmpty()) {
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
                // As with weapons, the insertion at index 0 goes into a copy, not data.heroList.
                if (heroList.size() > 5) {
                    heroList = heroList.subList(0, 5);
                }
                heroList = new ArrayList<>(heroList);
                heroList.add(0, new PlayerDetailHeroData(0));
                commonHeroAdapter.getData().clear();
                commonHeroAdapter.addData(heroList);
            }
        }
    }

}

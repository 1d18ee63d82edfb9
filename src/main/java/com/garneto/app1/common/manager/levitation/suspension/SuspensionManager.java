/*
 * Keeps an in-memory map of floating-ball entries keyed by id, backed by a JSON list stored
 * through SpUtil under "SUSPENSION_DATA". load() rebuilds the map from storage. saveData and
 * removeData change the map, write the whole map back as a list, and post true on the
 * "key_suspension_window_data" bus channel so observers such as SuspensionWindow can re-read it.
 */
package com.garneto.app1.common.manager.levitation.suspension;

import android.text.TextUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.common.utils.JsonUtil;
import com.garneto.app1.common.utils.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SuspensionManager {
    /**
     * Eager singleton, so every caller shares one map; nothing here synchronizes access to it.
     */
    private static final SuspensionManager instance = new SuspensionManager();
    private final Map<String, SuspensionData> dataMap = new HashMap<>();

    private SuspensionManager() {
    }

    public static SuspensionManager getInstance() {
        return instance;
    }

    public boolean hasData(String entityId) {
        return dataMap.containsKey(entityId);
    }

    /**
     * Returns the live map, not a copy, so callers see later changes and could mutate it directly.
     */
    public Map<String, SuspensionData> getDataMap() {
        return dataMap;
    }

    public int getCount() {
        return dataMap.size();
    }

    public void load() {
        // Clearing first drops entries that are no longer stored; an empty or missing string
        // leaves the map empty.
        dataMap.clear();
        String dataJson = SpUtil.getString("SUSPENSION_DATA");
        if (!TextUtils.isEmpty(dataJson)) {
            List<SuspensionData> list = JsonUtil.parseList(dataJson, SuspensionData.class);
            if (dataMap != null && list != null) {
                for (SuspensionData data : list) {
                    // If the stored list holds two entries with the same id, the later one wins.
                    dataMap.put(data.id, data);
                }
            }
        }
    }

    public void removeData(String entityId) {
        dataMap.remove(entityId);
        List<SuspensionData> list = new ArrayList<>();
        for (Map.Entry<String, SuspensionData> entry : dataMap.entrySet()) {
            list.add(entry.getValue());
        }
        // The saved list follows HashMap iteration order, not insertion order; readers that need
        // an order sort it themselves, as the detail screen does by sortOrder.
        SpUtil.putString("SUSPENSION_DATA", JsonUtil.toJson(list));
        LiveEventBus.get("key_suspension_window_data", Boolean.class).post(true);
    }

    public void saveData(SuspensionData data) {
        // Saving an entry whose id already exists replaces it rather than adding a second one.
        dataMap.put(data.id, data);
        List<SuspensionData> list = new ArrayList<>();
        for (Map.Entry<String, SuspensionData> entry : dataMap.entrySet()) {
            list.add(entry.getValue());
        }
        SpUtil.putString("SUSPENSION_DATA", JsonUtil.toJson(list));
        LiveEventBus.get("key_suspension_window_data", Boolean.class).post(true);
    }
}

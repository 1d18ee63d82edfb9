/*
 * Keeps two WorldCupBean lists in one eagerly created instance, each backed by a JSON string in
 * SpUtil under its own key. A getter loads its list from storage on first use and caches it. A
 * setter replaces the cache and writes the list back. The two contains methods search only the
 * cached fields, so they find nothing until the matching getter or setter has run.
 */
package com.garneto.app1.baselib.api;

import android.text.TextUtils;

import com.garneto.app1.baselib.api.data.WorldCupBean;
import com.garneto.app1.common.utils.JsonUtil;
import com.garneto.app1.common.utils.SpUtil;

import java.util.List;

public class WorldCupDataManager {

    private static WorldCupDataManager worldCupDataManager = new WorldCupDataManager();

    public static WorldCupDataManager getInstance(){
        return worldCupDataManager;
    }

    private List<WorldCupBean> worldCupBeans;

    private List<WorldCupBean> worldCupBeanMaterials;

    private WorldCupDataManager(){}

    /**
     * Returns the first cached material whose league name exactly equals name, or null when no
     * list is cached yet.
     */
    public WorldCupBean containsMaterialName(String name){
        if(worldCupBeanMaterials != null){
            for(WorldCupBean worldCupBean: worldCupBeanMaterials){
                if(worldCupBean.getLeagueName().equals(name)){
                    return worldCupBean;
                }
            }
        }
        return null;
    }

    public WorldCupBean containsName(String name){
        if(worldCupBeans != null){
            for(WorldCupBean worldCupBean: worldCupBeans){
                if(worldCupBean.getLeagueName().equals(name)){
                    return worldCupBean;
                }
            }
        }
        return null;
    }

    public List<WorldCupBean> getWorldCupBeanMaterials() {
        // If the stored string is empty or fails to parse, the field stays null, so the next call
        // tries loading again.
        if(worldCupBeanMaterials == null){
            String str = SpUtil.getString("WorldCupDataMaterials");
            try {
                if(!TextUtils.isEmpty(str))
                    worldCupBeanMaterials = JsonUtil.parseList(str,WorldCupBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return worldCupBeanMaterials;
    }

    public List<WorldCupBean> getWorldCupBeans() {
        if(worldCupBeans == null){
            String str = SpUtil.getString("WorldCupDatas");
            try {
                if(!TextUtils.isEmpty(str))
                    worldCupBeans = JsonUtil.parseList(str,WorldCupBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return worldCupBeans;
    }

    /**
     * The cache is updated before the write, so a failed save still leaves the new list in memory
     * for this process.
     */
    public void setWorldCupBeanMaterials(List<WorldCupBean> worldCupBeanMaterials) {
        this.worldCupBeanMaterials = worldCupBeanMaterials;
        try {
            SpUtil.putString("WorldCupDataMaterials", JsonUtil.toJson(worldCupBeanMaterials));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setWorldCupBeans(List<WorldCupBean> worldCupBeans) {
        this.worldCupBeans = worldCupBeans;
        try {
            SpUtil.putString("WorldCupDatas", JsonUtil.toJson(worldCupBeans));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

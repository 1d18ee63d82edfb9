/*
 * Keeps a list of NewLableBean in memory and mirrors it into preferences as JSON under
 * "NewLableBeans", so the list outlives the process. The getter loads from preferences lazily
 * while the field is null. The setter updates memory and storage together.
 */
package com.garneto.app1.common.api;

import android.text.TextUtils;

import com.garneto.app1.common.api.bean.NewLableBean;
import com.garneto.app1.common.utils.JsonUtil;
import com.garneto.app1.common.utils.SpUtil;

import java.util.List;

public class NewLableDataManager {
    /**
     * Created eagerly when the class loads. There is one shared instance.
     */
    private static NewLableDataManager INSTANCE = new NewLableDataManager();
    private List<NewLableBean> labelBeans;

    private NewLableDataManager() {

    }

    public static NewLableDataManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns null when nothing is stored or parsing fails. Because the field stays null in those
     * cases, every call reads preferences again.
     */
    public List<NewLableBean> getLabelBeans() {
        if (this.labelBeans == null) {
            String cacheString = SpUtil.getString("NewLableBeans");
            try {
                if (!TextUtils.isEmpty(cacheString)) {
                    this.labelBeans = JsonUtil.parseList(cacheString, NewLableBean.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return labelBeans;
    }

    public void setLabelBeans(List<NewLableBean> labelBeans) {
        // Memory is updated before the write, so if serialisation throws, the new list still stays
        // in memory.
        this.labelBeans = labelBeans;
        try {
            SpUtil.putString("NewLableBeans", JsonUtil.toJson(labelBeans));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Keeps the latest event label list in memory and in KvStorage under "NewLableBeans". getLabels
 * parses the stored JSON on first use while the field is null, so it can still return null if
 * nothing is stored or parsing fails. setLabels replaces the field and writes it back, printing
 * any serialization error.
 */
package com.app.mobile1;

import android.text.TextUtils;

import com.fennevo.mobile.common.api.bean.NewLableBean;

import java.util.List;

/**
 * 最新赛事标签
 */
public class NewLabelCache {

    public List<NewLableBean> labels;

    public static NewLabelCache INSTANCE = new NewLabelCache();

    public static NewLabelCache getInstance() {
        return INSTANCE;
    }

    public List<NewLableBean> getLabels() {
        if (labels == null) {
            String json = KvStorage.getString("NewLableBeans");
            try {
                if (!TextUtils.isEmpty(json)) {
                    labels = GsonUtil2.jsonToList(json, NewLableBean.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return labels;
    }

    public void setLabels(List<NewLableBean> labels) {
        this.labels = labels;
        try {
            KvStorage.putString("NewLableBeans", GsonUtil2.toJson(labels));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

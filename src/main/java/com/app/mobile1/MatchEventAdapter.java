/*
 * Sets view types and holders for an expandable list: groups become arrow label rows, and Item2
 * entries become list rows that share the adapter's ItemAdapter.
 */
package com.app.mobile1;

import java.util.List;

/**
 * 设置一个多Item的Adapter继承自ExpandableAdapter
 */
public class MatchEventAdapter extends ExpandableAdapter {
    public ItemAdapter provider;

    public MatchEventAdapter(List<?> data, ItemAdapter provider) {
        super(data);
        this.provider=provider;
    }

    /**
     * 此处只需要根据不同的viewType创建不同的Holder就行了
     *
     * @param viewType 每个Item的type
     * @return BaseView
     */
    @Override
    public BaseItemView<Object> createHolderFactory(Object viewType) {
        // viewType must be a non-null Integer. Any type other than 1 or 2 leaves the holder null.
        Integer type = (Integer) viewType;
        BaseItemView holder = null;
        switch (type) {
            case 1:
                holder = new ArrowLabelHolder();
                break;
            case 2:
                holder = new ListItemHolder(provider);
                break;
        }
        return holder;
    }

    /**
     * 解析Item的数据类型
     * @param item item数据
     * @return viewType
     */
    @Override
    public Object resolveViewType(Object item) {
        if (item instanceof  ExpandableGroup) {
            return 1;
        }else if(item instanceof  ListItemHolder.Item2){
            return 2;
        }else {
            // Every other item maps to -1, which has no holder in createHolderFactory.
            return -1;
        }
    }
}

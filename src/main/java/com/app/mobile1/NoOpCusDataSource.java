package com.app.mobile1;

import com.fennevo.mobile.baselib.api.entity.CusDataBean;

import java.util.List;

/**
 * Holder that keeps nothing: adds and removes are ignored, getData returns null and hasData
 * returns false.
 */
public class NoOpCusDataSource implements CusDataHolder {
    @Override
    public void addData2(CusDataBean item) {}

    @Override
    public void clearData() {}

    @Override
    public void removeData (CusDataBean item) {}

    @Override
    public List<CusDataBean> getData() {

        return null;
    }

    @Override
    public boolean hasData() {
        return false;
    }
}

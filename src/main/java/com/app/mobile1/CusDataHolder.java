/*
 * Contract for a holder of CusDataBean items that can be checked, listed, added, removed and
 * cleared.
 */
package com.app.mobile1;

import com.fennevo.mobile.baselib.api.entity.CusDataBean;

import java.util.List;

public interface CusDataHolder {
    boolean hasData();
    List<CusDataBean> getData();
    void addData2(CusDataBean bean);

    void clearData();
    void removeData(CusDataBean bean);
}

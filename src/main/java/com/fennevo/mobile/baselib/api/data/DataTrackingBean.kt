/*
 * Groups filter options under a title, along with open and type state. The option list starts null
 * and is created on the first addItem call.
 */
package com.fennevo.mobile.baselib.api.data

class DataTrackingBean {
    var filterTitle: String? = null
    var filterList: ArrayList<DataTrackingFilterBean>? = null
    var isOpen = false
    var filterType: Int = 1
    fun addItem(item: DataTrackingFilterBean) {
        if (null == filterList) {
            filterList = ArrayList()
        }
        filterList?.apply {
            add(item)
        }
    }
}

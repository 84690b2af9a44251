/*
 * Supplies the price options for a preemption-price selector built on
 * MaterialPriceBaseSelectorView. createPriceList gives three placeholder entries priced "0".
 * setNewData rebuilds the list from a MaterialPublishRule: a leading "0" entry, then one entry per
 * prophecy rule priced at its qzLimit. The list is capped at six entries and pushed to the
 * inherited adapter. The last shown entry then has its price rewritten before the adapter is
 * refreshed.
 */
package com.fennevo.mobile.kqd2.view.widget

import android.content.Context
import android.util.AttributeSet
import com.fennevo.mobile.kqd2.model.entity.MaterialPublishPrice
import com.fennevo.mobile.kqd2.model.entity.MaterialPublishRule

/**
 * 素材发布 预言 抢占价格展示模块
 */
class MaterialPriceQzSelectorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MaterialPriceBaseSelectorView(context, attrs, defStyleAttr) {

    override fun createPriceList() : List<MaterialPublishPrice>{
        val list = mutableListOf<MaterialPublishPrice>()

        val refund =
            MaterialPublishPrice().apply {
                price = "0"
                isEnable = true
                type = "QZ"
            }
        val empty1 =
            MaterialPublishPrice().apply {
                price = "0"
                isEnable = true
                type = "QZ"
            }
        val empty2 =
            MaterialPublishPrice().apply  {
                price = "0"
                isEnable = true
                type = "QZ"
            }

        list.add(refund)
        list.add(empty1)
        list.add(empty2)
        return list
    }

    fun setNewData(rule: MaterialPublishRule) {
        val newData = mutableListOf<MaterialPublishPrice>()
        val refund =
            MaterialPublishPrice().apply {
                price = "0"
                isEnable = true
                type = "QZ"
            }
        var contain_30D = 0
        // Lookup keyed by platformLabel as text; when labels repeat, the later rule wins.
        val appProphecyRuleDTOList = rule.appProphecyRuleDTOList.associateBy { it.platformLabel.toString() }

        newData.add(refund)
        if (rule.appProphecyRuleDTOList != null) {
            for (i in 0 until rule.appProphecyRuleDTOList.size) {
                val qzEntity = rule.appProphecyRuleDTOList[i]
                val price =
                    MaterialPublishPrice().apply {
                        price = "" + qzEntity.qzLimit
                        type = "QZ"
                        this.entity = qzEntity
                        // This value is always replaced below: with a rule platformLabel of 0,
                        // only platform-0 entries whose levelLabel is not above the rule's stay
                        // enabled; otherwise every entry is enabled.
                        isEnable = qzEntity.platformLabel <= rule.platformLabel.toInt()
                        if (rule.platformLabel.toInt() == 0) {
                            if (qzEntity.platformLabel != 0) {
                                isEnable = false
                            } else {
                                isEnable = qzEntity.levelLabel <= rule.levelLabel.toInt()
                            }
                        } else {
                            isEnable = true
                        }
                        // Keeps the qzLimit of the last platform-3 entry, or 0 if there is none.
                        if (qzEntity.platformLabel == 3) {
                            contain_30D = qzEntity.qzLimit
                        }
                    }

                newData.add(price)
            }

            // The leading entry plus at most five rules; seven rules make eight entries, trimmed
            // to the first six.
            val newDataPage = if (newData.size>=6) newData.subList(0,6) else newData
            adapter.setNewData(newDataPage)

            // A disabled last entry shows the platform-3 limit. An enabled, non-platform-0 entry
            // shows the limit of the rule matching the rule's own platformLabel, or the text
            // "null" when none matches.
            val last = adapter.data.get(adapter.data.size - 1) as MaterialPublishPrice
            if (!last.isEnable) {
                last.price = contain_30D.toString()
            } else {
                if (last.entity.platformLabel != 0) {
                    last.price = appProphecyRuleDTOList.get(rule.platformLabel)?.qzLimit.toString()
                }
            }
            adapter.notifyDataSetChanged()
        }
    }
}

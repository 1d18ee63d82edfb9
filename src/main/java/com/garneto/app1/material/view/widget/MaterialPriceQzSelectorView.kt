/*
 * Price selector that fills its adapter with QZ-type price entries. createPrices supplies three
 * default zero-price entries. setNewData replaces the adapter data from a MaterialPublishRule: a
 * leading zero entry, then one entry per rule, capped at six, with enablement decided by the
 * user's platform and level labels. The last shown entry then has its price rewritten before the
 * adapter is refreshed.
 */
package com.garneto.app1.material.view.widget

import android.content.Context
import android.util.AttributeSet
import com.garneto.app1.material.model.entity.MaterialPublishPrice
import com.garneto.app1.material.model.entity.MaterialPublishRule

class MaterialPriceQzSelectorView : MaterialPriceBaseSelectorView {
    constructor(context: Context?) : this(context, null, 0) {}
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    /**
     * Returns three separate, identical enabled QZ entries priced "0".
     */
    override fun createPrices(): List<MaterialPublishPrice> {
        val prices: MutableList<MaterialPublishPrice> = ArrayList()
        val qz = MaterialPublishPrice()
        qz.price = "0"
        qz.isEnable = true
        qz.type = "QZ"
        val qz2 = MaterialPublishPrice()
        qz2.price = "0"
        qz2.isEnable = true
        qz2.type = "QZ"
        val qz3 = MaterialPublishPrice()
        qz3.price = "0"
        qz3.isEnable = true
        qz3.type = "QZ"
        prices.add(qz)
        prices.add(qz2)
        prices.add(qz3)
        return prices
    }

    fun setNewData(platformRule: MaterialPublishRule) {
        val datas: MutableList<MaterialPublishPrice> = ArrayList()
        val price = MaterialPublishPrice()
        price.price = "0"
        price.isEnable = true
        price.type = "QZ"
        // Ends up holding the qzLimit of the last rule whose platformLabel is 3, or 0 if there is
        // none.
        var qz3 = 0
        val listQz = platformRule.appProphecyRuleDTOList
        // Rules keyed by platformLabel as a string; for duplicate labels the later rule wins.
        val listMap = listQz.orEmpty().associateBy { it.platformLabel.toString() }
        // The leading zero-price entry has no entity and stays enabled.
        datas.add(price)
        val priceLast: MaterialPublishPrice
        // With a null rule list the adapter is left untouched.
        if (platformRule.appProphecyRuleDTOList != null) {
            val len = platformRule.appProphecyRuleDTOList.size
            var i = 0
            while (i < len) {
                val appProphecyRuleDTO = platformRule.appProphecyRuleDTOList[i]
                val price2 = MaterialPublishPrice()
                price2.price = appProphecyRuleDTO.qzLimit.toString() + ""
                price2.type = "QZ"
                price2.entity = appProphecyRuleDTO
                price2.isEnable = appProphecyRuleDTO.platformLabel <= platformRule.platformLabel.toInt()
                // This branch decides the final isEnable. For a user platformLabel of 0, a rule is
                // enabled only when its own platformLabel is 0 and its levelLabel does not exceed
                // the user's; for any other user label every rule is enabled.
                if (platformRule.platformLabel.toInt() == 0) {
                    //当权益等级为游客的时候，只有游客才是可选择的
                    if (appProphecyRuleDTO.platformLabel != 0) {
                        price2.isEnable = false
                    } else {
                        price2.isEnable =
                            appProphecyRuleDTO.levelLabel <= platformRule.levelLabel.toInt()
                    }
                } else {
                    price2.isEnable = true
                }
                if (appProphecyRuleDTO.platformLabel == 3) {
                    qz3 = appProphecyRuleDTO.qzLimit
                }
                datas.add(price2)
                i++
            }

            // At most six entries are shown: the zero entry plus the first five rules. Example:
            // seven rules give eight entries, and only the first six reach the adapter.
            if (datas.size >= 6) {
                adapter.setNewData(datas.subList(0, 6))
            } else {
                adapter.setNewData(datas)
            }
            // Read back from the adapter so that this is the last entry actually shown after the
            // cap.
            priceLast = adapter.data[adapter.data.size - 1] as MaterialPublishPrice

            // A disabled last entry shows the platformLabel 3 limit instead of its own. An enabled
            // one whose rule has a non-zero platformLabel takes the qzLimit of the rule matching
            // the user's platformLabel. With an empty rule list the last entry is the zero entry,
            // which has no entity, so it stays "0".
            if (!priceLast.isEnable) {
                priceLast.price = qz3.toString()
            } else {
                if ((priceLast.entity?.platformLabel ?: 0) != 0) {
                    priceLast.price = listMap[platformRule.platformLabel]?.qzLimit.toString()
                }
            }
            adapter.notifyDataSetChanged()
        }
    }
}

/*
 * Assigns "a_i_j" codes to property and SKU beans in place, using the position of each value
 * within its property. Unlike the static selector, it keeps no state of its own.
 */
package com.zentafen.mcr_s5.utils;

import android.text.TextUtils;

import com.zentafen.mcr_s5.bean.hotRod.SkuIdBean;
import com.zentafen.mcr_s5.bean.hotRod.SkuTypeName;

import java.util.List;

public class SkuSelected {

    /**
     * 根据属性值在第i个属性中的位置生成a_i_j形式的编码
     */
    public String getCode(List<SkuTypeName> propertyNames, int i, String code) {
        SkuTypeName propertyName = propertyNames.get(i);
        List<String> values = propertyName.getValues();
        for (int j = 0; j < values.size(); j++) {
            if(code.equals(values.get(j))){
                return "a_"+i+"_"+j;
            }
        }
        return "";
    }

    /**
     * 初始化商品属性参数
     */
    public void initAttributesParams(List<SkuTypeName> skuTypeNames, List<SkuIdBean> skuIdBeanList) {
        for (int i = 0; i < skuTypeNames.size(); i++) {
            SkuTypeName propertyName = skuTypeNames.get(i);
            List<String> propertyValues = propertyName.getValues();
            for (int j = 0; j < propertyValues.size(); j++) {
                // 给属性值设置一个编码，以便和商品ID做关联
                propertyName.setId("a_"+i+"_"+j);
            }
        }
        for (int i = 0; i < skuIdBeanList.size(); i++) {
            SkuIdBean skuIdBean = skuIdBeanList.get(i);
            List<String> values = skuIdBean.getValues();
            for (int m = 0; m < values.size(); m++) {
                // values是属性值的集合，通过属性所在位置来组装属性编码
                String id = TextUtils.isEmpty(skuIdBean.getId()) ? "" : skuIdBean.getId();
                skuIdBean.setId(id + "," + getCode(skuTypeNames, m, values.get(m)));
            }
        }
    }
}

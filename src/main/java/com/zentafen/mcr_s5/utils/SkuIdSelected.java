/*
 * Decides which SKU attribute values can still be chosen, given the values already chosen. Callers
 * set skuNames and jSkuList, then call init. init turns every value into a code "a_i_j", builds an
 * n×n matrix over all n codes, and fills each cell with the IDs of SKUs that contain both codes.
 * "0" in a cell marks two values of the same property. canAttributeSelect intersects the cells of
 * the selected codes to judge a candidate, and getSelectedSku maps a complete selection back to
 * its raw SKU object. All state is static, so only one selection model exists at a time.
 */
package com.zentafen.mcr_s5.utils;

import com.zentafen.mcr_s5.bean.hotRod.SkuTypeName;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SkuIdSelected {
    //  已经选择属性集合
    public static List<String> selected;
    /**
     * Holds one entry per property. The entry's index is the i in each of its value codes.
     */
    public static List<SkuTypeName> skuNames;

    /**
     * Holds raw SKUs, each with "skuId" and a "values" array. Position m in that array holds the
     * value of property m.
     */
    public static JSONArray jSkuList;
    /**
     * Maps each code to its display text.
     */
    public static JSONObject jSkuName;
    /**
     * Holds one object per property, shaped as {id: i+1, values: [codes]}.
     */
    public static JSONArray properties;
    /**
     * Holds each SKU again with its values turned into codes, shaped as {id: skuId, values:
     * [codes]}.
     */
    public static JSONArray skuList;

    /**
     * Lists every code in property order. A code's index here is its row and column in matrix.
     */
    public static List<String> propLists;
    // 存关联属性的二维数组
    public static Set<String>[][] matrix;

    /**
     * 把生成的属性用二维矩阵存下来，同时把SKU和属性关联。
     * 矩阵的行和列都是属性编码，格子里存两个属性共同所在的skuId集合，
     * 为某个属性找可选的关联属性时，只要对这些集合求交集即可。
     */
    public static void init(){
        //  初始化参数
        initAttributesParams();
        //  初始化空二维矩阵存放各属性关联的SKU属性集合
        initEmptyAdjMatrix();
        //  给二维数组根据关联关系填充SkuID
        setAdjMatrixValue();
    }

    /**
     * 把属性列表存到list里面，有几个属性就有几个格子的邻接表格。
     * 如：最后的二维数组就是n行n列的格子。
     */
    public static void initAttributesParams() {
        // Rebuilds all derived state, so calling init again does not add to codes from an earlier
        // run.
        selected = new ArrayList<>();
        jSkuName = new JSONObject();
        properties = new JSONArray();
        skuList = new JSONArray();
        propLists = new ArrayList<>();

        for (int i = 0; i < skuNames.size(); i++) {
            try {
                SkuTypeName skuTypeName = skuNames.get(i);
                List<String> saleAttrs = skuTypeName.getValues();
                JSONObject jSaleAttr = new JSONObject();
                jSaleAttr.put("id", i + 1);
                JSONArray jVals = new JSONArray();
                System.out.print(skuTypeName.getName() + ": ");
                for (int valIndex = 0; valIndex < saleAttrs.size(); valIndex++) {
                    // With Color [red, blue] and Size [S, M], the codes are a_0_0, a_0_1, a_1_0
                    // and a_1_1, at propLists indices 0 to 3.
                    String code = "a_" + i + "_" + valIndex;
                    jVals.put(code);
                    propLists.add(code);
                    jSkuName.put(code, saleAttrs.get(valIndex));
                    System.out.print("    [" + saleAttrs.get(valIndex) + "---" + code + "]");
                }
                System.out.println();
                System.out.println("=======");
                jSaleAttr.put("values", jVals);
                System.out.println(jSaleAttr.toString());
                System.out.println("=======");
                properties.put(jSaleAttr);
            }catch (JSONException e){
                e.printStackTrace();
            }
        }

        for (int i = 0; i < jSkuList.length(); i++) {
            try {
                JSONObject sku = jSkuList.getJSONObject(i);
                String skuId = sku.getString("skuId");
                JSONArray values = sku.getJSONArray("values");
                JSONObject jSale = new JSONObject();
                jSale.put("id", skuId);
                JSONArray jVals = new JSONArray();
                for (int m = 0; m < values.length(); m++) {
                    // A value that does not appear under property m becomes "", which
                    // associateAttributes later skips.
                    jVals.put(getCode(m, values.getString(m)));
                }
                jSale.put("values", jVals);
                skuList.put(jSale);
            }catch (JSONException e){
                e.printStackTrace();
            }
        }

        // Creates a full n×n array in which every cell is null.
        matrix = (Set<String>[][]) Array.newInstance(Set.class, propLists.size(), propLists.size());
    }

    /**
     * 把属性列表存到list里面，有几个属性就有几个格子的邻接表格。
     * 如：最后的二维数组就是n行n列的格子。
     */
    public static void initAttributesParamsBak(){
        // Derives propLists and matrix from an existing properties array instead of from skuNames.
        // It adds to propLists as it stands, and init does not call it.
        for (int i = 0; i < properties.length(); i++) {
            try {
                JSONArray value = properties.getJSONObject(i).getJSONArray("values");
                for (int j = 0; j < value.length(); j++) {
                    propLists.add(value.getString(j));
                }
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
        matrix = (Set<String>[][]) Array.newInstance(Set.class, propLists.size(), propLists.size());
    }

    /**
     * 初始化空二维矩阵存放各属性关联的SKU属性集合。
     */
    public static void initEmptyAdjMatrix(){
        // Each row is replaced with n null cells. A cell stays null until some pair of codes is
        // linked, and canAttributeSelect treats null as "no link".
        for (int i = 0; i < propLists.size(); i++) {
            matrix[i] = new Set[propLists.size()];
        }
    }

    /**
     * 给二维数组根据关联关系填充SkuID
     */
    public static void setAdjMatrixValue(){
        //  把普通属性添加关联
        for (int propIndex = 0; propIndex < properties.length(); propIndex++) {
            try {
                JSONObject property = properties.getJSONObject(propIndex);
                JSONArray attrs = property.getJSONArray("values");
                // Links every pair of values within one property using "0". For example,
                // matrix[a_0_0][a_0_1] becomes {"0"}, so switching to another value of an already
                // chosen property is not blocked.
                associateAttributes("0", attrs);//用"0"标记普通属性之间的关联
            }catch (JSONException e){
                e.printStackTrace();
            }
        }

        //  把最小可选择单元属性添加关联
        for (int i = 0; i < skuList.length(); i++) {
            try {
                JSONObject sku = skuList.getJSONObject(i);
                String skuId = sku.getString("id");
                // 给二维矩阵的指定位置添加数据
                JSONArray attrs = sku.getJSONArray("values");
                // For SKU "s1" with codes a_0_0 and a_1_1, this adds "s1" to both matrix[0][3] and
                // matrix[3][0].
                associateAttributes(skuId, attrs);
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 一个sku中的所有属性都关联起来，无论两两。使用被关联属性作索引，另外属性作子集来关联。
     * @param skuId     sku索引
     * @param values    该skuId的属性集合
     */
    public static void associateAttributes(String skuId, JSONArray values){
        // Fills both directions for every ordered pair of distinct codes. Equal codes, including
        // duplicates, are never linked to each other.
        for (int j = 0; j < values.length(); j++) {
            try {
                String current = values.getString(j);
                // A code missing from propLists, such as "", gives -1 here and is skipped.
                int fromIndex = propLists.indexOf(current);
                if (fromIndex < 0) continue;
                for (int k = 0; k < values.length(); k++) {
                    //不和自己关联
                    String relation = values.getString(k);
                    if (!current.equals(relation)) {
                        int toIndex = propLists.indexOf(relation);
                        if (toIndex < 0) continue;
                        // Cells are created only when first needed, and a SkuId added twice stays
                        // once in the set.
                        Set<String> skus = matrix[fromIndex][toIndex];
                        if (skus == null) {
                            skus = new HashSet<>();
                        }
                        skus.add(skuId);
                        matrix[fromIndex][toIndex] = skus;//添加进二维数组指定位置
                    }
                }
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
    }


    /**
     * 判断当前属性是否还能被点击
     * @param attribute     新选的属性
     * @return              true：可以   false：不可以
     */
    public static boolean canAttributeSelect(String attribute) {
        //一个都没选
        if (selected.size() == 0) {
            return true;
        } else {
            // Collects one set per selected code, from that code's row and the candidate's column.
            List<Set<String>> skuses = new ArrayList<>();
            for (String s : selected) {//  遍历已经选中的属性
                int from = propLists.indexOf(s);
                int to = propLists.indexOf(attribute);
                //关联的属性集合
                Set<String> ses = matrix[from][to];
                //将被找出来的用skuId做属性的关联sku属性存起来，其实只是存属性而已。最后会求这些子集的交集。
                skuses.add(ses);
            }

            //两个属性比较
            if (skuses.size() == 1) {// 如果候选列表只有一个，那么就不用求交集运算啦。
                // With one selection, the candidate is allowed if any SKU or the same-property "0"
                // links the two codes. Checking the selected value against itself gives false,
                // because the diagonal cell is never filled.
                return skuses.get(0) != null;
            }

            Set<String> skusBase = skuses.get(0);
            // If the first selected code has no link to the candidate, no SKU can contain both, so
            // the candidate is rejected.
            if (skusBase == null) return false;

            skuses.remove(0);
            // 第一组含普通属性关联"0"且下一组非空时：只剩一组则直接可选，否则以下一组为基础继续求交集
            if(skusBase.size() > 0 && skusBase.contains("0") && skuses.get(0) != null && skuses.get(0).size() > 0){
                if (skuses.size() == 1) {
                    return true;
                }
                skusBase = skuses.remove(0);
            }

            boolean can = false;
            // 选择第一组交集数据为基础对比，依次与其后面的数据进行交集运行，实现获取可选的交集SKU数据
            for (String s : skusBase) {
                boolean isAll = true;
                Iterator<Set<String>> i = skuses.iterator();
                while (i.hasNext()){
                    Set<String> e = i.next();
                    if(e != null && e.size() > 0 && (e.contains(s) || e.contains("0"))){
                    }else{
                        isAll = false;
                    }
                }
                if(isAll){
                    can = true;
                    break;
                }
            }
            return can;
        }
    }

    //根据属性值在第i个属性中的位置生成a_i_j形式的编码
    public static String getCode(int i, String code) {
        SkuTypeName propertyName = skuNames.get(i);
        List<String> values = propertyName.getValues();
        for (int j = 0; j < values.size(); j++) {
            if(code.equals(values.get(j))){
                // Example: with Size [S, M], getCode(1, "M") returns a_1_1. A value not in the
                // list returns "".
                return "a_"+i+"_"+j;
            }
        }
        return "";
    }

    /**
     * 用于获取被选择的组合所在的sku
     *
     * @return 如果某个sku的属性全部被选中，返回该sku对象，否则返回null
     */
    public static JSONObject getSelectedSku() {
        // Returns the first SKU whose codes are all in selected. Extra selected codes do not stop
        // a match, and a SKU with no values would match at once.
        JSONObject rjb = null;
        for (int i = 0; i < skuList.length(); i++) {
            try {
                JSONObject jb = skuList.getJSONObject(i);
                String skuId = jb.getString("id");
                JSONArray values = jb.getJSONArray("values");
                //判断skuList里的该sku集合是否被包括在集合selected中
                boolean hasSelect = true;
                for (int j = 0; j < values.length(); j++) {
                    String pro = values.getString(j);
                    if (!selected.contains(pro)) {
                        hasSelect = false;
                        break;
                    }
                }
                if (hasSelect) {
                    // Maps the coded entry back to the raw jSkuList object, matched by its ID.
                    return getSkuById(skuId);
                }
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
        return rjb;
    }

    /**
     * Scans jSkuList in order and returns the first entry whose "skuId" equals id, or null. A
     * malformed entry is printed and skipped.
     */
    public static JSONObject getSkuById(String id){
        for (int i = 0; i < jSkuList.length(); i++) {
            try {
                JSONObject jb = jSkuList.getJSONObject(i);
                String skuId = jb.getString("skuId");
                if(id.equals(skuId)){
                    return jb;
                }
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
        return null;
    }

}

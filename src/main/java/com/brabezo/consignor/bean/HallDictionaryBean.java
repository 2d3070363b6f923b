/*
 * Holds the data-dictionary lists offered as choices, one ArrayList of MaterialTypeBean per
 * category: cargo category, cargo type, source validity period, packaging, vehicle length, width
 * and type, plus auto_deal_space. It extends the raw BaseInfo, so the code and message fields come
 * with it, and the inherited data and result fields are typed as Object. The field names keep
 * their capitals and underscores; renaming one changes which JSON key a name-based binder such as
 * Gson fills it from.
 */
package com.brabezo.consignor.bean;

import java.util.ArrayList;

//数据字典
public class HallDictionaryBean extends BaseInfo {
    //货类信息
    private ArrayList<MaterialTypeBean> MaterialCategory;
    //货物类型
    private ArrayList<MaterialTypeBean> MaterialType;
    //货源有效期
    private ArrayList<MaterialTypeBean> HYYXQ;
//    包装方式
    private ArrayList<MaterialTypeBean> PACKAGE_TYPE;

    //车长
    private ArrayList<MaterialTypeBean> VehicleLength;
    //车宽
    private ArrayList<MaterialTypeBean> VehicleWidth;
    //车辆类型
    private ArrayList<MaterialTypeBean> VehicleType;
    private ArrayList<MaterialTypeBean> auto_deal_space;

    /**
     * Each getter returns the stored list itself, not a copy, and returns null until a setter or
     * deserialization fills it.
     */
    public ArrayList<MaterialTypeBean> getMaterialCategory() {
        return MaterialCategory;
    }

    public void setMaterialCategory(ArrayList<MaterialTypeBean> materialCategory) {
        MaterialCategory = materialCategory;
    }

    public ArrayList<MaterialTypeBean> getMaterialType() {
        return MaterialType;
    }

    public void setMaterialType(ArrayList<MaterialTypeBean> materialType) {
        MaterialType = materialType;
    }

    public ArrayList<MaterialTypeBean> getHYYXQ() {
        return HYYXQ;
    }

    public void setHYYXQ(ArrayList<MaterialTypeBean> HYYXQ) {
        this.HYYXQ = HYYXQ;
    }

    public ArrayList<MaterialTypeBean> getPACKAGE_TYPE() {
        return PACKAGE_TYPE;
    }

    public void setPACKAGE_TYPE(ArrayList<MaterialTypeBean> PACKAGE_TYPE) {
        this.PACKAGE_TYPE = PACKAGE_TYPE;
    }

    public ArrayList<MaterialTypeBean> getVehicleLength() {
        return VehicleLength;
    }

    public void setVehicleLength(ArrayList<MaterialTypeBean> vehicleLength) {
        VehicleLength = vehicleLength;
    }

    public ArrayList<MaterialTypeBean> getVehicleWidth() {
        return VehicleWidth;
    }

    public void setVehicleWidth(ArrayList<MaterialTypeBean> vehicleWidth) {
        VehicleWidth = vehicleWidth;
    }

    public ArrayList<MaterialTypeBean> getVehicleType() {
        return VehicleType;
    }

    public void setVehicleType(ArrayList<MaterialTypeBean> vehicleType) {
        VehicleType = vehicleType;
    }

    public ArrayList<MaterialTypeBean> getAuto_deal_space() {
        return auto_deal_space;
    }

    public void setAuto_deal_space(ArrayList<MaterialTypeBean> auto_deal_space) {
        this.auto_deal_space = auto_deal_space;
    }
}

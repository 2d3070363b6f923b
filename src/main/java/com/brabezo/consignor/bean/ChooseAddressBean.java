/*
 * Holds one selectable address choice: a name, its code, and whether it is currently selected, all
 * as public fields.
 */
package com.brabezo.consignor.bean;

public class ChooseAddressBean extends BaseBean {
    public String name;
    public String code;
    public boolean isSelected;

    public ChooseAddressBean(String name, String code, boolean isSelected) {
        this.name = name;
        this.code = code;
        this.isSelected = isSelected;
    }
}

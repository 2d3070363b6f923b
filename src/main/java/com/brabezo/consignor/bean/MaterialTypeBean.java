/*
 * One data-dictionary entry with its code, display name, full and abbreviated spellings and audit
 * fields; unlike the BaseBean classes it is not Serializable.
 */
package com.brabezo.consignor.bean;

//货物类型bean
public class MaterialTypeBean {

    public String value;
    public String wholeSpell;      //全拼
    public String janeSpell;      //简拼
    public String dictionaryType;
    public String id;
    public String dictionaryCode;//数据字典编码
    public String dictionaryName;//数字字典名称
    public String dictionaryTypeName;//数字字典编码类型
    /**
     * sorting is held as text, so a numeric ordering needs a parse first.
     */
    public String sorting;//排序号
    public int isSystem;
    public String text;
    public String letter;
    public int isUseable;
    public int isDeleted;
    public String addTime;
    public String editTime;
    public String addAccountId; //添加人帐号
    public String editAccountId; //修改人帐号
}

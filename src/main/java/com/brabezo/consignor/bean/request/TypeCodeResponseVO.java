/*
 * Exposes the dictionaryCode and dictionaryName fields it inherits from MaterialTypeBean through
 * getters and setters; those fields are declared in that base class, which must keep them visible
 * to subclasses.
 */
package com.brabezo.consignor.bean.request;

import com.brabezo.consignor.bean.MaterialTypeBean;

public class TypeCodeResponseVO extends MaterialTypeBean {
    public String getDictionaryCode() {
        return dictionaryCode;
    }

    public void setDictionaryCode(String dictionaryCode) {
        this.dictionaryCode = dictionaryCode;
    }

    public String getDictionaryName() {
        return dictionaryName;
    }

    public void setDictionaryName(String dictionaryName) {
        this.dictionaryName = dictionaryName;
    }
}

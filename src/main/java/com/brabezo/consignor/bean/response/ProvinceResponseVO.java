/*
 * A three-level region tree: each province has a code, a name and a list of ChildrenBean, each
 * ChildrenBean has its own list of ChildrenBeanEnd, and ChildrenBeanEnd is a leaf with only a code
 * and a name. All levels are read-only.
 */
package com.brabezo.consignor.bean.response;

import java.util.List;

public class ProvinceResponseVO {
    private String code;
    private String name;
    private List<ChildrenBean> children;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public static class ChildrenBean {
        private String code;
        private String name;
        private List<ChildrenBeanEnd> children;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public List<ChildrenBeanEnd> getChildren() {
            return children;
        }

        /**
         * The leaf level declares no children list, so walking the tree stops here.
         */
        public static class ChildrenBeanEnd {
            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }
        }
    }
}

/*
 * Carries one page of goods-source records: the page number, page size and total count sit beside
 * a list of ListBean rows, and each row can hold its own list of QuoteListBean quote records. All
 * three classes only store and return values, so nothing checks the paging numbers against the
 * list; a page with total 4 and pageSize 10 simply holds whatever rows were set. Both nested
 * classes are static and Serializable, so rows and quotes can be built and serialized without an
 * outer instance.
 */
package com.brabezo.consignor.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the JVM derives one from each
 * class's structure, and adding, removing or retyping a field changes that identity for any stored
 * serialized form.
 */
public class GoodsSourceListResponseVO implements Serializable{

    /**
     * pageNum : 1
     * pageSize : 10
     * total : 4
     * list : [{"cargoSourceNo":"1970d441b43f4faaba7f84fcf1e743ef","crmNo":"ZY-ZBN-20200508-3461","fromPlace":"上海市","toPlace":"北京市","length":40,"vehicleLength":"2米（小面包）","vehicleType":"0","packingType":"0","stowageWeight":"60","stowageCount":"120.000公斤/5件","pickUpTime":"2020-04-12","dealStatus":8,"dealStatusName":"交易中","publishStatus":8,"top":false,"publishStatusName":"已发布","bidPrice":"999.00"},{"cargoSourceNo":"0fbbee4d6d794e22bb6b0dbbaccacc43","crmNo":"YZ-ZBN-20200518-1055","fromPlace":"上海市","toPlace":"北京市","length":40,"vehicleLength":"2米（小面包）","vehicleType":"0","packingType":"0","stowageWeight":"60","stowageCount":"6000.000公斤/3件","pickUpTime":"2020-03-27","dealStatus":0,"dealStatusName":"未交易","publishStatus":8,"top":false,"publishStatusName":"已发布","bidPrice":"999.00"},{"cargoSourceNo":"2fc0935f807341a7a47a80074fedbf7e","crmNo":"JX-ZBN-20200529-3652","fromPlace":"上海市","toPlace":"太原市","length":0,"vehicleLength":"2米（小面包）","vehicleType":"0","packingType":"0","stowageWeight":"60","stowageCount":"6000.000公斤/3件","pickUpTime":"2020-03-27","dealStatus":8,"dealStatusName":"交易中","publishStatus":8,"top":false,"publishStatusName":"已发布","bidPrice":"999.00"},{"cargoSourceNo":"70a19c5bd8054ffc9d54904ee7a4e4dc","crmNo":"HH-ZBN-20200512-8051","fromPlace":"上海市","toPlace":"上海市","length":0,"vehicleLength":"2米（小面包）","vehicleType":"0","packingType":"0","stowageWeight":"60","stowageCount":"6000.000公斤/3件","pickUpTime":"2020-03-27","dealStatus":2,"dealStatusName":"已结束","publishStatus":8,"top":false,"publishStatusName":"已发布","bidPrice":"999.00"}]
     */

    private int pageNum;
    /**
     * Primitive ints default to 0, so input that omits the paging values reads as page size 0 and
     * total 0 rather than as missing.
     */
    private int pageSize;
    private int total;
    /**
     * Stays null until setList is called, which callers must tell apart from an empty page before
     * iterating.
     */
    private List<ListBean> list;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored list object itself with no copy, so adding or removing rows through the
     * result changes this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One goods-source row. Coded values (status ints, vehicle and packing codes as strings) sit
     * beside their display names and preformatted text, and each is set on its own, so nothing
     * keeps dealStatus in step with dealStatusName or publishStatus with publishStatusName.
     */
    public static class ListBean implements Serializable{
        /**
         * cargoSourceNo : 1970d441b43f4faaba7f84fcf1e743ef
         * crmNo : ZY-ZBN-20200508-3461
         * fromPlace : 上海市
         * toPlace : 北京市
         * length : 40
         * vehicleLength : 2米（小面包）
         * vehicleType : 0
         * packingType : 0
         * stowageWeight : 60
         * stowageCount : 120.000公斤/5件
         * pickUpTime : 2020-04-12
         * dealStatus : 8
         * dealStatusName : 交易中
         * publishStatus : 8
         * top : false
         * publishStatusName : 已发布
         * bidPrice : 999.00
         */
        /** 货源编号 */
        private String cargoSourceNo;
        /**
         * Held as free text; no code in this class limits it to particular values.
         */
        private String biddingMode;
        /** 相关参考运价(元/公斤) */
        private String referencePrice;
        /** 货源运费显示规则（N-不显示，P-显示） */
        private String referencePriceShowable;
        /** 相关参考运费总计(元) */
        private String referencePriceTotal;
        /** 参考运费单位（1-≥元，2-元/吨，3-元/公斤） */
        private String referencePriceUnit;

        /**
         * CRM货盘号, 四种:专线：ZBN-ZX-年月日-xxxx; 零担：ZBN-LD-年月日-xxxx; 合单：ZBN-HD-年月日-xxxx;散单：ZBN-SD-年月日-xxxx
         */
        private String crmNo;
        /** 是否置顶 */
        private boolean top;
        /** 发布状态（0-待发布，1-待生效，2-生效中，3-已结束，4-已取消） */
        private int publishStatus;
        /** 发布状态名称 */
        private String publishStatusName;
        /** 交易状态（0-待交易，1-初选过结束，2-已结束，3-交易取消） */
        private int dealStatus;
        /** 交易状态名称 */
        private String dealStatusName;
        /** 出发地 */
        private String fromPlace;
        /** 货物长度 */
        private int length;
        /** 发货详细地址 */
        private String loadingAddress;
        /** 提货码头 */
        private String loadingPlace;
        /** 包装类型(“袋装”、“筐装”、“托盘”、“捆装”、“桶装”、“散装”、“箱装”) */
        private String packingType;
        /** 提货时间 */
        private String pickUpTime;
        /** 提货方式 */
        private String pickUpWay;
        /** 货品类型 */
        private String cargoClassify;
        /** 收货详细地址 */
        private String consigneeAddress;
        /** 卸货码头 */
        private String consigneePlace;
        /** 车长（1=不限; 2=1.2-4.2米（小面包）; 3=4.2米（依维柯）4=4.2米（金杯）; 5=5米（金杯）; 6=6米; 7=7米; 8=8米9=9米10=9.6米（4.2米即高栏））; 11=12米; 12=13米（面包车）; 13=13.5米 (骨车); 14=13.7米（平板车）; 16=14-14.5米; 17=15米; 18=16米; 19=17.5米; 20=20米） */
        private String vehicleLength;
        /** 车型（0=散货; 1=普货; 2=平板; 3=冷藏; 4=高栏; 5=集装; 6=危险 7=低温; 8=保温; 9=保鲜） */
        private String vehicleType;
        /** 报价记录 */
        private List<QuoteListBean> quoteList;

        public String getPickUpWay() {
            return pickUpWay;
        }

        public void setPickUpWay(String pickUpWay) {
            this.pickUpWay = pickUpWay;
        }

        public String getBiddingMode() {
            return biddingMode;
        }

        public void setBiddingMode(String biddingMode) {
            this.biddingMode = biddingMode;
        }

        /**
         * Amounts are kept as strings, so any arithmetic needs the caller to parse them, and a
         * null or non-numeric value fails at that parse rather than here.
         */
        public String getReferencePrice() {
            return referencePrice;
        }

        public void setReferencePrice(String referencePrice) {
            this.referencePrice = referencePrice;
        }

        /**
         * Only reports the flag; referencePrice and referencePriceTotal are returned whatever it
         * holds, so any hiding of the price depends on whoever reads the flag.
         */
        public String getReferencePriceShowable() {
            return referencePriceShowable;
        }

        public void setReferencePriceShowable(String referencePriceShowable) {
            this.referencePriceShowable = referencePriceShowable;
        }

        public String getReferencePriceTotal() {
            return referencePriceTotal;
        }

        public void setReferencePriceTotal(String referencePriceTotal) {
            this.referencePriceTotal = referencePriceTotal;
        }

        /**
         * A String here, while GoodsSourceResponseVO keeps the same unit as an int, so copying
         * between them needs Integer.parseInt, which throws NumberFormatException on null or
         * non-digit text.
         */
        public String getReferencePriceUnit() {
            return referencePriceUnit;
        }

        public void setReferencePriceUnit(String referencePriceUnit) {
            this.referencePriceUnit = referencePriceUnit;
        }

        /**
         * The is prefix makes bean tools see this as the property top; an absent value reads
         * false.
         */
        public boolean isTop() {
            return top;
        }

        public void setTop(boolean top) {
            this.top = top;
        }

        /** 货物载重量 */
        private String stowageWeight;

        /**
         * Weight text such as "60" in the sample carries no unit in this class.
         */
        public String getStowageWeight() {
            return stowageWeight;
        }

        public void setStowageWeight(String stowageWeight) {
            this.stowageWeight = stowageWeight;
        }
        public String getLoadingAddress() {
            return loadingAddress;
        }

        public void setLoadingAddress(String loadingAddress) {
            this.loadingAddress = loadingAddress;
        }

        public String getLoadingPlace() {
            return loadingPlace;
        }

        public void setLoadingPlace(String loadingPlace) {
            this.loadingPlace = loadingPlace;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public void setConsigneeAddress(String consigneeAddress) {
            this.consigneeAddress = consigneeAddress;
        }

        public String getConsigneePlace() {
            return consigneePlace;
        }

        public void setConsigneePlace(String consigneePlace) {
            this.consigneePlace = consigneePlace;
        }

        /**
         * Returns the code string as set; no lookup against the code table in the field comment
         * happens in this class.
         */
        public String getVehicleLength() {
            return vehicleLength;
        }

        public void setVehicleLength(String vehicleLength) {
            this.vehicleLength = vehicleLength;
        }
        public String getCargoClassify() {
            return cargoClassify;
        }

        public void setCargoClassify(String cargoClassify) {
            this.cargoClassify = cargoClassify;
        }
        public String getCargoSourceNo() {
            return cargoSourceNo;
        }

        public void setCargoSourceNo(String cargoSourceNo) {
            this.cargoSourceNo = cargoSourceNo;
        }

        public String getCrmNo() {
            return crmNo;
        }

        public void setCrmNo(String crmNo) {
            this.crmNo = crmNo;
        }

        /**
         * A row missing this value reads 0, which the field comment lists as 待交易, so an absent
         * status and a pending one look the same; publishStatus behaves the same way with 0 as
         * 待发布.
         */
        public int getDealStatus() {
            return dealStatus;
        }

        public void setDealStatus(int dealStatus) {
            this.dealStatus = dealStatus;
        }

        public String getDealStatusName() {
            return dealStatusName;
        }

        public void setDealStatusName(String dealStatusName) {
            this.dealStatusName = dealStatusName;
        }

        public String getFromPlace() {
            return fromPlace;
        }

        public void setFromPlace(String fromPlace) {
            this.fromPlace = fromPlace;
        }

        /**
         * An int, so fractional lengths cannot be held here, unlike the String length such as
         * "9.60" in GoodsSourceResponseVO.QuoteListBean.
         */
        public int getLength() {
            return length;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public String getPackingType() {
            return packingType;
        }

        public void setPackingType(String packingType) {
            this.packingType = packingType;
        }

        public String getPickUpTime() {
            return pickUpTime;
        }

        public void setPickUpTime(String pickUpTime) {
            this.pickUpTime = pickUpTime;
        }

        public int getPublishStatus() {
            return publishStatus;
        }

        public void setPublishStatus(int publishStatus) {
            this.publishStatus = publishStatus;
        }

        public String getPublishStatusName() {
            return publishStatusName;
        }

        public void setPublishStatusName(String publishStatusName) {
            this.publishStatusName = publishStatusName;
        }

        /**
         * Reads the source field declared further down, after these accessors; Java lets methods
         * use a field regardless of where it is declared in the class, so moving declarations does
         * not change behavior.
         */
        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        /**
         * One preformatted string; the sample puts a weight and a piece count together as
         * "120.000公斤/5件", so neither part is available as a separate number.
         */
        public String getStowageCount() {
            return stowageCount;
        }

        public void setStowageCount(String stowageCount) {
            this.stowageCount = stowageCount;
        }

        public String getToPlace() {
            return toPlace;
        }

        public void setToPlace(String toPlace) {
            this.toPlace = toPlace;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public void setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
        }

        /**
         * Returns the stored list itself with no copy, or null when setQuoteList was never called.
         */
        public List<QuoteListBean> getQuoteList() {
            return quoteList;
        }

        public void setQuoteList(List<QuoteListBean> quoteList) {
            this.quoteList = quoteList;
        }

        /** 货源来源(0原始输入,1借贷单，2固定货源) */
        private int source;
        /** 货物堆放长度*宽度*高度 */
        private String stowageCount;
        /** 到达城市 */
        private String toPlace;

        /**
         * One quote on the row. It shares its simple name with GoodsSourceResponseVO.QuoteListBean
         * but is a separate type with fewer fields and a String settlementUnit, so code that
         * touches both must name the outer class to pick one.
         */
        public static class QuoteListBean implements Serializable{
            /**
             * applicantTime : 03-27 15:13
             * unitPrice : 111.00
             * settlementUnit : 1
             * totalPrice : 1998.00
             */

            /** 申请人名称 */
            private String applicantName;
            /** 申请人手机号 */
            private String applicantPhone;
            /** 申请时间 */
            private String applicantTime;
            /** 报价（每吨的报价）xx.00元／吨 */
            private String unitPrice;
            /** 结算单位(1-包车单价(吨)，2-包车单价(公斤)，3-包车单价(件)，4-包车单价(整车)) */
            private String settlementUnit;
            /** 报价(总额)xxxx.00元 */
            private String totalPrice;

            public String getApplicantName() {
                return applicantName;
            }

            public void setApplicantName(String applicantName) {
                this.applicantName = applicantName;
            }

            public String getApplicantPhone() {
                return applicantPhone;
            }

            public void setApplicantPhone(String applicantPhone) {
                this.applicantPhone = applicantPhone;
            }

            public String getApplicantTime() {
                return applicantTime;
            }

            public void setApplicantTime(String applicantTime) {
                this.applicantTime = applicantTime;
            }

            /**
             * Returned as the code string it was set to; no check limits it to the four codes in
             * the field comment.
             */
            public String getSettlementUnit() {
                return settlementUnit;
            }

            public void setSettlementUnit(String settlementUnit) {
                this.settlementUnit = settlementUnit;
            }

            /**
             * Total and unit price are separate strings with no enforced link, so changing
             * unitPrice leaves totalPrice as it was.
             */
            public String getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(String totalPrice) {
                this.totalPrice = totalPrice;
            }

            public String getUnitPrice() {
                return unitPrice;
            }

            public void setUnitPrice(String unitPrice) {
                this.unitPrice = unitPrice;
            }
        }
    }
}

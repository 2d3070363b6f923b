/*
 * Holds the detail of one waybill as a tree of plain data holders: a top-level object with status
 * codes, their display names, the waybill number and a source string, plus nested objects for
 * cargo source, deal, contact and actual figures, and lists of evaluations and images. Every
 * property is a private field behind a getter and setter pair with no checks, conversion or
 * cross-field logic, so values read back exactly as they were set. The nested types are static, so
 * each can be built and filled on its own and then attached through the parent's setter. Nothing
 * ties a status code to its name, so both must be set separately to stay consistent.
 */
package com.brabezo.consignor.bean.response;

import java.util.List;

/**
 * Unset object and list properties stay null and unset int properties stay 0, so readers must
 * handle a missing section; for example, getDealInfo() returns null when no deal part was ever
 * set.
 */
public class WayBillDetailResponseVO {
    private ActualInfoBean actualInfo;
    private CargoSourceInfoBean cargoSourceInfo;
    private ContactInfoBean contactInfo;
    private DealInfoBean dealInfo;
    /**
     * Numeric driver status, kept apart from driverStatusName. A getter result of 0 comes back
     * both when the field was never set and when it was set to 0, so the two cases cannot be told
     * apart here.
     */
    private int driverStatus;
    private String driverStatusName;
    /**
     * Overall status code, paired with statusName by convention only; changing one does not update
     * the other, and like driverStatus it reads 0 when never set.
     */
    private int status;
    private String statusName;
    private String waybillNo;
    /**
     * Both lists are stored and returned by reference, not copied, so edits made through the list
     * from getEvaluateInfo() or getImages() show up in this object. A null list means none was
     * set, which is distinct from an empty list.
     */
    private List<EvaluateInfoBean> evaluateInfo;
    private List<ImagesBean> images;
    /**
     * Free-form source text with no nested structure; it stays null until setSource is called.
     */
    private String source;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public ActualInfoBean getActualInfo() {
        return actualInfo;
    }

    public void setActualInfo(ActualInfoBean actualInfo) {
        this.actualInfo = actualInfo;
    }

    public CargoSourceInfoBean getCargoSourceInfo() {
        return cargoSourceInfo;
    }

    public void setCargoSourceInfo(CargoSourceInfoBean cargoSourceInfo) {
        this.cargoSourceInfo = cargoSourceInfo;
    }

    public ContactInfoBean getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(ContactInfoBean contactInfo) {
        this.contactInfo = contactInfo;
    }

    /**
     * Returns null when no deal section was set, so callers reading DealInfoBean fields need to
     * check the result first.
     */
    public DealInfoBean getDealInfo() {
        return dealInfo;
    }

    public void setDealInfo(DealInfoBean dealInfo) {
        this.dealInfo = dealInfo;
    }

    public int getDriverStatus() {
        return driverStatus;
    }

    public void setDriverStatus(int driverStatus) {
        this.driverStatus = driverStatus;
    }

    public String getDriverStatusName() {
        return driverStatusName;
    }

    public void setDriverStatusName(String driverStatusName) {
        this.driverStatusName = driverStatusName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public List<EvaluateInfoBean> getEvaluateInfo() {
        return evaluateInfo;
    }

    /**
     * Keeps the caller's own list object; later additions or removals by the caller on that list
     * are visible here as well.
     */
    public void setEvaluateInfo(List<EvaluateInfoBean> evaluateInfo) {
        this.evaluateInfo = evaluateInfo;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    /**
     * One image record. Its path, id and upload time are all plain strings, so no path or time
     * format is checked or parsed by this class.
     */
    public static class ImagesBean {
        private String filePath;
        private String id;
        private String uploadTime;

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUploadTime() {
            return uploadTime;
        }

        public void setUploadTime(String uploadTime) {
            this.uploadTime = uploadTime;
        }
    }

    /**
     * One evaluation entry. The two sub-scores are ints defaulting to 0, while evaluateScore is a
     * string, so summing or comparing it with them needs a parse by the caller. evaluateTo is an
     * int code whose values are not defined in this class.
     */
    public static class EvaluateInfoBean {
        private String comments;
        private String createTime;
        private String evaluateScore;
        private int evaluateTo;
        private String evaluater;
        private String id;
        private int logisticsServiceScore;
        private int serviceAttitudeScore;
        /**
         * Uses the isStarEnable/setStarEnable accessor pair rather than a get prefix, and reads
         * false until it is set.
         */
        private boolean starEnable;

        public boolean isStarEnable() {
            return starEnable;
        }

        public void setStarEnable(boolean starEnable) {
            this.starEnable = starEnable;
        }

        public String getComments() {
            return comments;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getEvaluateScore() {
            return evaluateScore;
        }

        public void setEvaluateScore(String evaluateScore) {
            this.evaluateScore = evaluateScore;
        }

        public int getEvaluateTo() {
            return evaluateTo;
        }

        public void setEvaluateTo(int evaluateTo) {
            this.evaluateTo = evaluateTo;
        }

        public String getEvaluater() {
            return evaluater;
        }

        public void setEvaluater(String evaluater) {
            this.evaluater = evaluater;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getLogisticsServiceScore() {
            return logisticsServiceScore;
        }

        public void setLogisticsServiceScore(int logisticsServiceScore) {
            this.logisticsServiceScore = logisticsServiceScore;
        }

        public int getServiceAttitudeScore() {
            return serviceAttitudeScore;
        }

        public void setServiceAttitudeScore(int serviceAttitudeScore) {
            this.serviceAttitudeScore = serviceAttitudeScore;
        }
    }

    /**
     * Agreed terms of the deal. Prices, stowage count and vehicle sizes are strings, so no unit or
     * number format is enforced. Only dealBond is an int, and it reads 0 when unset.
     */
    public static class DealInfoBean {
        private int dealBond;
        private String dealTime;
        /**
         * The total and unit prices are independent strings. The total is not computed from the
         * unit price and stowageCount, so a caller that changes one must set the other itself.
         */
        private String dealTotalPrice;
        private String dealUnitPrice;
        private String remark;
        private String stowageCount;
        private String vehicleLength; //车长
        private String vehicleTypeName; //车型
        private String vehicleWidth; //车宽

        public String getVehicleWidth() {
            return vehicleWidth;
        }

        public void setVehicleWidth(String vehicleWidth) {
            this.vehicleWidth = vehicleWidth;
        }

        public String getVehicleLength() {
            return vehicleLength;
        }

        public void setVehicleLength(String vehicleLength) {
            this.vehicleLength = vehicleLength;
        }

        public String getVehicleTypeName() {
            return vehicleTypeName;
        }

        public void setVehicleTypeName(String vehicleTypeName) {
            this.vehicleTypeName = vehicleTypeName;
        }


        public int getDealBond() {
            return dealBond;
        }

        public void setDealBond(int dealBond) {
            this.dealBond = dealBond;
        }

        public String getDealTime() {
            return dealTime;
        }

        public void setDealTime(String dealTime) {
            this.dealTime = dealTime;
        }

        public String getDealTotalPrice() {
            return dealTotalPrice;
        }

        public void setDealTotalPrice(String dealTotalPrice) {
            this.dealTotalPrice = dealTotalPrice;
        }

        public String getDealUnitPrice() {
            return dealUnitPrice;
        }

        public void setDealUnitPrice(String dealUnitPrice) {
            this.dealUnitPrice = dealUnitPrice;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getStowageCount() {
            return stowageCount;
        }

        public void setStowageCount(String stowageCount) {
            this.stowageCount = stowageCount;
        }
    }

    /**
     * Contact details for the carrier, the driver, the loading side and the receiving side. Every
     * field is a string, phone numbers included, so formatting such as a leading 0 or a plus sign
     * is kept exactly as given.
     */
    public static class ContactInfoBean {
        private String carNo;
        private String carrierName;
        private String carrierPhone;
        private String driverId;
        private String driverName;
        private String driverPhone;
        private String lodingAddress;
        private String lodingContact;
        private String lodingPhone;
        private String receivingAddress;
        private String receivingContact;//收货人
        private String receivingPhone;

        public String getReceivingAddress() {
            return receivingAddress;
        }

        public void setReceivingAddress(String receivingAddress) {
            this.receivingAddress = receivingAddress;
        }

        public String getCarNo() {
            return carNo;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }

        public String getCarrierName() {
            return carrierName;
        }

        public void setCarrierName(String carrierName) {
            this.carrierName = carrierName;
        }

        public String getCarrierPhone() {
            return carrierPhone;
        }

        public void setCarrierPhone(String carrierPhone) {
            this.carrierPhone = carrierPhone;
        }

        public String getDriverId() {
            return driverId;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public void setDriverPhone(String driverPhone) {
            this.driverPhone = driverPhone;
        }

        public String getLodingAddress() {
            return lodingAddress;
        }

        public void setLodingAddress(String lodingAddress) {
            this.lodingAddress = lodingAddress;
        }

        public String getLodingContact() {
            return lodingContact;
        }

        public void setLodingContact(String lodingContact) {
            this.lodingContact = lodingContact;
        }

        public String getLodingPhone() {
            return lodingPhone;
        }

        public void setLodingPhone(String lodingPhone) {
            this.lodingPhone = lodingPhone;
        }

        public String getReceivingContact() {
            return receivingContact;
        }

        public void setReceivingContact(String receivingContact) {
            this.receivingContact = receivingContact;
        }

        public String getReceivingPhone() {
            return receivingPhone;
        }

        public void setReceivingPhone(String receivingPhone) {
            this.receivingPhone = receivingPhone;
        }
    }

    /**
     * Cargo source details: route, pickup time, pricing, load size and vehicle needs. It repeats
     * dealTime, remark, stowageCount, vehicleLength and vehicleTypeName, which DealInfoBean also
     * has, and nothing links the two copies, so each must be filled from its own part of the data.
     */
    public static class CargoSourceInfoBean {
        private String biddingMode;
        private String cargoSourceNo;
        private String crmNo;
        private String dealTime;
        private String fromPlace;
        private String packType;
        private String payerName;
        private String pickUpTime;
        /**
         * The reference unit price and the reference total are separate strings. The total is not
         * derived from the unit price and the count, so both must be set explicitly.
         */
        private String referencePrice;
        private String referencePriceTotal;
        private String remark;
        private String skuType;
        private String stowageCount;
        private String stowageWeight;
        private String toPlace;
        private String transportTypeName; //运输方式
        private String vehicleLength; //车长
        private String vehicleTypeName; //车型

        public String getBiddingMode() {
            return biddingMode;
        }

        public void setBiddingMode(String biddingMode) {
            this.biddingMode = biddingMode;
        }

        public String getStowageWeight() {
            return stowageWeight;
        }

        public void setStowageWeight(String stowageWeight) {
            this.stowageWeight = stowageWeight;
        }

        public String getReferencePrice() {
            return referencePrice;
        }

        public void setReferencePrice(String referencePrice) {
            this.referencePrice = referencePrice;
        }

        public String getReferencePriceTotal() {
            return referencePriceTotal;
        }

        public void setReferencePriceTotal(String referencePriceTotal) {
            this.referencePriceTotal = referencePriceTotal;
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

        public String getDealTime() {
            return dealTime;
        }

        public void setDealTime(String dealTime) {
            this.dealTime = dealTime;
        }

        public String getFromPlace() {
            return fromPlace;
        }

        public void setFromPlace(String fromPlace) {
            this.fromPlace = fromPlace;
        }

        public String getPackType() {
            return packType;
        }

        public void setPackType(String packType) {
            this.packType = packType;
        }

        public String getPayerName() {
            return payerName;
        }

        public void setPayerName(String payerName) {
            this.payerName = payerName;
        }

        public String getPickUpTime() {
            return pickUpTime;
        }

        public void setPickUpTime(String pickUpTime) {
            this.pickUpTime = pickUpTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSkuType() {
            return skuType;
        }

        public void setSkuType(String skuType) {
            this.skuType = skuType;
        }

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

        public String getTransportTypeName() {
            return transportTypeName;
        }

        public void setTransportTypeName(String transportTypeName) {
            this.transportTypeName = transportTypeName;
        }

        public String getVehicleLength() {
            return vehicleLength;
        }

        public void setVehicleLength(String vehicleLength) {
            this.vehicleLength = vehicleLength;
        }

        public String getVehicleTypeName() {
            return vehicleTypeName;
        }

        public void setVehicleTypeName(String vehicleTypeName) {
            this.vehicleTypeName = vehicleTypeName;
        }
    }

    /**
     * Actual count and actual total price, held as strings. They are kept apart from the planned
     * figures in CargoSourceInfoBean and the agreed figures in DealInfoBean, and none of them is
     * derived from those.
     */
    public static class ActualInfoBean {
        private String actualCount;
        private String actualPriceTotal;

        public String getActualCount() {
            return actualCount;
        }

        public void setActualCount(String actualCount) {
            this.actualCount = actualCount;
        }

        public String getActualPriceTotal() {
            return actualPriceTotal;
        }

        public void setActualPriceTotal(String actualPriceTotal) {
            this.actualPriceTotal = actualPriceTotal;
        }
    }
}

/*
 * Carries a list of RowsBean records together with page and total counts and code and desc
 * strings, as a plain mutable bean. No method computes or checks anything. Each getter returns its
 * field as stored, and each setter overwrites it, so every value is whatever was last assigned.
 * Nothing ties the fields together, so callers who rely on page, total and the size of rows
 * agreeing must keep them consistent themselves.
 */
package com.evrarel.ui.transport.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable with no declared serialVersionUID, so the JVM derives one from the class
 * shape. Adding, removing or retyping a field changes that value, and instances written before the
 * change then fail to deserialize.
 */
public class ElectronicWayBean implements Serializable {

    /**
     * Defaults to 0, as total does, so an unset bean cannot be told apart from one explicitly set
     * to 0.
     */
    private int page;
    private int total;
    /**
     * Both code and desc stay null until set, and no getter substitutes a default.
     */
    private String code;
    private String desc;
    /**
     * Stays null until setRows is called, so a caller iterating getRows() on a fresh bean must
     * handle null rather than an empty list.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing the result changes this
     * bean's rows directly.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's list reference as is, so later changes the caller makes to that list show
     * through getRows. Passing null restores the unset state.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested type, so a RowsBean can be created and used without any outer
     * ElectronicWayBean instance. Like the outer class, it offers only plain field accessors.
     */
    public static class RowsBean {

        /**
         * Every String field below starts as null and every int or long field as 0. No accessor
         * converts between the two, so a missing numeric value reads as 0 rather than null.
         */
        private String enterpriseNo;
        private String loadAddress;
        private String loadEnterprise;
        private String supercargoPhone;
        private String roadCertificateNo;
        private String supercargo;
        private String driverPhone;
        private String carNo;
        private String shipperEnterprise;
        private String endLocation;
        private String shipperPhone;
        private String carrierEnterprise;
        private String driver;
        /**
         * Held as an int, not a boolean, and nothing here restricts it to 0 and 1, so any int that
         * is set comes back unchanged.
         */
        private int isReturn;
        private int citySend;
        private String deliveryPhone;
        private String carrierPhone;
        private String provinceCode;
        private String beginLocation;
        private String loadPhone;
        private String trailerNo;
        private String goodRecord;
        /**
         * trailerColor is an int while carColor is a String. The two cannot be compared or copied
         * into each other without a conversion, and the bean provides none.
         */
        private int trailerColor;
        private String carColor;
        private int waybillStatus;
        private String cargoType;
        private String area;
        private String driverIdCard;
        private String driverCertificate;
        private String trailerCertificate;
        private String beginArea;
        private String bizType;
        private String endArea;
        /**
         * loadTime and orderTime are longs with no unit conversion or formatting in this class, so
         * an unset time simply reads as 0.
         */
        private long loadTime;
        private long orderTime;
        private String halfLocation;
        /**
         * An int, whereas provinceCode is a String. The two are stored independently, and setting
         * one never updates the other.
         */
        private int provinceCode2;
        private int rn;
        /**
         * The two enterprise id fields are long, loginenterpriseid is a String and
         * electronicWaybillId is an int. Values moved between them need explicit conversion.
         */
        private long carrierEnterpriseId;
        private long enterpriseId;
        private String loginenterpriseid;
        private String waybillNo;
        private String tankSize;
        private String tankNo;
        private String schedulerMan;
        private int electronicWaybillId;
        private String supercargoIdCard;
        private String supercargoCertificate;
        /**
         * Each getter and setter pair in RowsBean reads or overwrites only its own field, with no
         * validation, trimming or null check. Empty strings and nulls therefore pass through
         * unchanged.
         */
        public String getGoodRecord() {
            return goodRecord;
        }

        public void setGoodRecord(String goodRecord) {
            this.goodRecord = goodRecord;
        }

        public String getDeliveryPhone() {
            return deliveryPhone;
        }

        public void setDeliveryPhone(String deliveryPhone) {
            this.deliveryPhone = deliveryPhone;
        }

        public int getElectronicWaybillId() {
            return electronicWaybillId;
        }

        /**
         * Takes an int, so a long id must be narrowed with a cast first, and that cast wraps
         * silently beyond the int range. For example, 2147483648L becomes -2147483648.
         */
        public void setElectronicWaybillId(int electronicWaybillId) {
            this.electronicWaybillId = electronicWaybillId;
        }

        public String getCargoType() {
            return cargoType;
        }

        public void setCargoType(String cargoType) {
            this.cargoType = cargoType;
        }

        public int getIsReturn() {
            return isReturn;
        }

        public void setIsReturn(int isReturn) {
            this.isReturn = isReturn;
        }

        public String getBizType() {
            return bizType;
        }

        public void setBizType(String bizType) {
            this.bizType = bizType;
        }

        public String getTrailerNo() {
            return trailerNo;
        }

        public void setTrailerNo(String trailerNo) {
            this.trailerNo = trailerNo;
        }

        public int getTrailerColor() {
            return trailerColor;
        }

        public void setTrailerColor(int trailerColor) {
            this.trailerColor = trailerColor;
        }

        public String getCarrierPhone() {
            return carrierPhone;
        }

        public void setCarrierPhone(String carrierPhone) {
            this.carrierPhone = carrierPhone;
        }

        public String getSchedulerMan() {
            return schedulerMan;
        }

        public void setSchedulerMan(String schedulerMan) {
            this.schedulerMan = schedulerMan;
        }

        public String getBeginLocation() {
            return beginLocation;
        }

        public void setBeginLocation(String beginLocation) {
            this.beginLocation = beginLocation;
        }

        public String getSupercargoIdCard() {
            return supercargoIdCard;
        }

        public void setSupercargoIdCard(String supercargoIdCard) {
            this.supercargoIdCard = supercargoIdCard;
        }

        public String getTrailerCertificate() {
            return trailerCertificate;
        }

        public void setTrailerCertificate(String trailerCertificate) {
            this.trailerCertificate = trailerCertificate;
        }

        public String getDriverCertificate() {
            return driverCertificate;
        }

        public void setDriverCertificate(String driverCertificate) {
            this.driverCertificate = driverCertificate;
        }

        public String getLoadPhone() {
            return loadPhone;
        }

        public void setLoadPhone(String loadPhone) {
            this.loadPhone = loadPhone;
        }

        public long getLoadTime() {
            return loadTime;
        }

        public void setLoadTime(long loadTime) {
            this.loadTime = loadTime;
        }

        public String getCarColor() {
            return carColor;
        }

        public void setCarColor(String carColor) {
            this.carColor = carColor;
        }

        public String getBeginArea() {
            return beginArea;
        }

        public void setBeginArea(String beginArea) {
            this.beginArea = beginArea;
        }

        public long getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(long orderTime) {
            this.orderTime = orderTime;
        }

        public String getCarNo() {
            return carNo;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }

        public int getCitySend() {
            return citySend;
        }

        public void setCitySend(int citySend) {
            this.citySend = citySend;
        }

        /**
         * Returns the field declared just below. Java resolves a field anywhere in the class body,
         * so this accessor sees it even though the declaration comes later.
         */
        public String getDeliveryEnterprise() {
            return deliveryEnterprise;
        }

        public void setDeliveryEnterprise(String deliveryEnterprise) {
            this.deliveryEnterprise = deliveryEnterprise;
        }

        /**
         * Declared here rather than with the other fields. Its position changes neither its null
         * default nor its visibility to the accessors above.
         */
        private String deliveryEnterprise;

        public String getLoadEnterprise() {
            return loadEnterprise;
        }

        public void setLoadEnterprise(String loadEnterprise) {
            this.loadEnterprise = loadEnterprise;
        }

        /**
         * An int with no range check, so any value set, including a negative one, is returned as
         * is.
         */
        public int getWaybillStatus() {
            return waybillStatus;
        }

        public void setWaybillStatus(int waybillStatus) {
            this.waybillStatus = waybillStatus;
        }

        public String getEndLocation() {
            return endLocation;
        }

        public void setEndLocation(String endLocation) {
            this.endLocation = endLocation;
        }

        public int getProvinceCode2() {
            return provinceCode2;
        }

        public void setProvinceCode2(int provinceCode2) {
            this.provinceCode2 = provinceCode2;
        }

        public String getSupercargoPhone() {
            return supercargoPhone;
        }

        public void setSupercargoPhone(String supercargoPhone) {
            this.supercargoPhone = supercargoPhone;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getEndArea() {
            return endArea;
        }

        public void setEndArea(String endArea) {
            this.endArea = endArea;
        }

        public String getEnterpriseNo() {
            return enterpriseNo;
        }

        public void setEnterpriseNo(String enterpriseNo) {
            this.enterpriseNo = enterpriseNo;
        }

        public String getDriverIdCard() {
            return driverIdCard;
        }

        public void setDriverIdCard(String driverIdCard) {
            this.driverIdCard = driverIdCard;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getRoadCertificateNo() {
            return roadCertificateNo;
        }

        public void setRoadCertificateNo(String roadCertificateNo) {
            this.roadCertificateNo = roadCertificateNo;
        }

        public String getSupercargo() {
            return supercargo;
        }

        public void setSupercargo(String supercargo) {
            this.supercargo = supercargo;
        }

        public String getLoadAddress() {
            return loadAddress;
        }

        public void setLoadAddress(String loadAddress) {
            this.loadAddress = loadAddress;
        }

        public String getCarrierEnterprise() {
            return carrierEnterprise;
        }

        public void setCarrierEnterprise(String carrierEnterprise) {
            this.carrierEnterprise = carrierEnterprise;
        }

        public String getShipperPhone() {
            return shipperPhone;
        }

        public void setShipperPhone(String shipperPhone) {
            this.shipperPhone = shipperPhone;
        }

        public String getShipperEnterprise() {
            return shipperEnterprise;
        }

        public void setShipperEnterprise(String shipperEnterprise) {
            this.shipperEnterprise = shipperEnterprise;
        }

        public String getDriver() {
            return driver;
        }

        public void setDriver(String driver) {
            this.driver = driver;
        }

        public String getSupercargoCertificate() {
            return supercargoCertificate;
        }

        public void setSupercargoCertificate(String supercargoCertificate) {
            this.supercargoCertificate = supercargoCertificate;
        }

        public String getLoginenterpriseid() {
            return loginenterpriseid;
        }

        public void setLoginenterpriseid(String loginenterpriseid) {
            this.loginenterpriseid = loginenterpriseid;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public void setDriverPhone(String driverPhone) {
            this.driverPhone = driverPhone;
        }

        /**
         * Takes and returns a long, unlike the electronicWaybillId accessors, so these ids keep
         * their full 64-bit range without narrowing.
         */
        public long getCarrierEnterpriseId() {
            return carrierEnterpriseId;
        }

        public void setCarrierEnterpriseId(long carrierEnterpriseId) {
            this.carrierEnterpriseId = carrierEnterpriseId;
        }

        /**
         * Stored separately from the String loginenterpriseid and from carrierEnterpriseId, and
         * setting any one of them never changes the others.
         */
        public long getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(long enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public int getRn() {
            return rn;
        }

        public void setRn(int rn) {
            this.rn = rn;
        }

        public String getWaybillNo() {
            return waybillNo;
        }

        public void setWaybillNo(String waybillNo) {
            this.waybillNo = waybillNo;
        }

        public String getTankSize() {
            return tankSize;
        }

        public void setTankSize(String tankSize) {
            this.tankSize = tankSize;
        }

        public String getTankNo() {
            return tankNo;
        }

        public void setTankNo(String tankNo) {
            this.tankNo = tankNo;
        }

        /**
         * A separate String beside beginLocation and endLocation. Nothing in the bean derives one
         * location from the others, so each must be set on its own.
         */
        public String getHalfLocation() {
            return halfLocation;
        }

        public void setHalfLocation(String halfLocation) {
            this.halfLocation = halfLocation;
        }
    }
}

/*
 * Carries one page of report rows: a total count, a page number and a list of RowsBean records.
 * Each RowsBean is a flat record that ReportedSearchListAdp reads to fill one waybill row. Every
 * member is a plain accessor with no checks or conversions, so any value, including null for
 * reference fields and negative numbers for primitives, is stored and returned exactly as given.
 * Both classes implement Serializable, so the whole page, rows included, can be written as one
 * object.
 */
package com.evrarel.ui;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives the stream version from the class shape;
 * adding, removing or retyping a field makes streams written by the older shape fail to load.
 */
public class ReportedListBean implements Serializable {


    /**
     * total and page are primitive ints, so an instance whose setters were never called reports 0
     * for both rather than null.
     */
    private int total;
    private int page;
    /**
     * rows stays null until setRows runs, so code that iterates it must handle the null case.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list show
     * up in this bean.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the reference it is given, so a list the caller modifies later changes this bean's
     * rows as well.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Declared static so rows can be created and serialized without an enclosing ReportedListBean;
     * it must be Serializable because writing the outer bean also writes every element of rows.
     */
    public static class RowsBean implements Serializable {

        /**
         * Fields typed Object accept any value and return it unchanged; for serialization to
         * succeed, whatever they hold must itself be Serializable, or writing the row throws
         * NotSerializableException.
         */
        private Object articlePackaging;
        private Object blastingProject;
        private Object blastingContract;
        private String address;
        private Object measurementUnit;
        /**
         * ReportedSearchListAdp passes this value to new Date(long), so it is treated as
         * milliseconds since the epoch; the default 0 formats as 1970-01-01 when the zone is UTC.
         */
        private long transitStartTime;
        private Object issuedPeople;
        private String area;
        private String agentName;
        private Object closingDate;
        private Object issuer1;
        private String remarks;
        private String receivingUnitName;
        private String driverName;
        private String nameOfCarrier;
        /**
         * no is a String shown as the row's waybill number; it is stored verbatim, so leading
         * zeros or letters survive.
         */
        private String no;
        private Object transportNum;
        private Object transportStatus;
        private String goodsNum;
        private String carrierName;
        /**
         * rn is a primitive int, so an unset row reports 0 for it.
         */
        private int rn;
        private String agentIdCard;
        private String escortName;
        /**
         * warnStatus controls the adapter's status label: 0 sets no text, codes 1 to 5 and 99 map
         * to fixed labels, and any other code maps to an empty string.
         */
        private int warnStatus;
        private Object issueOffice;
        private Object issueDate;
        /**
         * Kept as a long in the same form as transitStartTime; an unset value reads as 0.
         */
        private long endOfTransitTime;
        private Object itemCategoryName;
        private Object permitNo;
        private String carrierTel;
        private String escortPhone;
        private String transportVehicleGrade;
        private String pilotCall;
        private String areaName;
        private String enterpriseName;
        /**
         * enterpriseId is a long, so ids beyond the int range fit, whereas transportationLicenseId
         * further down is an int and holds only 32-bit values.
         */
        private long enterpriseId;
        private String principalsName;
        private String principalsTel;
        private Object articlePackagMaterial;
        private String agentTel;
        private String supplyCoAddress;
        private String supplyChargeTel;
        private Object supplyUnitLicenseNo;
        private String driverQtCertificateNo;
        private String supplyChargeMan;
        private Object carrierLicenceNo;
        private Object transCardNumber;
        private String carrierAddress;
        private String supplierEnterprise;
        private String roadTransportNo;
        private Object stopoverPlace;
        private String escortQtNo;
        private int transportationLicenseId;
        private String startingLocation;
        private Object receivingLicenseNo;
        private Object type;
        private String placeOfArrival;
        /**
         * The adapter shows this as goodsNum + "", so string concatenation turns a null goodsNum
         * into the text null.
         */
        public String getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        public Object getTransportStatus() {
            return transportStatus;
        }

        public void setTransportStatus(Object transportStatus) {
            this.transportStatus = transportStatus;
        }

        public String getDriverQtCertificateNo() {
            return driverQtCertificateNo;
        }

        public void setDriverQtCertificateNo(String driverQtCertificateNo) {
            this.driverQtCertificateNo = driverQtCertificateNo;
        }

        public int getTransportationLicenseId() {
            return transportationLicenseId;
        }

        public void setTransportationLicenseId(int transportationLicenseId) {
            this.transportationLicenseId = transportationLicenseId;
        }

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        /**
         * Returns the raw long with no conversion; turning it into a date is left to the caller,
         * as the adapter does for transitStartTime.
         */
        public long getEndOfTransitTime() {
            return endOfTransitTime;
        }

        public void setEndOfTransitTime(long endOfTransitTime) {
            this.endOfTransitTime = endOfTransitTime;
        }

        public String getPlaceOfArrival() {
            return placeOfArrival;
        }

        public void setPlaceOfArrival(String placeOfArrival) {
            this.placeOfArrival = placeOfArrival;
        }

        public String getEscortPhone() {
            return escortPhone;
        }

        public void setEscortPhone(String escortPhone) {
            this.escortPhone = escortPhone;
        }

        public String getCarrierTel() {
            return carrierTel;
        }

        public void setCarrierTel(String carrierTel) {
            this.carrierTel = carrierTel;
        }

        public Object getIssueOffice() {
            return issueOffice;
        }

        public void setIssueOffice(Object issueOffice) {
            this.issueOffice = issueOffice;
        }

        public String getCarrierName() {
            return carrierName;
        }

        public void setCarrierName(String carrierName) {
            this.carrierName = carrierName;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public Object getArticlePackaging() {
            return articlePackaging;
        }

        public void setArticlePackaging(Object articlePackaging) {
            this.articlePackaging = articlePackaging;
        }

        /**
         * These accessors appear above the issuedPeoplePhone declaration; Java resolves fields
         * across the whole class body, so the order has no effect on behaviour.
         */
        public Object getIssuedPeoplePhone() {
            return issuedPeoplePhone;
        }

        public void setIssuedPeoplePhone(Object issuedPeoplePhone) {
            this.issuedPeoplePhone = issuedPeoplePhone;
        }

        private Object issuedPeoplePhone;

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getEscortName() {
            return escortName;
        }

        public void setEscortName(String escortName) {
            this.escortName = escortName;
        }

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public Object getClosingDate() {
            return closingDate;
        }

        public void setClosingDate(Object closingDate) {
            this.closingDate = closingDate;
        }

        public Object getPermitNo() {
            return permitNo;
        }

        public void setPermitNo(Object permitNo) {
            this.permitNo = permitNo;
        }

        public Object getIssuer1() {
            return issuer1;
        }

        public void setIssuer1(Object issuer1) {
            this.issuer1 = issuer1;
        }

        public Object getReceivingLicenseNo() {
            return receivingLicenseNo;
        }

        public void setReceivingLicenseNo(Object receivingLicenseNo) {
            this.receivingLicenseNo = receivingLicenseNo;
        }

        /**
         * The adapter formats this value through getDateToStrings, which keeps only year, month
         * and day, so the time of day is not shown.
         */
        public long getTransitStartTime() {
            return transitStartTime;
        }

        public void setTransitStartTime(long transitStartTime) {
            this.transitStartTime = transitStartTime;
        }

        public String getSupplyChargeTel() {
            return supplyChargeTel;
        }

        public void setSupplyChargeTel(String supplyChargeTel) {
            this.supplyChargeTel = supplyChargeTel;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        /**
         * Returns the raw int; an unset row yields 0.
         */
        public int getRn() {
            return rn;
        }

        public void setRn(int rn) {
            this.rn = rn;
        }

        public String getRoadTransportNo() {
            return roadTransportNo;
        }

        public void setRoadTransportNo(String roadTransportNo) {
            this.roadTransportNo = roadTransportNo;
        }

        public String getSupplyCoAddress() {
            return supplyCoAddress;
        }

        public void setSupplyCoAddress(String supplyCoAddress) {
            this.supplyCoAddress = supplyCoAddress;
        }

        public Object getTransCardNumber() {
            return transCardNumber;
        }

        public void setTransCardNumber(Object transCardNumber) {
            this.transCardNumber = transCardNumber;
        }

        /**
         * The adapter passes getNo through the same + "" conversion as getGoodsNum before setting
         * it as the waybill-number text.
         */
        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public Object getBlastingProject() {
            return blastingProject;
        }

        public void setBlastingProject(Object blastingProject) {
            this.blastingProject = blastingProject;
        }

        public Object getTransportNum() {
            return transportNum;
        }

        public void setTransportNum(Object transportNum) {
            this.transportNum = transportNum;
        }

        public Object getStopoverPlace() {
            return stopoverPlace;
        }

        public void setStopoverPlace(Object stopoverPlace) {
            this.stopoverPlace = stopoverPlace;
        }

        public String getAgentTel() {
            return agentTel;
        }

        public void setAgentTel(String agentTel) {
            this.agentTel = agentTel;
        }

        public String getAgentIdCard() {
            return agentIdCard;
        }

        public void setAgentIdCard(String agentIdCard) {
            this.agentIdCard = agentIdCard;
        }

        public String getCarrierAddress() {
            return carrierAddress;
        }

        public void setCarrierAddress(String carrierAddress) {
            this.carrierAddress = carrierAddress;
        }

        public String getPrincipalsName() {
            return principalsName;
        }

        public void setPrincipalsName(String principalsName) {
            this.principalsName = principalsName;
        }

        public String getPrincipalsTel() {
            return principalsTel;
        }

        public void setPrincipalsTel(String principalsTel) {
            this.principalsTel = principalsTel;
        }

        public String getTransportVehicleGrade() {
            return transportVehicleGrade;
        }

        public void setTransportVehicleGrade(String transportVehicleGrade) {
            this.transportVehicleGrade = transportVehicleGrade;
        }

        /**
         * Passed straight to setText by the adapter with no string conversion, unlike no and
         * goodsNum.
         */
        public String getReceivingUnitName() {
            return receivingUnitName;
        }

        public void setReceivingUnitName(String receivingUnitName) {
            this.receivingUnitName = receivingUnitName;
        }



        public String getNameOfCarrier() {
            return nameOfCarrier;
        }

        public void setNameOfCarrier(String nameOfCarrier) {
            this.nameOfCarrier = nameOfCarrier;
        }

        public Object getIssueDate() {
            return issueDate;
        }

        public void setIssueDate(Object issueDate) {
            this.issueDate = issueDate;
        }

        public Object getBlastingContract() {
            return blastingContract;
        }

        public void setBlastingContract(Object blastingContract) {
            this.blastingContract = blastingContract;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public Object getCarrierLicenceNo() {
            return carrierLicenceNo;
        }

        public void setCarrierLicenceNo(Object carrierLicenceNo) {
            this.carrierLicenceNo = carrierLicenceNo;
        }

        public Object getItemCategoryName() {
            return itemCategoryName;
        }

        public void setItemCategoryName(Object itemCategoryName) {
            this.itemCategoryName = itemCategoryName;
        }

        public Object getMeasurementUnit() {
            return measurementUnit;
        }

        public void setMeasurementUnit(Object measurementUnit) {
            this.measurementUnit = measurementUnit;
        }


        public String getPilotCall() {
            return pilotCall;
        }

        public void setPilotCall(String pilotCall) {
            this.pilotCall = pilotCall;
        }


        /**
         * Returned as is; the adapter, not this bean, turns the code into display text.
         */
        public int getWarnStatus() {
            return warnStatus;
        }

        public void setWarnStatus(int warnStatus) {
            this.warnStatus = warnStatus;
        }

        public Object getIssuedPeople() {
            return issuedPeople;
        }

        public void setIssuedPeople(Object issuedPeople) {
            this.issuedPeople = issuedPeople;
        }

        public String getEscortQtNo() {
            return escortQtNo;
        }

        public void setEscortQtNo(String escortQtNo) {
            this.escortQtNo = escortQtNo;
        }

        public Object getSupplyUnitLicenseNo() {
            return supplyUnitLicenseNo;
        }

        public void setSupplyUnitLicenseNo(Object supplyUnitLicenseNo) {
            this.supplyUnitLicenseNo = supplyUnitLicenseNo;
        }

        public String getStartingLocation() {
            return startingLocation;
        }

        public void setStartingLocation(String startingLocation) {
            this.startingLocation = startingLocation;
        }

        public Object getArticlePackagMaterial() {
            return articlePackagMaterial;
        }

        public void setArticlePackagMaterial(Object articlePackagMaterial) {
            this.articlePackagMaterial = articlePackagMaterial;
        }

        public String getSupplyChargeMan() {
            return supplyChargeMan;
        }

        public void setSupplyChargeMan(String supplyChargeMan) {
            this.supplyChargeMan = supplyChargeMan;
        }

        /**
         * Returns the primitive long, so an unset id reads as 0 and cannot be told apart from an
         * explicit 0.
         */
        public long getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(long enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        /**
         * The adapter shows this value in the consignor-company slot and receivingUnitName in the
         * receiver slot.
         */
        public String getSupplierEnterprise() {
            return supplierEnterprise;
        }

        public void setSupplierEnterprise(String supplierEnterprise) {
            this.supplierEnterprise = supplierEnterprise;
        }

        /**
         * Stored verbatim; null, empty and multi-line text all pass through unchanged.
         */
        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }


    }
}

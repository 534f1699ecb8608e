/*
 * Holds one record in three independent parts, each an inner class instance reached through a
 * getter and setter pair on the outer bean: a flat section of named String and numeric values, a
 * goods section with its own code and description plus a list of item rows, and a QR section of
 * four Strings. Every member is a private field with a public getter and setter, and no method
 * computes, checks or converts anything. Each getter returns exactly what the last setter stored,
 * or null or 0 if no setter was called. The inner classes are not static, so each instance is tied
 * to an enclosing instance, and serializing any part also writes the objects that enclose it. No
 * part refers to another, so keeping them consistent is left to callers.
 */
package com.evrarel.ui.transport.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 运输电子运单
 */

public class ElectronicWayDetailsBean implements Serializable {

    /**
     * Flat record section; it is null until setObjectByKey is called, because the outer bean has
     * no initializer or constructor that creates one, so callers reading nested values through it
     * must check for null first.
     */
    private ObjectByKey objectByKey;
    /**
     * Goods section; like the other two fields it starts null and changes only through its setter,
     * which stores the given reference without copying, so later edits to that GoodsData show
     * through this bean.
     */
    private GoodsData goodsData;
    /**
     * QR section; it is set independently of the other two, so a bean may hold it while
     * objectByKey or goodsData is still null, or the reverse.
     */
    private DzQRcode dzQRcode;
    /**
     * Returns the stored reference itself, so changes made through the returned object change this
     * bean's state directly; the same holds for getGoodsData and getDzQRcode.
     */
    public ObjectByKey getObjectByKey() {
        return objectByKey;
    }

    /**
     * Accepts null, which clears the section. No check ties the given object to this bean, so an
     * ObjectByKey created from a different outer instance can be stored here and keeps its own
     * reference to that other instance.
     */
    public void setObjectByKey(ObjectByKey objectByKey) {
        this.objectByKey = objectByKey;
    }

    public GoodsData getGoodsData() {
        return goodsData;
    }

    public void setGoodsData(GoodsData goodsData) {
        this.goodsData = goodsData;
    }
    public DzQRcode getDzQRcode() {
        return dzQRcode;
    }

    public void setDzQRcode(DzQRcode dzQRcode) {
        this.dzQRcode = dzQRcode;
    }
    /**
     * Non-static inner class, so it can only be created from an existing outer bean, as outer.new
     * ObjectByKey(), and serializing it also writes that enclosing instance. No serialVersionUID
     * is declared in any of these classes, so the runtime derives one from each class's structure;
     * adding, removing or retyping a field or public method changes that value, and data
     * serialized before such a change then fails to deserialize.
     */
    public class ObjectByKey  implements Serializable {

        /**
         * Each String field here starts null and each int or long starts 0, since none has an
         * initializer; a reader therefore cannot tell a value explicitly set to 0 from one never
         * set.
         */
        private String bizType;
        private String announcements;
        private String tankNo;
        private String tankSize;
        private String deliveryPhone;
        /**
         * Held as an int rather than a boolean, so any int is accepted and stored as given; no
         * setter limits it to particular values.
         */
        private int isReturn;
        private String loadAddress;
        private String shipperPhone;
        private String driver;
        private String driverIdCard;
        private String shipperEnterprise;
        private String supercargoIdCard;
        private String enterpriseNo;
        /**
         * code and desc here belong to this section only; GoodsData and DzQRcode each hold their
         * own code and desc fields, and nothing copies or compares them across sections.
         */
        private String code;
        private String trailerCertificate;
        private String carNo;
        /**
         * carColor and carColorName have separate setters, and changing one leaves the other as it
         * was, so a caller updating the number must also update the name to keep them matching.
         * The same holds for trailerColor with trailerColorName, and for provinceCode and
         * provinceCode2 with their Name fields.
         */
        private int carColor;
        private String driverCertificate;
        private String halfLocation;
        private String provinceCodeName;
        private String loadEnterprise;
        private String provinceCode2Name;
        private String endLocation;
        private String beginArea;
        private int provinceCode2;
        private String area;
        private String roadCertificateNo;
        private String endArea;
        private String beginLocation;
        /**
         * orderTime and loadTime are stored as long while schedulerDate is a String; nothing
         * converts between these forms, so a caller comparing them must first bring them to one
         * form.
         */
        private long orderTime;
        private String driverPhone;
        private String schedulerMan;
        private String schedulerDate;
        private int waybillStatus;
        private String desc;
        private int trailerColor;
        private int provinceCode;
        private String deliveryEnterprise;
        /**
         * enterpriseId and carrierEnterpriseId are long, but electronicWaybillId is an int and
         * holds at most 2147483647. A long id must be narrowed by the caller before
         * setElectronicWaybillId accepts it, and a plain cast wraps without error: (int)
         * 2147483648L gives -2147483648.
         */
        private long enterpriseId;
        /**
         * waybillNo is a String and electronicWaybillId an int; they have separate setters and
         * nothing here checks that they describe the same record.
         */
        private String waybillNo;
        private int electronicWaybillId;
        private String cargoType;
        private String carColorName;
        private String supercargoCertificate;
        private String trailerNo;
        private String carrierPhone;
        private String citySend;
        private String supercargoPhone;
        private String carrierEnterprise;
        private long carrierEnterpriseId;
        private String loadPhone;
        private String supercargo;
        private long loadTime;
        private String trailerColorName;

        public String getAnnouncements() {
            return announcements;
        }

        public void setAnnouncements(String announcements) {
            this.announcements = announcements;
        }

        public String getTankNo() {
            return tankNo;
        }

        public void setTankNo(String tankNo) {
            this.tankNo = tankNo;
        }

        public String getTankSize() {
            return tankSize;
        }

        public void setTankSize(String tankSize) {
            this.tankSize = tankSize;
        }

        public String getDeliveryPhone() {
            return deliveryPhone;
        }

        public void setDeliveryPhone(String deliveryPhone) {
            this.deliveryPhone = deliveryPhone;
        }

        public int getIsReturn() {
            return isReturn;
        }

        /**
         * Stores the argument unchanged; negative values and values other than 0 or 1 are kept as
         * given.
         */
        public void setIsReturn(int isReturn) {
            this.isReturn = isReturn;
        }

        public String getTrailerNo() {
            return trailerNo;
        }

        public void setTrailerNo(String trailerNo) {
            this.trailerNo = trailerNo;
        }

        public String getCarColorName() {
            return carColorName;
        }

        public void setCarColorName(String carColorName) {
            this.carColorName = carColorName;
        }

        public String getCarrierPhone() {
            return carrierPhone;
        }

        public void setCarrierPhone(String carrierPhone) {
            this.carrierPhone = carrierPhone;
        }

        public int getTrailerColor() {
            return trailerColor;
        }

        public void setTrailerColor(int trailerColor) {
            this.trailerColor = trailerColor;
        }

        public String getBeginLocation() {
            return beginLocation;
        }

        public void setBeginLocation(String beginLocation) {
            this.beginLocation = beginLocation;
        }

        public long getOrderTime() {
            return orderTime;
        }

        /**
         * Stores the value as given; zero and negative values are accepted like any other, and a
         * stored 0 is indistinguishable from a field never set.
         */
        public void setOrderTime(long orderTime) {
            this.orderTime = orderTime;
        }

        public String getCarNo() {
            return carNo;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }

        public String getLoadEnterprise() {
            return loadEnterprise;
        }

        public void setLoadEnterprise(String loadEnterprise) {
            this.loadEnterprise = loadEnterprise;
        }

        public String getProvinceCode2Name() {
            return provinceCode2Name;
        }

        public void setProvinceCode2Name(String provinceCode2Name) {
            this.provinceCode2Name = provinceCode2Name;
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

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getSupercargoPhone() {
            return supercargoPhone;
        }

        public void setSupercargoPhone(String supercargoPhone) {
            this.supercargoPhone = supercargoPhone;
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

        public String getRoadCertificateNo() {
            return roadCertificateNo;
        }

        public void setRoadCertificateNo(String roadCertificateNo) {
            this.roadCertificateNo = roadCertificateNo;
        }

        public String getLoadAddress() {
            return loadAddress;
        }

        public void setLoadAddress(String loadAddress) {
            this.loadAddress = loadAddress;
        }

        public String getShipperPhone() {
            return shipperPhone;
        }

        public void setShipperPhone(String shipperPhone) {
            this.shipperPhone = shipperPhone;
        }

        public String getDriver() {
            return driver;
        }

        public void setDriver(String driver) {
            this.driver = driver;
        }

        public String getHalfLocation() {
            return halfLocation;
        }

        public void setHalfLocation(String halfLocation) {
            this.halfLocation = halfLocation;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getCargoType() {
            return cargoType;
        }

        public void setCargoType(String cargoType) {
            this.cargoType = cargoType;
        }

        /**
         * Returns 0 when the setter was never called, the int default, because the field has no
         * initializer.
         */
        public int getElectronicWaybillId() {
            return electronicWaybillId;
        }

        public void setElectronicWaybillId(int electronicWaybillId) {
            this.electronicWaybillId = electronicWaybillId;
        }

        public String getBizType() {
            return bizType;
        }

        public void setBizType(String bizType) {
            this.bizType = bizType;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getSchedulerMan() {
            return schedulerMan;
        }

        public void setSchedulerMan(String schedulerMan) {
            this.schedulerMan = schedulerMan;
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

        public String getProvinceCodeName() {
            return provinceCodeName;
        }

        public void setProvinceCodeName(String provinceCodeName) {
            this.provinceCodeName = provinceCodeName;
        }

        public int getCarColor() {
            return carColor;
        }

        public void setCarColor(int carColor) {
            this.carColor = carColor;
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

        public String getBeginArea() {
            return beginArea;
        }

        public void setBeginArea(String beginArea) {
            this.beginArea = beginArea;
        }

        public String getCitySend() {
            return citySend;
        }

        public void setCitySend(String citySend) {
            this.citySend = citySend;
        }

        public String getDeliveryEnterprise() {
            return deliveryEnterprise;
        }

        public void setDeliveryEnterprise(String deliveryEnterprise) {
            this.deliveryEnterprise = deliveryEnterprise;
        }

        /**
         * Returns the stored int as is; this class holds no mapping from status numbers to
         * meanings, so callers interpret the value themselves.
         */
        public int getWaybillStatus() {
            return waybillStatus;
        }

        public void setWaybillStatus(int waybillStatus) {
            this.waybillStatus = waybillStatus;
        }

        public String getDriverIdCard() {
            return driverIdCard;
        }

        public void setDriverIdCard(String driverIdCard) {
            this.driverIdCard = driverIdCard;
        }

        /**
         * Returns the numeric code only; the matching text is read separately through
         * getProvinceCodeName, and the two may disagree if only one was set.
         */
        public int getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(int provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getSupercargo() {
            return supercargo;
        }

        public void setSupercargo(String supercargo) {
            this.supercargo = supercargo;
        }

        public String getCarrierEnterprise() {
            return carrierEnterprise;
        }

        public void setCarrierEnterprise(String carrierEnterprise) {
            this.carrierEnterprise = carrierEnterprise;
        }

        public String getTrailerColorName() {
            return trailerColorName;
        }

        public void setTrailerColorName(String trailerColorName) {
            this.trailerColorName = trailerColorName;
        }

        public String getShipperEnterprise() {
            return shipperEnterprise;
        }

        public void setShipperEnterprise(String shipperEnterprise) {
            this.shipperEnterprise = shipperEnterprise;
        }

        public String getSupercargoCertificate() {
            return supercargoCertificate;
        }

        public void setSupercargoCertificate(String supercargoCertificate) {
            this.supercargoCertificate = supercargoCertificate;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public void setDriverPhone(String driverPhone) {
            this.driverPhone = driverPhone;
        }

        public long getCarrierEnterpriseId() {
            return carrierEnterpriseId;
        }

        public void setCarrierEnterpriseId(long carrierEnterpriseId) {
            this.carrierEnterpriseId = carrierEnterpriseId;
        }

        public long getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(long enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public String getSchedulerDate() {
            return schedulerDate;
        }

        public void setSchedulerDate(String schedulerDate) {
            this.schedulerDate = schedulerDate;
        }

        public String getWaybillNo() {
            return waybillNo;
        }

        public void setWaybillNo(String waybillNo) {
            this.waybillNo = waybillNo;
        }
    }

    /**
     * Non-static inner class like ObjectByKey, and it in turn encloses GoodsBean, so a row holds a
     * reference to its GoodsData, which holds one to the outer bean; serializing a single
     * GoodsBean therefore writes that whole chain.
     */
    public class GoodsData  implements Serializable {

        private String code;
        private String desc;
        /**
         * Row list; null until set. Because the field is typed only as List, serializing this
         * section succeeds only if the list implementation stored here is itself Serializable.
         */
        private List<GoodsBean> goods;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing rows through the
         * result changes this section; check for null before iterating.
         */
        public List<GoodsBean> getGoods() {
            return goods;
        }

        /**
         * Keeps the caller's list by reference. Null and an empty list are both accepted and stay
         * distinct: an empty list gives zero rows, null gives no list at all. Duplicate rows are
         * kept.
         */
        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        /**
         * One row of the goods list. Each getter and setter name repeats its field name exactly,
         * as getGOODS_NAME for GOODS_NAME, so a renamed field and its accessors are best changed
         * together. Creating a row needs an existing GoodsData, as goodsData.new GoodsBean().
         */
        public class GoodsBean implements Serializable {

            /**
             * GOODUNIT and GOODUNIT_NAME, CARGO_TYPE and CARGO_TYPE_NAME, ITEM_TYPE and
             * ITEM_TYPE_NAME, and PACK_TYPE and PACK_TYPE_NAME are each set independently; nothing
             * here keeps a value and its name in step.
             */
            private String GOODUNIT;
            /**
             * GOODS_NUMBER and WEIGHT are held as Strings, so no numeric range or format is
             * enforced, and a caller doing arithmetic must parse them first, which can fail on
             * text that is not a number.
             */
            private String GOODS_NUMBER;
            private String GOODS_LIST_ID;
            private String CARGO_TYPE_NAME;
            private String GOODS_LIST_GOODS_ID;
            private String GOODS_STANDARD;
            /**
             * The numbered ITEM_TYPE*_NAME fields are separate Strings with no numeric
             * counterparts; only ITEM_TYPE has an int field beside its name.
             */
            private String ITEM_TYPE6_NAME;
            private String ITEM_TYPE8_NAME;
            private String ITEM_TYPE7_NAME;
            private String ITEM_TYPE9_NAME;
            private String EMERGENCY_PHONE;
            private String ITEM_TYPE5_NAME;
            /**
             * An int like ObjectByKey.electronicWaybillId, but the two are set separately, and
             * nothing checks that each row's value matches the record section's.
             */
            private int ELECTRONIC_WAYBILL_ID;
            private String ITEM_TYPE4_NAME;
            private String ITEM_TYPE3_NAME;
            /**
             * GOODS_ID is an int while GOODS_LIST_GOODS_ID and GOODS_LIST_ID are Strings; this
             * class treats them as unrelated values.
             */
            private int GOODS_ID;
            private String CARGO_TYPE;
            private String GOODUNIT_NAME;
            private String UN_NO;
            /**
             * A long, unlike the int ids in this row, so it accepts values beyond 2147483647 that
             * GOODS_ID and ELECTRONIC_WAYBILL_ID cannot hold.
             */
            private long ENTERPRISE_ID;
            private String GOODS_NAME;
            private int ITEM_TYPE;
            private String ITEM_TYPE_NAME;
            private String ITEM_TYPE2_NAME;
            private String PACK_TYPE_NAME;
            private int PACK_TYPE;
            private String WEIGHT;

            /**
             * Returns the string exactly as stored, with any units, spacing or empty text left
             * untouched.
             */
            public String getWEIGHT() {
                return WEIGHT;
            }

            /**
             * Accepts any String, including null or text that is not a number; no check is made.
             */
            public void setWEIGHT(String WEIGHT) {
                this.WEIGHT = WEIGHT;
            }

            public String getITEM_TYPE3_NAME() {
                return ITEM_TYPE3_NAME;
            }

            public void setITEM_TYPE3_NAME(String ITEM_TYPE3_NAME) {
                this.ITEM_TYPE3_NAME = ITEM_TYPE3_NAME;
            }

            public String getITEM_TYPE7_NAME() {
                return ITEM_TYPE7_NAME;
            }

            public void setITEM_TYPE7_NAME(String ITEM_TYPE7_NAME) {
                this.ITEM_TYPE7_NAME = ITEM_TYPE7_NAME;
            }

            public String getITEM_TYPE8_NAME() {
                return ITEM_TYPE8_NAME;
            }

            public void setITEM_TYPE8_NAME(String ITEM_TYPE8_NAME) {
                this.ITEM_TYPE8_NAME = ITEM_TYPE8_NAME;
            }

            public String getITEM_TYPE9_NAME() {
                return ITEM_TYPE9_NAME;
            }

            public void setITEM_TYPE9_NAME(String ITEM_TYPE9_NAME) {
                this.ITEM_TYPE9_NAME = ITEM_TYPE9_NAME;
            }

            public String getEMERGENCY_PHONE() {
                return EMERGENCY_PHONE;
            }

            public void setEMERGENCY_PHONE(String EMERGENCY_PHONE) {
                this.EMERGENCY_PHONE = EMERGENCY_PHONE;
            }

            public String getGOODUNIT_NAME() {
                return GOODUNIT_NAME;
            }

            public void setGOODUNIT_NAME(String GOODUNIT_NAME) {
                this.GOODUNIT_NAME = GOODUNIT_NAME;
            }

            public String getITEM_TYPE2_NAME() {
                return ITEM_TYPE2_NAME;
            }

            public void setITEM_TYPE2_NAME(String ITEM_TYPE2_NAME) {
                this.ITEM_TYPE2_NAME = ITEM_TYPE2_NAME;
            }

            public String getPACK_TYPE_NAME() {
                return PACK_TYPE_NAME;
            }

            public void setPACK_TYPE_NAME(String PACK_TYPE_NAME) {
                this.PACK_TYPE_NAME = PACK_TYPE_NAME;
            }

            public long getENTERPRISE_ID() {
                return ENTERPRISE_ID;
            }

            public void setENTERPRISE_ID(long ENTERPRISE_ID) {
                this.ENTERPRISE_ID = ENTERPRISE_ID;
            }

            public int getPACK_TYPE() {
                return PACK_TYPE;
            }

            public void setPACK_TYPE(int PACK_TYPE) {
                this.PACK_TYPE = PACK_TYPE;
            }

            public String getITEM_TYPE5_NAME() {
                return ITEM_TYPE5_NAME;
            }

            public void setITEM_TYPE5_NAME(String ITEM_TYPE5_NAME) {
                this.ITEM_TYPE5_NAME = ITEM_TYPE5_NAME;
            }

            /**
             * Returns 0 until set, so a row whose value is 0 cannot be told apart from one whose
             * value was never assigned.
             */
            public int getELECTRONIC_WAYBILL_ID() {
                return ELECTRONIC_WAYBILL_ID;
            }

            public void setELECTRONIC_WAYBILL_ID(int ELECTRONIC_WAYBILL_ID) {
                this.ELECTRONIC_WAYBILL_ID = ELECTRONIC_WAYBILL_ID;
            }

            public String getGOODS_LIST_ID() {
                return GOODS_LIST_ID;
            }

            public void setGOODS_LIST_ID(String GOODS_LIST_ID) {
                this.GOODS_LIST_ID = GOODS_LIST_ID;
            }

            public String getITEM_TYPE_NAME() {
                return ITEM_TYPE_NAME;
            }

            public void setITEM_TYPE_NAME(String ITEM_TYPE_NAME) {
                this.ITEM_TYPE_NAME = ITEM_TYPE_NAME;
            }


            public String getITEM_TYPE6_NAME() {
                return ITEM_TYPE6_NAME;
            }

            public void setITEM_TYPE6_NAME(String ITEM_TYPE6_NAME) {
                this.ITEM_TYPE6_NAME = ITEM_TYPE6_NAME;
            }


            public String getGOODUNIT() {
                return GOODUNIT;
            }

            public void setGOODUNIT(String GOODUNIT) {
                this.GOODUNIT = GOODUNIT;
            }

            public String getUN_NO() {
                return UN_NO;
            }

            public void setUN_NO(String UN_NO) {
                this.UN_NO = UN_NO;
            }


            public String getGOODS_NAME() {
                return GOODS_NAME;
            }

            public void setGOODS_NAME(String GOODS_NAME) {
                this.GOODS_NAME = GOODS_NAME;
            }


            public String getCARGO_TYPE_NAME() {
                return CARGO_TYPE_NAME;
            }

            public void setCARGO_TYPE_NAME(String CARGO_TYPE_NAME) {
                this.CARGO_TYPE_NAME = CARGO_TYPE_NAME;
            }

            /**
             * Returns the int default 0 when unset, the same as an explicit 0.
             */
            public int getGOODS_ID() {
                return GOODS_ID;
            }

            public void setGOODS_ID(int GOODS_ID) {
                this.GOODS_ID = GOODS_ID;
            }

            public String getCARGO_TYPE() {
                return CARGO_TYPE;
            }

            public void setCARGO_TYPE(String CARGO_TYPE) {
                this.CARGO_TYPE = CARGO_TYPE;
            }

            public String getGOODS_LIST_GOODS_ID() {
                return GOODS_LIST_GOODS_ID;
            }

            public void setGOODS_LIST_GOODS_ID(String GOODS_LIST_GOODS_ID) {
                this.GOODS_LIST_GOODS_ID = GOODS_LIST_GOODS_ID;
            }

            public String getITEM_TYPE4_NAME() {
                return ITEM_TYPE4_NAME;
            }

            public void setITEM_TYPE4_NAME(String ITEM_TYPE4_NAME) {
                this.ITEM_TYPE4_NAME = ITEM_TYPE4_NAME;
            }

            public int getITEM_TYPE() {
                return ITEM_TYPE;
            }

            public void setITEM_TYPE(int ITEM_TYPE) {
                this.ITEM_TYPE = ITEM_TYPE;
            }

            public String getGOODS_STANDARD() {
                return GOODS_STANDARD;
            }

            public void setGOODS_STANDARD(String GOODS_STANDARD) {
                this.GOODS_STANDARD = GOODS_STANDARD;
            }

            public String getGOODS_NUMBER() {
                return GOODS_NUMBER;
            }

            /**
             * Stores the text unchanged; values such as leading zeros or decimal points are
             * preserved because no conversion to a number takes place.
             */
            public void setGOODS_NUMBER(String GOODS_NUMBER) {
                this.GOODS_NUMBER = GOODS_NUMBER;
            }
        }
    }
    /**
     * Non-static inner class holding four Strings with no logic. data and encoderContent sit side
     * by side and neither is derived from the other here, so a caller changing one must set the
     * other itself if they are meant to agree.
     */
    public class DzQRcode  implements Serializable {

        private String code;
        private String desc;
        /**
         * Stored as a String, so any content the caller places here is kept as given, with no
         * length limit or format check.
         */
        private String data;
        private String encoderContent;


        /**
         * Returns null until setEncoderContent has been called, because the field has no
         * initializer.
         */
        public String getEncoderContent() {
            return encoderContent;
        }

        /**
         * Stores the reference as given; calling it again replaces the earlier value rather than
         * appending to it.
         */
        public void setEncoderContent(String encoderContent) {
            this.encoderContent = encoderContent;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * Only this section's desc changes; the desc fields in ObjectByKey and GoodsData stay as
         * they were.
         */
        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

}

/*
 * Describes one purchasable storage or AI service package. It holds prices as BigDecimal with
 * currency, product ids, a discount window, subscription and trial data, plus a selection flag.
 * The accessors only read and write fields. The one behaviour is compareTo, which orders packages
 * by storageTime alone, so a list of them sorts ascending with Collections.sort or List.sort.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Comparable on storageTime only, while equals and hashCode come from Object. Two distinct
 * packages with the same storageTime therefore compare as 0 yet are not equal, and a TreeSet or
 * TreeMap keyed on these beans keeps just one of them.
 */
public class ServicePackageBean implements Serializable, Comparable<ServicePackageBean> {

    //多币种金额
    private BigDecimal money;
    /**
     * The price fields are BigDecimal, so amounts keep exact decimal digits. Both stay null until
     * set, and because BigDecimal is immutable, returning the same reference from the getter lets
     * no caller alter the stored amount.
     */
    private BigDecimal discountMoney;
    private String id;
    private int storageTime;
    private String mealType;
    private int storageType;
    private int bindDeviceNum;
    private String currencyCode;
    private String currencySymbol;
    private String productId;
    private String discountProductId;
    private int useState; //套餐购买支付生效状态
    private boolean subscribe; //是否自动续费
    private boolean discountSale;// 是否打折销售
    /**
     * check has no transient modifier, so a selection made in a list is serialized along with the
     * package data.
     */
    private boolean check;  // 是否选择
    private int payType;  // 支持的支付类型
    private String originalPackageId; // 老包原价ID
    /**
     * discount and moneyThreshold are strings, so any numeric comparison on them needs parsing by
     * the caller; this class does none.
     */
    private String discount;// 折扣
    /**
     * startTime and endTime are longs stored as given; nothing here keeps startTime at or before
     * endTime.
     */
    private long startTime;// 折扣活动开始时间
    private long endTime;// 折扣活动结束时间
    private boolean discountSaleNew;// 是否折扣销售
    private String couponSign;//优惠券标志

    private int packageProperty;//套餐类型
    /**
     * The only field whose name starts with a capital letter; its accessor pair is still getAiType
     * and setAiType.
     */
    private int AiType;
    private String saleId; //活动ID
    private String freeMealType; //试用或赠送配额单位
    private String freeMealQuantity; //试用或赠送配额数量
    private int mealQuantity; //套餐单位数量

    /**
     * orderEndTime and serverEndTime are separate fields with separate accessors; nothing here
     * keeps them in step.
     */
    private long trialTime; //Ai绑定试用时间
    private long orderEndTime; //Ai服务结束时间
    private long serverEndTime; //Ai服务结束时间
    private String packageAiType; //Ai包列表
    private int serverTime; //服务时长
    private String moneyThreshold;//金额阈值

    private String clientId; //客户ID
    private int cloudType; //云存套餐类型
    private String groupFlag; //训练组
    private int subState; //是否订阅套餐
    private String promotionId; // 活动优惠券id
    private boolean freePackage; //免费关联关系

    /**
     * quantity and mealQuantity are two independent counts. unlimited is an int, not a boolean,
     * and is returned exactly as set.
     */
    private int quantity;
    private int unlimited;//是否无限套餐
    private String trafficPackage; //套餐流量
    private int packageType;//套餐类型

    public boolean isFreePackage() {
        return freePackage;
    }

    public void setFreePackage(boolean freePackage) {
        this.freePackage = freePackage;
    }

    public long getOrderEndTime() {
        return orderEndTime;
    }

    public void setOrderEndTime(long orderEndTime) {
        this.orderEndTime = orderEndTime;
    }

    public String getFreeMealType() {
        return freeMealType;
    }

    public void setFreeMealType(String freeMealType) {
        this.freeMealType = freeMealType;
    }

    public String getFreeMealQuantity() {
        return freeMealQuantity;
    }

    public void setFreeMealQuantity(String freeMealQuantity) {
        this.freeMealQuantity = freeMealQuantity;
    }

    public String getSaleId() {
        return saleId;
    }

    public void setSaleId(String saleId) {
        this.saleId = saleId;
    }

    public int getPackageProperty() {
        return packageProperty;
    }

    public void setPackageProperty(int packageProperty) {
        this.packageProperty = packageProperty;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public long getServerEndTime() {
        return serverEndTime;
    }

    public void setServerEndTime(long serverEndTime) {
        this.serverEndTime = serverEndTime;
    }

    public long getTrialTime() {
        return trialTime;
    }

    public void setTrialTime(long trialTime) {
        this.trialTime = trialTime;
    }

    public int getServerTime() {
        return serverTime;
    }

    public void setServerTime(int serverTime) {
        this.serverTime = serverTime;
    }

    public int getPackageType() {
        return packageType;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public String getTrafficPackage() {
        return trafficPackage;
    }

    public void setTrafficPackage(String trafficPackage) {
        this.trafficPackage = trafficPackage;
    }

    public int getMealQuantity() {
        return mealQuantity;
    }

    public void setMealQuantity(int mealQuantity) {
        this.mealQuantity = mealQuantity;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getUnlimited() {
        return unlimited;
    }

    public void setUnlimited(int unlimited) {
        this.unlimited = unlimited;
    }

    public int getCloudType() {
        return cloudType;
    }

    public void setCloudType(int cloudType) {
        this.cloudType = cloudType;
    }

    public int getAiType() {
        return AiType;
    }

    /**
     * Assigns the capitalised field directly; the parameter aiType differs from it only in case,
     * so no this. is needed to tell them apart.
     */
    public void setAiType(int aiType) {
        AiType = aiType;
    }

    public String getMoneyThreshold() {
        return moneyThreshold;
    }

    public void setMoneyThreshold(String moneyThreshold) {
        this.moneyThreshold = moneyThreshold;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setGroupFlag(String groupFlag) {
        this.groupFlag = groupFlag;
    }

    public String getGroupFlag() {
        return groupFlag;
    }

    public int getSubState() {
        return subState;
    }

    public void setSubState(int subState) {
        this.subState = subState;
    }

    public String getPackageAiType() {
        return packageAiType;
    }

    public void setPackageAiType(String packageAiType) {
        this.packageAiType = packageAiType;
    }

    public BigDecimal getMoney() {
        return money;
    }

    /**
     * Accepts null, and getMoney then returns null, so callers formatting a price must handle an
     * unset amount.
     */
    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public BigDecimal getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(BigDecimal discountMoney) {
        this.discountMoney = discountMoney;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStorageTime() {
        return storageTime;
    }

    public void setStorageTime(int storageTime) {
        this.storageTime = storageTime;
    }

    public String getMealType() {
        return mealType;
    }

    public void setMealType(String mealType) {
        this.mealType = mealType;
    }

    public int getStorageType() {
        return storageType;
    }

    public void setStorageType(int storageType) {
        this.storageType = storageType;
    }

    public int getBindDeviceNum() {
        return bindDeviceNum;
    }

    public void setBindDeviceNum(int bindDeviceNum) {
        this.bindDeviceNum = bindDeviceNum;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getDiscountProductId() {
        return discountProductId;
    }

    public void setDiscountProductId(String discountProductId) {
        this.discountProductId = discountProductId;
    }

    public int getUseState() {
        return useState;
    }

    public void setUseState(int useState) {
        this.useState = useState;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    public boolean isDiscountSale() {
        return discountSale;
    }

    public void setDiscountSale(boolean discountSale) {
        this.discountSale = discountSale;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * Changing the selection flag does not change how packages sort, because compareTo reads only
     * storageTime.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getOriginalPackageId() {
        return originalPackageId;
    }

    public void setOriginalPackageId(String originalPackageId) {
        this.originalPackageId = originalPackageId;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public boolean isDiscountSaleNew() {
        return discountSaleNew;
    }

    public void setDiscountSaleNew(boolean discountSaleNew) {
        this.discountSaleNew = discountSaleNew;
    }

    public String getCouponSign() {
        return couponSign;
    }

    public void setCouponSign(String couponSign) {
        this.couponSign = couponSign;
    }

    /**
     * Returns this.storageTime minus the other's, so the sign gives ascending order. With 30 and 7
     * the result is 23, so the 30 package sorts after the 7 one, and equal times give 0. The
     * subtraction stays correct only while the difference fits in an int, which holds whenever
     * both values have the same sign. A null argument throws NullPointerException on the field
     * read.
     */
    @Override
    public int compareTo(ServicePackageBean servicePackageBean) {
        return this.storageTime - servicePackageBean.storageTime;
    }
}

/*
 * Input of the CloudUtils price and match helpers. packageList is searched for plans, and
 * discountsPackageList for sales that point back at a plan. The setters keep the list they are
 * given, not a copy, so later changes by the caller show through.
 */
package com.fenrofen.sdk.bean;

import java.util.List;

/**
 * The packages the server offers for one request: the regular packages, the discount packages and
 * the pay types that may not be offered.
 */
public class ServicePackageInfo {

    private List<ServicePackageBean> packageList;
    private List<ServicePackageBean> discountsPackageList; //折扣套餐
    /**
     * Null until set, so a caller must check for null before looking a pay type up in it.
     */
    private List<Integer> notSupportPayList; //不支持的支付类型

    public List<ServicePackageBean> getPackageList() {
        return packageList;
    }

    public void setPackageList(List<ServicePackageBean> packageList) {
        this.packageList = packageList;
    }

    public List<ServicePackageBean> getDiscountsPackageList() {
        return discountsPackageList;
    }

    public void setDiscountsPackageList(List<ServicePackageBean> discountsPackageList) {
        this.discountsPackageList = discountsPackageList;
    }

    public List<Integer> getNotSupportPayList() {
        return notSupportPayList;
    }

    public void setNotSupportPayList(List<Integer> notSupportPayList) {
        this.notSupportPayList = notSupportPayList;
    }
}

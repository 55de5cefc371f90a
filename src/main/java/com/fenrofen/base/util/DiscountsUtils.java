/*
 * Reads cached discount activities from the SDK cache, checks them against the clock and formats
 * discount fractions for display. getDiscountsInfo turns the cached JSON of a package type into a
 * DiscountsInfo. supportDiscountsBuy and getDiscountsSaleId build on that, and every time check
 * uses the same inclusive window test against the current wall-clock time. Fractions are parsed as
 * BigDecimal, so the formatted text keeps exact digits.
 */
package com.fenrofen.base.util;

import com.fenrofen.sdk.bean.ServicePackageBean;
import com.fenrofen.sdk.utils.SdkCacheUtil;

import org.json.JSONObject;

import java.math.BigDecimal;

/**
 * Discount rules. A package's discount is the fraction taken off the price ("0.20" = 20% off).
 * Discount activities run between a start and an end time in ms since the epoch.
 */
public class DiscountsUtils {
    /**
     * A discount activity of one service package type, as the discounts-info answer gives it.
     */
    public static class DiscountsInfo {
        /**
         * Immutable once built; only the activity type is exposed, and the other fields are read
         * directly inside this class.
         */
        private final int activityType;
        private final String saleId;
        private final long startTime;
        private final long endTime;

        public DiscountsInfo(int activityType, String saleId, long startTime, long endTime) {
            this.activityType = activityType;
            this.saleId = saleId;
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public int getActivityType() {
            return activityType;
        }
    }

    /**
     * The discount activity of a service package type, from the last discounts-info answer.
     */
    public static DiscountsInfo getDiscountsInfo(int servicePackageType) {
        JSONObject info = SdkCacheUtil.getInstance().getDiscountsInfo(servicePackageType);
        // optInt and optLong give 0 for a missing key and optString gives "". An entry without
        // times therefore has the window 0..0, which is never current.
        return info == null ? null : new DiscountsInfo(info.optInt("activityType"), info.optString("saleId"),
                info.optLong("startTime"), info.optLong("endTime"));
    }

    /**
     * Whether a discount activity of this type is running now.
     */
    public static boolean supportDiscountsBuy(int servicePackageType) {
        DiscountsInfo info = getDiscountsInfo(servicePackageType);
        // No cached entry for the type means no running activity.
        return info != null && inWindow(info.startTime, info.endTime);
    }

    /**
     * The running activity's sale id, or "" when none runs.
     */
    public static String getDiscountsSaleId(int servicePackageType) {
        // When no activity is running, the answer is "" rather than null.
        return supportDiscountsBuy(servicePackageType) ? getDiscountsInfo(servicePackageType).saleId : "";
    }

    /**
     * A discount package counts while now lies within its startTime..endTime window; the window
     * is the package's own, whatever the service package type.
     */
    public static boolean isDiscountsActive(ServicePackageBean bean, int servicePackageType) {
        // A null bean is never active.
        return bean != null && inWindow(bean.getStartTime(), bean.getEndTime());
    }

    private static boolean inWindow(long startTime, long endTime) {
        long now = System.currentTimeMillis();
        // Both ends are inclusive: a window whose start and end both equal now still counts. The
        // answer follows the device clock.
        return startTime <= now && now <= endTime;
    }

    /**
     * The share taken off as a percentage: "0.20" gives "20%", "0.125" gives "12.5%".
     */
    public static String formatDiscounts(String discount) {
        if (StrUtil.isNull(discount)) {
            return "";
        }
        // Trace: "0.20" times 100 gives 20.00, and stripTrailingZeros gives 2E+1. toPlainString
        // then writes "20", so the result is "20%".
        return new BigDecimal(discount).multiply(BigDecimal.valueOf(100)).stripTrailingZeros().toPlainString() + "%";
    }

    /**
     * The Chinese way of telling a discount, by the tenths still paid: "0.20" gives "8折",
     * "0.15" gives "8.5折".
     */
    public static String formatCNDiscounts(String discount) {
        if (StrUtil.isNull(discount)) {
            return "";
        }
        // Trace: "0.15" gives 1 - 0.15 = 0.85, times 10 gives 8.50, and stripping the trailing
        // zero gives 8.5, so the result is "8.5折".
        return BigDecimal.ONE.subtract(new BigDecimal(discount)).multiply(BigDecimal.TEN).stripTrailingZeros().toPlainString() + "折";
    }
}

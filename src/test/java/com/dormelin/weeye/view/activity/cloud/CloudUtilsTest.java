/*
 * Robolectric tests of the shared CloudUtils INSTANCE, using small packages built by pkg and sale
 * and grouped by info. JUnit creates a new test object for each method, so the fixture packages
 * are rebuilt per test and changing one in place does not leak. Within a test, text and layout are
 * reused: each show call overwrites the text and sets the visibility, so an assert reads the
 * result of the call just before it.
 */
package com.dormelin.weeye.view.activity.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dormelin.weeye.view.CommonWebViewActivity;
import com.dormelin.weeye.view.activity.cloud.cloud2.CloudServicePlan2Activity;
import com.dormelin.weeye.view.activity.setting.CloudStatus2Activity;
import com.fenrofen.sdk.FenrofenSmartSdk;
import com.fenrofen.sdk.bean.ServicePackageBean;
import com.fenrofen.sdk.bean.ServicePackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** CloudUtils' price texts, month prices, discount percentages, matching, page registry and intents. */
@RunWith(RobolectricTestRunner.class)
public class CloudUtilsTest {
    /**
     * One hour in milliseconds. Because HOUR is a long, sale's int hour offsets multiplied by it
     * are computed in long.
     */
    private static final long HOUR = 3600_000L;
    private final CloudUtils utils = CloudUtils.INSTANCE;
    private final Application app = RuntimeEnvironment.getApplication();
    private final TextView text = new TextView(RuntimeEnvironment.getApplication());
    private final View layout = new View(RuntimeEnvironment.getApplication());

    // Cloud packages for PayPal (2), one device, storage type 0, no AI, 30 days; y-sub comes last.
    private final ServicePackageBean mSub = pkg("m-sub", 2, "M", true, "4.99");
    /**
     * Of the monthly plans, mSub is the cheaper at 4.99 against 5.99; of the yearly plans, ySub is
     * the cheaper at 44.99 against 49.99.
     */
    private final ServicePackageBean m = pkg("m", 2, "M", false, "5.99");
    private final ServicePackageBean y = pkg("y", 2, "Y", false, "49.99");
    private final ServicePackageBean ySub = pkg("y-sub", 2, "Y", true, "44.99");
    // An expired sale on "m", a running sale on "y".
    private final ServicePackageBean mSale = sale("m-old", "m", "M", "1.00", -48, -24);
    /**
     * ySale runs from an hour before construction to an hour after, so it is running throughout
     * the test. mSale ended a day before construction.
     */
    private final ServicePackageBean ySale = sale("y-sale", "y", "Y", "39.99", -1, 1);

    @Test
    public void priceTexts() {
        // With discountMoney left at 0.00, the pay money is the plain money. For ySale, the
        // non-zero discount 39.99 is shown instead of its money 49.99.
        assertEquals("49.99", utils.getPayMoney(y));
        assertEquals("39.99", utils.getPayMoney(ySale));
        // The compare text is empty when there is no discount, and shows the money 49.99 when the
        // discount differs from it. It is empty again when the discount equals the money, as for
        // same.
        assertEquals("", utils.getCompareMoney(y));
        assertEquals("49.99", utils.getCompareMoney(ySale));
        ServicePackageBean same = pkg("same", 2, "M", false, "5.99");
        same.setDiscountMoney(new BigDecimal("5.99"));
        assertEquals("", utils.getCompareMoney(same));
        // Units come from the app's strings in Robolectric's default English locale, and meal type
        // D also reads as /month.
        assertEquals("/year", utils.getPayUnit(app, y));
        assertEquals("/half year", utils.getPayUnit(app, pkg("x", 2, "X", false, "1")));
        assertEquals("/quarter", utils.getPayUnit(app, pkg("s", 2, "S", false, "1")));
        assertEquals("/month", utils.getPayUnit(app, pkg("d", 2, "D", false, "1")));
        // A free trial needs both a free meal type and a quantity, so setting the type alone is
        // not enough.
        mSub.setFreeMealType("D");
        assertFalse(utils.isFreeTrial(mSub));
        mSub.setFreeMealQuantity("7");
        assertTrue(utils.isFreeTrial(mSub));
        // The literal text "null" counts as no quantity.
        mSub.setFreeMealQuantity("null");
        assertFalse(utils.isFreeTrial(mSub));

        // Plan price: the subscription is preferred for a subscribe request, else the one-off;
        // a running sale replaces the price, an expired one does not.
        ServicePackageInfo info = info(Arrays.asList(mSub, m, y, ySub), Arrays.asList(mSale, ySale));
        // Subscribe request for one device, monthly, pay type 2, which shows mSub. In this group
        // the call returns true exactly when a subscription price is shown.
        assertTrue(utils.showPriceInfo(app, info, text, layout, true, 1, "M", 0, 2, 0));
        assertEquals("$4.99/month", text.getText().toString());
        // layout is hidden first so that the next assert proves the one-off monthly call makes it
        // visible by itself.
        layout.setVisibility(View.GONE);
        assertFalse(utils.showPriceInfo(app, info, text, layout, false, 1, "M", 0, 2, 0));
        assertEquals("$5.99/month", text.getText().toString());
        assertEquals(View.VISIBLE, layout.getVisibility());   // one-off monthly package
        // One-off yearly matches y, but the running ySale replaces its price, giving 39.99 instead
        // of 49.99.
        assertFalse(utils.showPriceInfo(app, info, text, layout, false, 1, "Y", 0, 2, 0));
        assertEquals("$39.99/year", text.getText().toString());
        // The subscribe request shows ySub's own 44.99, because ySale points at y, not at ySub.
        assertTrue(utils.showPriceInfo(app, info, text, layout, true, 1, "Y", 0, 2, 0));
        assertEquals("$44.99/year", text.getText().toString());
        // No package binds two devices, so nothing matches: the call returns false and hides
        // layout.
        assertFalse(utils.showPriceInfo(app, info, text, layout, true, 2, "Y", 0, 2, 0));
        assertEquals(View.GONE, layout.getVisibility());

        // 4G data price: a subscribe request also takes one-off monthly packages, the last match wins.
        ServicePackageInfo data = dataInfo();
        // Both g-m-sub at 5.99 and g-m at 6.99 qualify for a subscribe request, and g-m, the later
        // one in the list, is shown.
        utils.showDataPriceInfo(app, data, text, layout, true, 1, "M", 2, 0);
        assertEquals("$6.99/month", text.getText().toString());
        assertEquals(View.VISIBLE, layout.getVisibility());
        utils.showDataPriceInfo(app, data, text, layout, false, 1, "X", 2, 0);
        assertEquals("$35.99/half year", text.getText().toString());
        // Three devices match no data package. The price falls back to "--" while the unit still
        // follows meal type Y, and layout is hidden.
        utils.showDataPriceInfo(app, data, text, layout, false, 3, "Y", 2, 0);
        assertEquals("--/year", text.getText().toString());
        assertEquals(View.GONE, layout.getVisibility());

        // Free-trial tip: Google, yearly, two or more devices, storage type 1 take the PayPal price.
        utils.showFreeTipPriceInfo(app, googleYearInfo(), text, false, 2, "Y", 1, 3);
        assertEquals("Free trial, then $179.98", text.getText().toString());
        // info has no pay type 3 package, and one device does not take the fallback price, so the
        // tip shows "--".
        utils.showFreeTipPriceInfo(app, info, text, false, 1, "Y", 0, 3);
        assertEquals("Free trial, then --", text.getText().toString());
    }

    @Test
    public void monthPricesAndDiscountPercentages() {
        ServicePackageInfo info = info(Arrays.asList(mSub, m, y, ySub), Arrays.asList(mSale, ySale));
        // Yearly one-off price over 12 months, half-up: 49.99 / 12 = 4.1658 -> 4.17.
        utils.showComputeMonthPriceInfo(app, info, text, 1, 0, 2, 0);
        assertEquals("$4.17/month", text.getText().toString());
        utils.showComputeMonthPriceInfo(app, info, text, 1, 0, 3, 0);
        assertEquals("--/month", text.getText().toString());
        // Google with 2 devices and storage type 1 reads the PayPal package: 179.98 / 12 = 15.00.
        utils.showComputeMonthPriceInfo(app, googleYearInfo(), text, 2, 1, 3, 0);
        assertEquals("$15.00/month", text.getText().toString());
        // 4G: half-year over 6 (35.99 -> 6.00), year over 12 (65.99 -> 5.50).
        utils.showComputeDataMonthPriceInfo(app, dataInfo(), text, 1, "X", 2, 0);
        assertEquals("$6.00/month", text.getText().toString());
        utils.showComputeDataMonthPriceInfo(app, dataInfo(), text, 1, "Y", 2, 0);
        assertEquals("$5.50/month", text.getText().toString());

        // Saving against the monthly price. With storage time: stops at the first yearly package,
        // so 4.99 against 49.99/12 = 4.1658 gives 17% (y-sub later is never seen).
        assertEquals("17%", utils.computeDiscount(info, 2, 1, 0, 0, 30));
        // No package in this info has storage time 7, so there is nothing to compare and the text
        // is empty.
        assertEquals("", utils.computeDiscount(info, 2, 1, 0, 0, 7));
        // Without storage time: subscribe prefers subscription prices (4.99 vs 44.99/12 -> 25%),
        // otherwise one-off prices (5.99 vs 49.99/12 -> 30%).
        assertEquals("25%", utils.computeDiscount(info, true, 1, 0, 2, 0));
        // 1 - 4.1658 / 5.99 = 0.3045, shown as 30%. The running ySale is not used; with 39.99 the
        // result would be 44%.
        assertEquals("30%", utils.computeDiscount(info, false, 1, 0, 2, 0));
        assertEquals("", utils.computeDiscount(info, false, 2, 0, 2, 0));
        // 4G: the monthly price is the last monthly one (6.99); 65.99/12 -> 21%, 35.99/6 -> 14%.
        assertEquals("21%", utils.computeDataDiscount(dataInfo(), 1, "Y", 2, 0));
        // 35.99 / 6 = 5.9983, and 1 - 5.9983 / 6.99 = 0.1419, shown as 14%.
        assertEquals("14%", utils.computeDataDiscount(dataInfo(), 1, "X", 2, 0));
        assertEquals("", utils.computeDataDiscount(dataInfo(), 1, "M", 2, 0));
    }

    @Test
    public void packageAndDiscountMatching() {
        ServicePackageBean m7 = pkg("m7", 2, "M", false, "3.49");
        m7.setStorageTime(7);
        ServicePackageBean cnM = pkg("cn-m", 1, "M", false, "35"), cnMSub = pkg("cn-m-sub", 1, "M", true, "28");
        ServicePackageBean cnY = pkg("cn-y", 1, "Y", false, "350"), cnY2 = pkg("cn-y2", 1, "Y", false, "300");
        // Results keep list order, and for pay type 1 the first one-off of each meal type decides
        // that meal type's slot.
        ServicePackageInfo info = info(Arrays.asList(mSub, m, y, m7, cnM, cnMSub, cnY, cnY2), Arrays.asList(mSale, ySale));

        // Pay type 2, storage time 30 and an empty meal type keep the three 30-day plans of pay
        // type 2. m7 and the pay type 1 plans drop out.
        assertEquals(Arrays.asList(mSub, m, y), utils.matchServicePackageList(info, 2, 1, 0, 0, 30, ""));
        assertEquals(Arrays.asList(mSub, m), utils.matchServicePackageList(info, 2, 1, 0, 0, 30, "M"));
        // The overload without a storage time does not filter by it, so m7 is included.
        assertEquals(Arrays.asList(mSub, m, y, m7), utils.matchServicePackageList(info, 2, 1, 0, 0, ""));
        // Alipay: one per meal type, a subscription replacing a one-off in its place, never the reverse.
        assertEquals(Arrays.asList(cnMSub, cnY), utils.matchServicePackageList(info, 1, 1, 0, 0, 30, ""));
        assertEquals(Arrays.asList(cnMSub, cnY), utils.matchServicePackageList(info, 1, 1, 0, 0, ""));
        // Naming a meal type lifts the one-per-type rule, so both yearly one-offs come back in
        // list order.
        assertEquals(Arrays.asList(cnY, cnY2), utils.matchServicePackageList(info, 1, 1, 0, 0, 30, "Y"));
        // With true, only the subscription mSub is returned from the monthly pair mSub and m.
        assertEquals(Arrays.asList(mSub), utils.matchServicePackage(info, 2, 1, 0, 0, 30, "M", true));
        assertEquals(Arrays.asList(m7), utils.matchServicePackage(info, 2, 1, 0, 0, 7, "M", false));

        // Discount packages: only running ones, and only with their original package listed.
        assertSame(ySale, utils.matchDiscountBean(info, 2, 1, "", 0, 0, 0));
        assertSame(ySale, utils.matchDiscountBean(info, 2, 1, "Y", 0, 0, 0));
        // The only monthly sale, mSale, has ended, so there is no answer.
        assertNull(utils.matchDiscountBean(info, 2, 1, "M", 0, 0, 0));
        ServicePackageBean orphan = sale("orphan", "gone", "Y", "9.99", -1, 1);
        // The answer is null even though ySale, which matched on its own above, follows the orphan
        // in this list.
        assertNull(utils.matchDiscountBean(info(info.getPackageList(), Arrays.asList(orphan, ySale)), 2, 1, "", 0, 0, 0));
        // Google links a sale by product id.
        ServicePackageBean gY = pkg("g-y", 3, "Y", false, "49.99");
        // gSale has no original package id. It matches gY through pay type 3 and gY's product id,
        // which pkg builds as the id plus "_product".
        ServicePackageBean gSale = sale("g-sale", "", "Y", "29.99", -1, 1);
        gSale.setPayType(3);
        gSale.setProductId("g-y_product");
        assertSame(gSale, utils.matchDiscountBean(info(Arrays.asList(gY), Arrays.asList(gSale)), 3, 1, "Y", 0, 0, 0));
    }

    @Test
    public void cloudPageRegistry() {
        Activity plan = Robolectric.buildActivity(Activity.class).create().get();
        Activity first = Robolectric.buildActivity(Activity.class).create().get();
        Activity second = Robolectric.buildActivity(Activity.class).create().get();
        utils.addCloudPage("plan", plan);
        utils.addCloudPage("device", first);
        utils.addCloudPage("device", second);   // replaces first, which stays open
        // Removing a page drops it from the registry without finishing it, so clearing later
        // leaves plan open.
        utils.removeCloudPage("plan");
        // Clearing finishes only the page still registered, which is second under "device".
        utils.clearCloudPage();
        assertFalse(plan.isFinishing());
        assertFalse(first.isFinishing());
        assertTrue(second.isFinishing());
    }

    @Test
    public void agreementPageAndEntryIntent() {
        // In the default English locale the English page is opened. The next started activity is
        // read from the application's shadow.
        utils.jumpToAgreement(app);
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(FenrofenSmartSdk.apiServer + "/html/81/dist/cloud_automatic_renewal_protocol_en.html",
                web.getStringExtra("url"));
        assertEquals("Automatic Deduction Agreement", web.getStringExtra("title"));
        assertEquals(1, web.getIntExtra("type", -1));
        // Switching the qualifiers to Chinese for China selects the cn page, with no other
        // argument changed.
        RuntimeEnvironment.setQualifiers("zh-rCN");
        utils.jumpToAgreement(app);
        assertEquals(FenrofenSmartSdk.apiServer + "/html/81/dist/cloud_automatic_renewal_protocol_cn.html",
                shadowOf(app).getNextStartedActivity().getStringExtra("url"));

        // A true first argument gives the plan page and false gives the status page; the second
        // argument is true in both cases.
        assertEquals(CloudServicePlan2Activity.class.getName(),
                utils.createIntent(app, true, true).getComponent().getClassName());
        assertEquals(CloudStatus2Activity.class.getName(),
                utils.createIntent(app, false, true).getComponent().getClassName());
    }

    /**
     * Every fixture package binds one device and has meal quantity 1, storage time 30 and currency
     * "$". A discountMoney of 0.00 is what the asserts above treat as no discount.
     */
    private static ServicePackageBean pkg(String id, int payType, String mealType, boolean subscribe, String money) {
        ServicePackageBean b = new ServicePackageBean();
        b.setId(id);
        b.setProductId(id + "_product");
        b.setPayType(payType);
        b.setBindDeviceNum(1);
        b.setMealType(mealType);
        b.setMealQuantity(1);
        b.setSubscribe(subscribe);
        b.setStorageTime(30);
        b.setCurrencySymbol("$");
        b.setMoney(new BigDecimal(money));
        b.setDiscountMoney(new BigDecimal("0.00"));
        return b;
    }

    /** A PayPal sale package of original, running from/to the given hours around now. */
    private static ServicePackageBean sale(String id, String original, String mealType, String price, int fromHours, int toHours) {
        // Every sale package has money 49.99, so only discountMoney, the sale price, varies
        // between sales. The time window is fixed when the fixture is built.
        ServicePackageBean b = pkg(id, 2, mealType, false, "49.99");
        b.setOriginalPackageId(original);
        b.setDiscountMoney(new BigDecimal(price));
        b.setStartTime(System.currentTimeMillis() + fromHours * HOUR);
        b.setEndTime(System.currentTimeMillis() + toHours * HOUR);
        return b;
    }

    private static ServicePackageInfo info(List<ServicePackageBean> packages, List<ServicePackageBean> discounts) {
        ServicePackageInfo info = new ServicePackageInfo();
        // Copies into ArrayLists so the info holds growable lists rather than fixed-size
        // Arrays.asList views.
        info.setPackageList(new ArrayList<>(packages));
        info.setDiscountsPackageList(new ArrayList<>(discounts));
        return info;
    }

    /** 4G data packages (PayPal, one device, cloud type 0): monthly subscription, monthly, half year, year. */
    private static ServicePackageInfo dataInfo() {
        // No discount packages. The monthly subscription comes before the one-off, which decides
        // the last-match cases above.
        return info(Arrays.asList(pkg("g-m-sub", 2, "M", true, "5.99"), pkg("g-m", 2, "M", false, "6.99"),
                pkg("g-x", 2, "X", false, "35.99"), pkg("g-y", 2, "Y", false, "65.99")), new ArrayList<>());
    }

    /** Yearly one-off packages for two devices, storage type 1: PayPal 179.98, Google 199.98. */
    private static ServicePackageInfo googleYearInfo() {
        ServicePackageBean paypal = pkg("p2", 2, "Y", false, "179.98"), google = pkg("p3", 3, "Y", false, "199.98");
        // Both packages get two devices and storage type 1, so they differ only in pay type and
        // price.
        for (ServicePackageBean b : Arrays.asList(paypal, google)) {
            b.setBindDeviceNum(2);
            b.setStorageType(1);
        }
        return info(Arrays.asList(paypal, google), new ArrayList<>());
    }
}

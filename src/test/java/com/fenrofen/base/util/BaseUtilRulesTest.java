/*
 * Checks two static helpers: the click debounce, and the discount rules covering a package's
 * active time window, sale-id lookup with no known activity, and the percentage and Chinese
 * discount texts. Both helpers read global state, the stored last click time and the wall clock,
 * so the inputs are either set directly or derived from the current time.
 */
package com.fenrofen.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.fenrofen.sdk.bean.ServicePackageBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BaseUtilRulesTest {

    @Test
    public void debounceCountsFromTheLastAcceptedClick() throws Exception {
        // The last click time is static and Robolectric's clock restarts each test: start from no click.
        Field last = NoDoubleClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Half of Long.MIN_VALUE lies far in the past yet leaves room to subtract it from a clock
        // reading without overflowing a long, so the first click is accepted.
        last.setLong(null, Long.MIN_VALUE / 2);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        assertFalse(NoDoubleClickUtil.isDoubleClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        // 600 ms after the accepted click is inside the window, so this click is rejected and the
        // stored time stays where it was.
        assertTrue(NoDoubleClickUtil.isDoubleClick());
        // 1000 ms after the accepted click, not after the rejected one.
        ShadowSystemClock.advanceBy(Duration.ofMillis(400));
        assertFalse(NoDoubleClickUtil.isDoubleClick());
    }

    @Test
    public void discountActivityWindowAndTexts() {
        long now = System.currentTimeMillis();
        ServicePackageBean bean = new ServicePackageBean();
        // A window from one minute ago to one minute ahead contains now, so the discount is
        // active; an end already passed or a start still ahead makes it inactive, and so does a
        // null bean.
        bean.setStartTime(now - 60_000);
        bean.setEndTime(now + 60_000);
        assertTrue(DiscountsUtils.isDiscountsActive(bean, 1));
        bean.setEndTime(now - 1_000);
        assertFalse(DiscountsUtils.isDiscountsActive(bean, 1));
        bean.setStartTime(now + 60_000);
        bean.setEndTime(now + 120_000);
        assertFalse(DiscountsUtils.isDiscountsActive(bean, 1));
        assertFalse(DiscountsUtils.isDiscountsActive(null, 1));

        // No discount activity known: none is bought with a sale id.
        assertFalse(DiscountsUtils.supportDiscountsBuy(99));
        assertEquals("", DiscountsUtils.getDiscountsSaleId(99));

        assertEquals("20%", DiscountsUtils.formatDiscounts("0.20"));
        assertEquals("12.5%", DiscountsUtils.formatDiscounts("0.125"));
        // 0.15 is the share taken off, while the Chinese text shows the share paid: 1 − 0.15 =
        // 0.85, written in tenths as 8.5.
        assertEquals("8.5折", DiscountsUtils.formatCNDiscounts("0.15"));
        assertEquals("", DiscountsUtils.formatDiscounts(""));
    }
}

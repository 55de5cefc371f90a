/*
 * Tests SDK rules that need no network: device capability decisions from a camera's type,
 * event-recording and AI fields; AiModel's three name mappings; the natural ordering of time
 * records and service packages; and the JSON and Gson helpers. The camera, record and pkg helpers
 * build beans that set only the fields these rules read. The language check changes Robolectric's
 * qualifiers at the very end of its method.
 */
package com.fenrofen.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.fenrofen.sdk.bean.AiModel;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.ServicePackageBean;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.sdk.common.DeviceType;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.fenrofen.sdk.utils.GsonUtil;
import com.fenrofen.sdk.utils.SdkUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

/** The SDK's device capability rules, AiModel's mappings, bean ordering and JSON helpers. */
@RunWith(RobolectricTestRunner.class)
public class SdkRulesTest {

    @Test
    public void deviceCapabilities() {
        // A type-1 camera with event recording and a two-entry AI array, a low-power camera whose
        // AI value is "0", and a 4G camera with no event recording and an empty AI value.
        CameraInfo wifi = camera("a", 1, 1, "[\"person\",\"pet\"]");
        CameraInfo battery = camera("b", DeviceType.LOW_POWER_CAMERA, 1, "0");
        CameraInfo g4 = camera("c", DeviceType.CAMERA_4G, 0, "");
        assertTrue(FenrofenDeviceUtil.canBuyCloudService(wifi));
        assertFalse(FenrofenDeviceUtil.canBuyCloudService(g4));   // no event recording (evt 0)
        assertFalse(FenrofenDeviceUtil.canBuyCloudService(null));
        assertTrue(FenrofenDeviceUtil.supportAiService(wifi));
        // A bare "1" also counts as AI support while "0" and "" do not, so supportAiService
        // accepts either a flag or a non-empty array.
        assertTrue(FenrofenDeviceUtil.supportAiService(camera("d", 1, 1, "1")));
        assertFalse(FenrofenDeviceUtil.supportAiService(battery));   // cai "0"
        assertFalse(FenrofenDeviceUtil.supportAiService(g4));        // cai ""
        assertTrue(FenrofenDeviceUtil.support4gService(g4));
        assertFalse(FenrofenDeviceUtil.support4gService(wifi));
        assertTrue(FenrofenDeviceUtil.isLowPowerDevice(battery));
        assertFalse(FenrofenDeviceUtil.isLowPowerDevice(g4));
        // is4GCamera takes a raw type id: 3 counts as 4G and 0 does not.
        assertTrue(DeviceType.is4GCamera(3));
        assertFalse(DeviceType.is4GCamera(0));
        // IDs come back in list order, and a null list yields an empty list rather than null.
        assertEquals(Arrays.asList("a", "c"), FenrofenDeviceUtil.getDeviceIdList(Arrays.asList(wifi, g4)));
        assertTrue(FenrofenDeviceUtil.getDeviceIdList(null).isEmpty());

        // Array capabilities: a JSON array with at least one entry.
        assertTrue(SdkUtils.supportArrayCapability("[\"person\",\"pet\"]"));
        assertFalse(SdkUtils.supportArrayCapability("[]"));
        assertFalse(SdkUtils.supportArrayCapability("1"));
        // A malformed array is rejected rather than throwing, and so is null.
        assertFalse(SdkUtils.supportArrayCapability("[person"));
        assertFalse(SdkUtils.supportArrayCapability(null));

        Context context = RuntimeEnvironment.getApplication();
        // The default Robolectric locale gives "en"; after the switch to zh-rCN the same context
        // gives "zh", so the language is read from the current configuration on every call.
        assertEquals("en", SdkUtils.getLangType(context));
        RuntimeEnvironment.setQualifiers("zh-rCN");
        assertEquals("zh", SdkUtils.getLangType(context));
    }

    @Test
    public void aiModelMappingsDiffer() {
        AiModel[] models = {AiModel.PERSON, AiModel.PACKAGE, AiModel.WILD_ANIMAL, AiModel.BIRDS,
                AiModel.BICYCLE, AiModel.ANIMAL, AiModel.SHOT, AiModel.BABY_SMILE};
        // The three tables run parallel to models: index i holds the server type, local tag and
        // cloud tag of models[i]. Several models share "person", so the mappings are not
        // one-to-one.
        String[] server = {"person", "package", "animal", "bird", "bicycle", "animalintelligence", "person", "person"};
        String[] local = {"person", "package", "wildlife", "birds", "bicycle", "animal", "shot", "babysmile"};
        String[] cloud = {"person", "packageAi", "wild_animal", "bird", "person", "person", "shot", "babysmile"};
        for (int i = 0; i < models.length; i++) {
            assertEquals(models[i].name(), server[i], models[i].getStringType());
            assertEquals(models[i].name(), local[i], models[i].getLocalTag());
            assertEquals(models[i].name(), cloud[i], models[i].getCloudTag());
        }
    }

    @Test
    public void orderings() {
        // Records by start second of the day: 01:02:03 = 3723, 00:59:59 = 3599, 01:00:00 = 3600.
        VideoTimeRecord a = record(1, 2, 3, 1), b = record(0, 59, 59, 2), c = record(1, 0, 0, 3);
        List<VideoTimeRecord> records = new ArrayList<>(Arrays.asList(a, b, c));
        Collections.sort(records);
        // Sorting is ascending by start second: 3599 < 3600 < 3723 gives b, c, a.
        assertEquals(Arrays.asList(b, c, a), records);
        assertEquals(0, record(1, 2, 3, 9).compareTo(a));   // the end time plays no part

        // Packages by storage time only: 30, 7, 90 sort as 7, 30, 90; equal storage times are one.
        List<ServicePackageBean> packages = new ArrayList<>(Arrays.asList(pkg("p30", 30), pkg("p7", 7), pkg("p90", 90)));
        Collections.sort(packages);
        assertEquals("p7", packages.get(0).getId());
        assertEquals("p90", packages.get(2).getId());
        // TreeSet treats elements that compareTo calls equal as duplicates, so two packages with
        // different ids but the same storage time leave a single entry.
        TreeSet<ServicePackageBean> set = new TreeSet<>(Arrays.asList(pkg("x", 30), pkg("y", 30)));
        assertEquals(1, set.size());
    }

    @Test
    public void jsonHelpers() throws Exception {
        BaseJSONObject answer = new BaseJSONObject("{\"result\":{\"serverTime\":7,\"mealType\":\"D\"},\"n\":1}");
        BaseJSONObject result = answer.optBaseJSONObject("result");
        assertEquals(7, result.optInt("serverTime"));
        assertEquals("D", result.optString("mealType"));
        // "n" holds a number, so optBaseJSONObject returns null for it, just as it does for a
        // missing key.
        assertNull(answer.optBaseJSONObject("n"));
        assertNull(answer.optBaseJSONObject("missing"));

        // Bean fields by their JSON names: the AI type is "AiType"; amounts keep their scale.
        ServicePackageBean bean = GsonUtil.fromJson(
                "{\"id\":\"p1\",\"AiType\":1,\"money\":9.90,\"discountMoney\":0.00,\"subscribe\":true}", ServicePackageBean.class);
        assertEquals(1, bean.getAiType());
        // The money string keeps the scale it had in the JSON, "9.90", so the field is parsed as a
        // BigDecimal rather than a double.
        assertEquals("9.90", bean.getMoney().toString());
        // compareTo is used because BigDecimal.equals also compares scale, and 0.00 differs from
        // ZERO in scale.
        assertEquals(0, bean.getDiscountMoney().compareTo(BigDecimal.ZERO));
        assertTrue(bean.isSubscribe());
        // A lowercase "aiType" key is not mapped and leaves the default 0, so only the exact
        // "AiType" name fills the field.
        assertEquals(0, GsonUtil.fromJson("{\"aiType\":1}", ServicePackageBean.class).getAiType());
    }

    private static CameraInfo camera(String id, int type, int evt, String cai) {
        CameraInfo info = new CameraInfo();
        info.setDeviceID(id);
        info.setDevTypeID(type);
        info.setEvt(evt);
        info.setCai(cai);
        return info;
    }

    private static VideoTimeRecord record(int hour, int minute, int second, int endHour) {
        VideoTimeRecord r = new VideoTimeRecord();
        r.StartHour = hour;
        r.StartMinute = minute;
        r.StartSecond = second;
        r.EndHour = endHour;
        return r;
    }

    private static ServicePackageBean pkg(String id, int storageTime) {
        ServicePackageBean bean = new ServicePackageBean();
        bean.setId(id);
        bean.setStorageTime(storageTime);
        return bean;
    }
}

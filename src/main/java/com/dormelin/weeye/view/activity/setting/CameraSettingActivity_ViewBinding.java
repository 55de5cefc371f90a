/*
 * Connects CameraSettingActivity to the views of its settings screen. The constructor looks up
 * each view by resource id and stores it in a field of the activity. Many rows also get a click
 * listener that forwards to the activity's single onViewClicked method. Every lookup is required,
 * so the constructor throws rather than leaving a field null when the layout lacks an id or holds
 * a view of another type. The views that carry listeners are also kept here, so that unbind can
 * later null the activity's fields, detach each listener, and then release the base class
 * bindings. A binding is created once, after the layout is inflated, and is unbound at most once;
 * a second unbind throws.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;
import com.dormelin.weeye.R;

/**
 * The base class gets the same target and source first. Its unbind runs only after this class has
 * cleared its own fields, so the two layers bind and release in mirrored order.
 */
public class CameraSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared at the start of unbind. A null here is what marks the
   * binding as already released. The click listeners do not read this field; they capture the
   * constructor parameter directly.
   */
  private CameraSettingActivity target;

  /**
   * Each of these holds a view that received a click listener in the constructor, so that unbind
   * can call setOnClickListener(null) on it. Most point at the same object as an activity field.
   * The device info, watch slot, detection alarm, firmware version and night light views get no
   * activity field, so these references are the only ones kept to them.
   */
  private View sdCardListenerView;
  private View cloudListenerView;
  private View echoShowListenerView;
  private View chromeCastListenerView;
  private View installGuideListenerView;
  private View faceDetectionListenerView;
  private View locationManagerListenerView;
  private View batteryManagerListenerView;
  private View onvifSettingsListenerView;
  private View temperatureUnitSettingListenerView;
  private View linkageSettingListenerView;
  private View timeSettingsListenerView;
  private View settingImageListenerView;
  private View soundSettingsListenerView;
  private View lightMotionListenerView;
  private View lightScheduleListenerView;
  private View lightSettingListenerView;
  private View hostMessageListenerView;
  private View messageSettingListenerView;
  private View jingleRingListenerView;
  private View ringListenerView;
  private View sleepListenerView;
  private View aiListenerView;
  private View trafficManagerListenerView;
  private View pwdListenerView;
  private View allowDiscoverListenerView;
  private View deviceBindListenerView;
  private View loopTaskListenerView;
  private View powerProtectionListenerView;
  private View relayManageListenerView;
  private View safePwdListenerView;
  private View workModeListenerView;
  private View feedListenerView;
  private View shareListenerView;
  private View deviceInfoListenerView;
  private View watchSlotListenerView;
  private View detectionAlarmListenerView;
  private View firmwareVersionListenerView;
  private View nightLightListenerView;

  /**
   * Binds against the whole window. The decor view is the root above the content set with
   * setContentView, so the content layout must already be in place when this runs. Otherwise the
   * first required lookup throws.
   */
  public CameraSettingActivity_ViewBinding(CameraSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds the activity's fields to views found under source, which must contain every id listed
   * below. Lookups run top to bottom and stop at the first missing or mistyped view with an
   * exception. Fields after that point stay unassigned, and listeners attached before it stay on
   * their views.
   */
  public CameraSettingActivity_ViewBinding(final CameraSettingActivity target, View source) {
    super(target, source);

    // Stored before any lookup so that unbind sees a live binding. The listeners below still use
    // the final parameter, not this field.
    this.target = target;

    // findRequiredViewAsType finds the view under source and casts it to the given class. The
    // quoted text only feeds the error message, naming the activity field that could not be bound.
    target.tvShareHost = Utils.findRequiredViewAsType(source, R.id.tv_share_host, "field 'tvShareHost'", TextView.class);
    target.tvShareSn = Utils.findRequiredViewAsType(source, R.id.tv_share_sn, "field 'tvShareSn'", TextView.class);
    // Bound as a plain View, so any view type under this id is accepted. Only absence of the id
    // can fail here.
    target.layoutTamperAlarm = Utils.findRequiredView(source, R.id.layout_tamper_alarm, "field 'layoutTamperAlarm'");
    // Reused for each clickable view. It holds the looked-up view long enough to store it in the
    // activity field and the matching listener field, and to attach the listener.
    View view;
    // The description names both the field and onViewClicked because this one lookup serves both
    // bindings. If the id is absent, the error mentions both.
    view = Utils.findRequiredView(source, R.id.layout_sd_card, "field 'layoutSdCard' and method 'onViewClicked'");
    target.layoutSdCard = view;
    sdCardListenerView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks after one is delivered until a
    // re-enable it posts to the main thread has run. A fast double tap therefore reaches the
    // activity once, and a tap on a second row in that window is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the tapped view, so onViewClicked must tell
        // rows apart by that view. For example, a tap on the cloud row arrives as the view whose
        // id is R.id.layout_cloud.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_cloud, "field 'layoutCloud' and method 'onViewClicked'");
    // The field is typed RelativeLayout, so castView checks the view's class and throws if the
    // layout puts another type under this id. The listener field below keeps the same object typed
    // as a plain View.
    target.layoutCloud = Utils.castView(view, R.id.layout_cloud, "field 'layoutCloud'", RelativeLayout.class);
    cloudListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only. This class attaches no listener to it, so taps on it are not routed
    // to onViewClicked from here.
    target.layout_receive_alarm = Utils.findRequiredView(source, R.id.layout_receive_alarm, "field 'layout_receive_alarm'");
    // The switches are bound as fields only, with no listener set here. Toggle handling, if any,
    // has to be wired up by the activity itself.
    target.switchAlarmPush = Utils.findRequiredViewAsType(source, R.id.switch_alarm_push, "field 'switchAlarmPush'", SwitchButton.class);
    target.switchTamperAlarm = Utils.findRequiredViewAsType(source, R.id.switch_tamper_alarm, "field 'switchTamperAlarm'", SwitchButton.class);
    target.ivUpdateRedDot = Utils.findRequiredViewAsType(source, R.id.iv_update_red_dot, "field 'ivUpdateRedDot'", ImageView.class);
    // Both buttons and the CardViews around them are field-only bindings. Unlike the rows with
    // listeners, a tap on them does not reach onViewClicked through this class.
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    target.btn_reset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'btn_reset'", TextView.class);
    target.cv_reset = Utils.findRequiredViewAsType(source, R.id.cv_reset, "field 'cv_reset'", CardView.class);
    target.cv_delete = Utils.findRequiredViewAsType(source, R.id.cv_delete, "field 'cv_delete'", CardView.class);
    // Bound like the SD card row: stored as an uncast View in the activity field and kept again
    // for unbind.
    view = Utils.findRequiredView(source, R.id.layout_echo_show, "field 'layoutEchoShow' and method 'onViewClicked'");
    target.layoutEchoShow = view;
    echoShowListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_chrome_cast, "field 'layoutChromeCast' and method 'onViewClicked'");
    target.layoutChromeCast = view;
    chromeCastListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_install_guide, "field 'layoutInstallGuide' and method 'onViewClicked'");
    target.layoutInstallGuide = view;
    installGuideListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_face_detection, "field 'layoutFaceDetection' and method 'onViewClicked'");
    target.layoutFaceDetection = view;
    faceDetectionListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_location_manager, "field 'layoutLocationManager' and method 'onViewClicked'");
    target.layoutLocationManager = view;
    locationManagerListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_battery_manager, "field 'layoutBatteryManager' and method 'onViewClicked'");
    target.layoutBatteryManager = view;
    batteryManagerListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The encode mode switch and its row are separate lookups. The row is stored as a plain View
    // with no listener attached.
    target.switchEncodeMode = Utils.findRequiredViewAsType(source, R.id.switch_encode_mode, "field 'switchEncodeMode'", SwitchButton.class);
    target.layoutEncodeMode = Utils.findRequiredView(source, R.id.layout_encode_mode, "field 'layoutEncodeMode'");
    view = Utils.findRequiredView(source, R.id.layout_onvif_settings, "field 'layoutOnvifSettings' and method 'onViewClicked'");
    target.layoutOnvifSettings = view;
    onvifSettingsListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The LED row is cast to RelativeLayout but gets no listener. It is bound for the activity to
    // show, hide or read, not for clicks.
    target.layoutLed = Utils.findRequiredViewAsType(source, R.id.layout_led, "field 'layoutLed'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_temperature_unit_setting, "field 'layoutTemperatureUnitSetting' and method 'onViewClicked'");
    // Like the cloud row, this and the following rows are both cast and given a listener. Changing
    // one of these layout ids to a different view class would make castView throw here.
    target.layoutTemperatureUnitSetting = Utils.castView(view, R.id.layout_temperature_unit_setting, "field 'layoutTemperatureUnitSetting'", RelativeLayout.class);
    temperatureUnitSettingListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_linkage_setting, "field 'layoutLinkageSetting' and method 'onViewClicked'");
    target.layoutLinkageSetting = Utils.castView(view, R.id.layout_linkage_setting, "field 'layoutLinkageSetting'", RelativeLayout.class);
    linkageSettingListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_time_settings, "field 'layout_time_settings' and method 'onViewClicked'");
    target.layout_time_settings = Utils.castView(view, R.id.layout_time_settings, "field 'layout_time_settings'", RelativeLayout.class);
    timeSettingsListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting_image, "field 'layout_setting_image' and method 'onViewClicked'");
    target.layout_setting_image = Utils.castView(view, R.id.layout_setting_image, "field 'layout_setting_image'", RelativeLayout.class);
    settingImageListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sound_settings, "field 'layout_sound_settings' and method 'onViewClicked'");
    target.layout_sound_settings = Utils.castView(view, R.id.layout_sound_settings, "field 'layout_sound_settings'", RelativeLayout.class);
    soundSettingsListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_light_motion, "field 'layoutLightMotion' and method 'onViewClicked'");
    target.layoutLightMotion = Utils.castView(view, R.id.layout_light_motion, "field 'layoutLightMotion'", RelativeLayout.class);
    lightMotionListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_light_schedule, "field 'layoutLightSchedule' and method 'onViewClicked'");
    target.layoutLightSchedule = Utils.castView(view, R.id.layout_light_schedule, "field 'layoutLightSchedule'", RelativeLayout.class);
    lightScheduleListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_light_setting, "field 'layoutLightSetting' and method 'onViewClicked'");
    target.layoutLightSetting = Utils.castView(view, R.id.layout_light_setting, "field 'layoutLightSetting'", RelativeLayout.class);
    lightSettingListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_host_message, "field 'layoutHostMessage' and method 'onViewClicked'");
    target.layoutHostMessage = Utils.castView(view, R.id.layout_host_message, "field 'layoutHostMessage'", RelativeLayout.class);
    hostMessageListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // group_base and group_check are bound as LinearLayout containers without listeners.
    target.group_base = Utils.findRequiredViewAsType(source, R.id.group_base, "field 'group_base'", LinearLayout.class);
    target.group_check = Utils.findRequiredViewAsType(source, R.id.group_check, "field 'group_check'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_message_setting, "field 'layoutMessageSetting' and method 'onViewClicked'");
    target.layoutMessageSetting = Utils.castView(view, R.id.layout_message_setting, "field 'layoutMessageSetting'", RelativeLayout.class);
    messageSettingListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_jingle_ring, "field 'layoutJingleRing' and method 'onViewClicked'");
    target.layoutJingleRing = Utils.castView(view, R.id.layout_jingle_ring, "field 'layoutJingleRing'", RelativeLayout.class);
    jingleRingListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_ring, "field 'layout_ring' and method 'onViewClicked'");
    target.layout_ring = Utils.castView(view, R.id.layout_ring, "field 'layout_ring'", RelativeLayout.class);
    ringListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sleep, "field 'layoutSleep' and method 'onViewClicked'");
    target.layoutSleep = Utils.castView(view, R.id.layout_sleep, "field 'layoutSleep'", RelativeLayout.class);
    sleepListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A run of field-only bindings follows: containers, switches, the empty-state layout and
    // image, and the scroll view. None of them get a listener here.
    target.rl_experience = Utils.findRequiredViewAsType(source, R.id.rl_experience, "field 'rl_experience'", RelativeLayout.class);
    target.rl_ai = Utils.findRequiredViewAsType(source, R.id.rl_ai, "field 'rl_ai'", RelativeLayout.class);
    target.switchLed = Utils.findRequiredViewAsType(source, R.id.switch_led, "field 'switchLed'", SwitchButton.class);
    target.layoutEmptyDevice = Utils.findRequiredViewAsType(source, R.id.layoutEmptyDevice, "field 'layoutEmptyDevice'", ConstraintLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.sv_setting = Utils.findRequiredViewAsType(source, R.id.sv_setting, "field 'sv_setting'", NestedScrollView.class);
    target.layoutHumanTrack = Utils.findRequiredViewAsType(source, R.id.layout_human_track, "field 'layoutHumanTrack'", RelativeLayout.class);
    target.layoutHumanFrame = Utils.findRequiredViewAsType(source, R.id.layout_human_frame, "field 'layoutHumanFrame'", RelativeLayout.class);
    target.switchHumanTrack = Utils.findRequiredViewAsType(source, R.id.switch_human_track, "field 'switchHumanTrack'", SwitchButton.class);
    target.switchHumanFrame = Utils.findRequiredViewAsType(source, R.id.switch_human_frame, "field 'switchHumanFrame'", SwitchButton.class);
    // Bound as a RelativeLayout with no listener, unlike the rows that follow it.
    target.layoutPtzCalibration = Utils.findRequiredViewAsType(source, R.id.layout_ptz_calibration, "field 'layoutPtzCalibration'", RelativeLayout.class);
    // The AI row gets a listener, while rl_ai above is a different id bound as a field only.
    view = Utils.findRequiredView(source, R.id.layout_ai, "field 'layout_ai' and method 'onViewClicked'");
    target.layout_ai = Utils.castView(view, R.id.layout_ai, "field 'layout_ai'", RelativeLayout.class);
    aiListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout_custom = Utils.findRequiredViewAsType(source, R.id.layout_custom, "field 'layout_custom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_traffic_mamager, "field 'layout_traffic_mamager' and method 'onViewClicked'");
    target.layout_traffic_mamager = Utils.castView(view, R.id.layout_traffic_mamager, "field 'layout_traffic_mamager'", RelativeLayout.class);
    trafficManagerListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_pwd, "field 'layout_pwd' and method 'onViewClicked'");
    target.layout_pwd = Utils.castView(view, R.id.layout_pwd, "field 'layout_pwd'", RelativeLayout.class);
    pwdListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The allow-discover row is stored as an uncast View, so its activity field accepts any view
    // type under this id.
    view = Utils.findRequiredView(source, R.id.layout_allow_discover, "field 'layout_allow_discover' and method 'onViewClicked'");
    target.layout_allow_discover = view;
    allowDiscoverListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name differs from the id. An error here names 'unbindV', while the layout id to
    // look for is cv_unbind_device.
    target.unbindV = Utils.findRequiredView(source, R.id.cv_unbind_device, "field 'unbindV'");
    // As with unbindV, the error text names the field deviceBindV, and the id searched is
    // layout_iot_device_bind.
    view = Utils.findRequiredView(source, R.id.layout_iot_device_bind, "field 'deviceBindV' and method 'onViewClicked'");
    target.deviceBindV = view;
    deviceBindListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field-only bindings for an icon, several text fields, the battery views and a container.
    // None get a listener here.
    target.ivCameraIcon = Utils.findRequiredViewAsType(source, R.id.ivCameraIcon, "field 'ivCameraIcon'", ImageView.class);
    target.tv_device_name_info = Utils.findRequiredViewAsType(source, R.id.tv_device_name_info, "field 'tv_device_name_info'", TextView.class);
    target.tv_wifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tv_wifi'", TextView.class);
    target.tv_time_zone = Utils.findRequiredViewAsType(source, R.id.tv_time_zone, "field 'tv_time_zone'", TextView.class);
    target.iv_battery = Utils.findRequiredViewAsType(source, R.id.iv_battery, "field 'iv_battery'", ImageView.class);
    target.ll_battery = Utils.findRequiredViewAsType(source, R.id.ll_battery, "field 'll_battery'", LinearLayout.class);
    target.ll_top_group2 = Utils.findRequiredViewAsType(source, R.id.ll_top_group2, "field 'll_top_group2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_loop_task, "field 'layout_loop_task' and method 'onViewClicked'");
    target.layout_loop_task = Utils.castView(view, R.id.layout_loop_task, "field 'layout_loop_task'", RelativeLayout.class);
    loopTaskListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_power_protection, "field 'layout_power_protection' and method 'onViewClicked'");
    target.layout_power_protection = Utils.castView(view, R.id.layout_power_protection, "field 'layout_power_protection'", RelativeLayout.class);
    powerProtectionListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The all-alarm row is an untyped View, while its switch is a SwitchButton. Both are fields
    // only.
    target.layout_all_alarm = Utils.findRequiredView(source, R.id.layout_all_alarm, "field 'layout_all_alarm'");
    target.switch_all_alarm = Utils.findRequiredViewAsType(source, R.id.switch_all_alarm, "field 'switch_all_alarm'", SwitchButton.class);
    // Bound as a RecyclerView. This class sets no adapter or layout manager on it.
    target.rv_top = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rv_top'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_relay_manage, "field 'layoutRelayManage' and method 'onViewClicked'");
    target.layoutRelayManage = Utils.castView(view, R.id.layout_relay_manage, "field 'layoutRelayManage'", RelativeLayout.class);
    relayManageListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_safe_pwd, "field 'layoutSafePwd' and method 'onViewClicked'");
    target.layoutSafePwd = Utils.castView(view, R.id.layout_safe_pwd, "field 'layoutSafePwd'", RelativeLayout.class);
    safePwdListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_work_mode, "field 'layout_work_mode' and method 'onViewClicked'");
    target.layout_work_mode = Utils.castView(view, R.id.layout_work_mode, "field 'layout_work_mode'", RelativeLayout.class);
    workModeListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_wifi is bound as an ImageView separately from the tv_wifi text above; neither has a
    // listener.
    target.iv_wifi = Utils.findRequiredViewAsType(source, R.id.iv_wifi, "field 'iv_wifi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_feed, "field 'layout_feed' and method 'onViewClicked'");
    target.layout_feed = Utils.castView(view, R.id.layout_feed, "field 'layout_feed'", RelativeLayout.class);
    feedListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share row is stored uncast, like the other plain-View rows, and its listener view is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.layout_share, "field 'layoutShare' and method 'onViewClicked'");
    target.layoutShare = view;
    shareListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvGoogleHome is the last view handed to the activity. The lookups after it exist only to
    // attach listeners.
    target.tvGoogleHome = Utils.findRequiredViewAsType(source, R.id.tv_google_home, "field 'tvGoogleHome'", TextView.class);
    // The description names only the method because no activity field receives this view.
    // deviceInfoListenerView becomes the only reference this class keeps to it.
    view = Utils.findRequiredView(source, R.id.layout_device_info, "method 'onViewClicked'");
    deviceInfoListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as device info: the view gets a listener, and only the listener field keeps it.
    view = Utils.findRequiredView(source, R.id.layout_watch_slot, "method 'onViewClicked'");
    watchSlotListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_detection_alarm, "method 'onViewClicked'");
    detectionAlarmListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same listener-only pattern. The activity can recognise this row only by the view passed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.layout_firmware_version, "method 'onViewClicked'");
    firmwareVersionListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last binding made by the constructor. Its listener is also the last one removed in unbind.
    view = Utils.findRequiredView(source, R.id.layout_night_light, "method 'onViewClicked'");
    nightLightListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before any other work.
    CameraSettingActivity target = this.target;
    // A second call finds null here and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining steps, so even if one of them throws, a later call reports the
    // binding as already cleared instead of repeating the work.
    this.target = null;

    // Nulls each view field the constructor assigned, so the activity stops referencing the view
    // hierarchy. A field added to the constructor needs a matching line here.
    target.tvShareHost = null;
    target.tvShareSn = null;
    target.layoutTamperAlarm = null;
    target.layoutSdCard = null;
    target.layoutCloud = null;
    target.layout_receive_alarm = null;
    target.switchAlarmPush = null;
    target.switchTamperAlarm = null;
    target.ivUpdateRedDot = null;
    target.btnDelete = null;
    target.btn_reset = null;
    target.cv_reset = null;
    target.cv_delete = null;
    target.layoutEchoShow = null;
    target.layoutChromeCast = null;
    target.layoutInstallGuide = null;
    target.layoutFaceDetection = null;
    target.layoutLocationManager = null;
    target.layoutBatteryManager = null;
    target.switchEncodeMode = null;
    target.layoutEncodeMode = null;
    target.layoutOnvifSettings = null;
    target.layoutLed = null;
    target.layoutTemperatureUnitSetting = null;
    target.layoutLinkageSetting = null;
    target.layout_time_settings = null;
    target.layout_setting_image = null;
    target.layout_sound_settings = null;
    target.layoutLightMotion = null;
    target.layoutLightSchedule = null;
    target.layoutLightSetting = null;
    target.layoutHostMessage = null;
    target.group_base = null;
    target.group_check = null;
    target.layoutMessageSetting = null;
    target.layoutJingleRing = null;
    target.layout_ring = null;
    target.layoutSleep = null;
    target.rl_experience = null;
    target.rl_ai = null;
    target.switchLed = null;
    target.layoutEmptyDevice = null;
    target.ivEmpty = null;
    target.sv_setting = null;
    target.layoutHumanTrack = null;
    target.layoutHumanFrame = null;
    target.switchHumanTrack = null;
    target.switchHumanFrame = null;
    target.layoutPtzCalibration = null;
    target.layout_ai = null;
    target.layout_custom = null;
    target.layout_traffic_mamager = null;
    target.layout_pwd = null;
    target.layout_allow_discover = null;
    target.unbindV = null;
    target.deviceBindV = null;
    target.ivCameraIcon = null;
    target.tv_device_name_info = null;
    target.tv_wifi = null;
    target.tv_time_zone = null;
    target.iv_battery = null;
    target.ll_battery = null;
    target.ll_top_group2 = null;
    target.layout_loop_task = null;
    target.layout_power_protection = null;
    target.layout_all_alarm = null;
    target.switch_all_alarm = null;
    target.rv_top = null;
    target.layoutRelayManage = null;
    target.layoutSafePwd = null;
    target.layout_work_mode = null;
    target.iv_wifi = null;
    target.layout_feed = null;
    target.layoutShare = null;
    target.tvGoogleHome = null;

    // Removing the listener matters because each listener holds the activity through the captured
    // constructor parameter, not through this.target. Left attached, a view that outlives the
    // screen would keep the activity reachable and could still call onViewClicked after unbind.
    sdCardListenerView.setOnClickListener(null);
    // Dropping the reference after detaching means this object no longer holds the view either.
    sdCardListenerView = null;
    cloudListenerView.setOnClickListener(null);
    cloudListenerView = null;
    echoShowListenerView.setOnClickListener(null);
    echoShowListenerView = null;
    chromeCastListenerView.setOnClickListener(null);
    chromeCastListenerView = null;
    installGuideListenerView.setOnClickListener(null);
    installGuideListenerView = null;
    faceDetectionListenerView.setOnClickListener(null);
    faceDetectionListenerView = null;
    locationManagerListenerView.setOnClickListener(null);
    locationManagerListenerView = null;
    batteryManagerListenerView.setOnClickListener(null);
    batteryManagerListenerView = null;
    onvifSettingsListenerView.setOnClickListener(null);
    onvifSettingsListenerView = null;
    temperatureUnitSettingListenerView.setOnClickListener(null);
    temperatureUnitSettingListenerView = null;
    linkageSettingListenerView.setOnClickListener(null);
    linkageSettingListenerView = null;
    timeSettingsListenerView.setOnClickListener(null);
    timeSettingsListenerView = null;
    settingImageListenerView.setOnClickListener(null);
    settingImageListenerView = null;
    soundSettingsListenerView.setOnClickListener(null);
    soundSettingsListenerView = null;
    lightMotionListenerView.setOnClickListener(null);
    lightMotionListenerView = null;
    lightScheduleListenerView.setOnClickListener(null);
    lightScheduleListenerView = null;
    lightSettingListenerView.setOnClickListener(null);
    lightSettingListenerView = null;
    hostMessageListenerView.setOnClickListener(null);
    hostMessageListenerView = null;
    messageSettingListenerView.setOnClickListener(null);
    messageSettingListenerView = null;
    jingleRingListenerView.setOnClickListener(null);
    jingleRingListenerView = null;
    ringListenerView.setOnClickListener(null);
    ringListenerView = null;
    sleepListenerView.setOnClickListener(null);
    sleepListenerView = null;
    aiListenerView.setOnClickListener(null);
    aiListenerView = null;
    trafficManagerListenerView.setOnClickListener(null);
    trafficManagerListenerView = null;
    pwdListenerView.setOnClickListener(null);
    pwdListenerView = null;
    allowDiscoverListenerView.setOnClickListener(null);
    allowDiscoverListenerView = null;
    deviceBindListenerView.setOnClickListener(null);
    deviceBindListenerView = null;
    loopTaskListenerView.setOnClickListener(null);
    loopTaskListenerView = null;
    powerProtectionListenerView.setOnClickListener(null);
    powerProtectionListenerView = null;
    relayManageListenerView.setOnClickListener(null);
    relayManageListenerView = null;
    safePwdListenerView.setOnClickListener(null);
    safePwdListenerView = null;
    workModeListenerView.setOnClickListener(null);
    workModeListenerView = null;
    feedListenerView.setOnClickListener(null);
    feedListenerView = null;
    shareListenerView.setOnClickListener(null);
    shareListenerView = null;
    // These five views have no activity field. Detaching their listeners here is the only release
    // they get.
    deviceInfoListenerView.setOnClickListener(null);
    deviceInfoListenerView = null;
    watchSlotListenerView.setOnClickListener(null);
    watchSlotListenerView = null;
    detectionAlarmListenerView.setOnClickListener(null);
    detectionAlarmListenerView = null;
    firmwareVersionListenerView.setOnClickListener(null);
    firmwareVersionListenerView = null;
    nightLightListenerView.setOnClickListener(null);
    nightLightListenerView = null;

    // The base class is released last, after this class has finished with the views. This mirrors
    // the constructor, where super ran first.
    super.unbind();
  }
}

/*
 * Shows the settings of one device, whose CameraInfo arrives in the intent under cameraInfo and is
 * kept for the life of the screen. The view fields are filled from outside once setContentView
 * runs, and this class reads none of them. The only action handled here is the cloud row, which
 * passes the device to the cloud flow's intent from CloudUtils.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.cloud.CloudUtils;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.CameraInfo;

/**
 * Device settings screen. Its views are bound by CameraSettingActivity_ViewBinding when
 * setContentView runs; every clickable row reports to onViewClicked.
 */
public class CameraSettingActivity extends BaseActivity {
    /**
     * Package-private with no initialiser, so each stays null until bound; code in this package
     * can assign them directly.
     */
    TextView tvShareHost;
    TextView tvShareSn;
    View layoutTamperAlarm;
    View layoutSdCard;
    RelativeLayout layoutCloud;
    View layout_receive_alarm;
    SwitchButton switchAlarmPush;
    SwitchButton switchTamperAlarm;
    ImageView ivUpdateRedDot;
    TextView btnDelete;
    TextView btn_reset;
    CardView cv_reset;
    CardView cv_delete;
    View layoutEchoShow;
    View layoutChromeCast;
    View layoutInstallGuide;
    View layoutFaceDetection;
    View layoutLocationManager;
    View layoutBatteryManager;
    SwitchButton switchEncodeMode;
    View layoutEncodeMode;
    View layoutOnvifSettings;
    RelativeLayout layoutLed;
    RelativeLayout layoutTemperatureUnitSetting;
    RelativeLayout layoutLinkageSetting;
    RelativeLayout layout_time_settings;
    RelativeLayout layout_setting_image;
    RelativeLayout layout_sound_settings;
    RelativeLayout layoutLightMotion;
    RelativeLayout layoutLightSchedule;
    RelativeLayout layoutLightSetting;
    RelativeLayout layoutHostMessage;
    LinearLayout group_base;
    LinearLayout group_check;
    RelativeLayout layoutMessageSetting;
    RelativeLayout layoutJingleRing;
    RelativeLayout layout_ring;
    RelativeLayout layoutSleep;
    RelativeLayout rl_experience;
    RelativeLayout rl_ai;
    SwitchButton switchLed;
    ConstraintLayout layoutEmptyDevice;
    ImageView ivEmpty;
    NestedScrollView sv_setting;
    RelativeLayout layoutHumanTrack;
    RelativeLayout layoutHumanFrame;
    SwitchButton switchHumanTrack;
    SwitchButton switchHumanFrame;
    RelativeLayout layoutPtzCalibration;
    RelativeLayout layout_ai;
    RelativeLayout layout_custom;
    RelativeLayout layout_traffic_mamager;
    RelativeLayout layout_pwd;
    View layout_allow_discover;
    View unbindV;
    View deviceBindV;
    ImageView ivCameraIcon;
    TextView tv_device_name_info;
    TextView tv_wifi;
    TextView tv_time_zone;
    ImageView iv_battery;
    LinearLayout ll_battery;
    LinearLayout ll_top_group2;
    RelativeLayout layout_loop_task;
    RelativeLayout layout_power_protection;
    View layout_all_alarm;
    SwitchButton switch_all_alarm;
    RecyclerView rv_top;
    RelativeLayout layoutRelayManage;
    RelativeLayout layoutSafePwd;
    RelativeLayout layout_work_mode;
    ImageView iv_wifi;
    RelativeLayout layout_feed;
    View layoutShare;
    TextView tvGoogleHome;

    /**
     * The device this screen was opened for; null when the intent carries none.
     */
    private CameraInfo cameraInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_setting);
        // Read after setContentView; the cast throws ClassCastException if the extra holds a
        // Serializable of another type.
        cameraInfo = (CameraInfo) getIntent().getSerializableExtra("cameraInfo");
    }

    /**
     * Every clickable row lands here; rows are told apart by id. Only rows whose screens belong to
     * this program are handled.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        // Clicks from any other row pass through without effect.
        if (id == R.id.layout_cloud) {
            // The two true arguments go to CloudUtils.createIntent as they stand; the page it
            // targets is chosen there.
            Intent intent = CloudUtils.INSTANCE.createIntent(this, true, true);
            // formSetting is always true from here, and cameraInfo is passed on even when null.
            intent.putExtra("formSetting", true);
            intent.putExtra("cameraInfo", cameraInfo);
            // Started without finishing this screen, so returning from the cloud flow lands back
            // on the settings.
            startActivity(intent);
        }
    }
}

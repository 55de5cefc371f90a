/*
 * Holds one typed reference to each view that the item_home_device layout marks with an ID, so
 * callers can reach those views without calling findViewById again. The two inflate methods build
 * the view tree from that layout, attach it to a parent if asked, and then pass the root to bind.
 * bind looks up each required child by its resource ID in a fixed order. If every lookup succeeds,
 * it hands the views, with the root cast to RelativeLayout, to the private constructor, which
 * stores them in final fields. If any lookup fails, bind throws instead of returning a half-filled
 * object. Each instance belongs to exactly one inflated view tree.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormelin.weeye.R;

/**
 * Implementing ViewBinding means generic code can ask any binding for its root view through
 * getRoot without knowing this concrete type. All other views are reached through the public final
 * fields below.
 */
public final class ItemHomeDeviceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as RelativeLayout because bind
   * casts the view it receives to that class before calling the constructor, so a root of any
   * other class never reaches this field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is set once in the constructor and never reassigned. bind only builds an
   * instance after all of its lookups return non-null, so each field holds a real view for as long
   * as the binding lives.
   */
  @NonNull
  public final TextView bgFog;

  @NonNull
  public final TextView bgFogNvr;

  @NonNull
  public final TextView bgFogSmall;

  /**
   * The field name matches the resource ID content unchanged, because that ID already has no
   * underscores.
   */
  @NonNull
  public final RelativeLayout content;

  /**
   * Field names come from resource IDs with underscores removed and the following letter
   * capitalised. For example, R.id.cv_main, looked up in bind, is stored here as cvMain.
   */
  @NonNull
  public final CardView cvMain;

  /**
   * The same naming rule applies when a segment starts with a digit: R.id.iv_4g_traffic_manager
   * becomes iv4gTrafficManager. IDs that are already camel case, such as ivAlarmFrequentWarning,
   * keep their spelling.
   */
  @NonNull
  public final ImageView iv4gTrafficManager;

  @NonNull
  public final ImageView ivAlarmFrequentWarning;

  @NonNull
  public final ImageView ivAlarmMessage;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final ImageView ivChimeIcon;

  @NonNull
  public final ImageView ivChimeSetting;

  @NonNull
  public final ImageView ivCloseCamera;

  @NonNull
  public final ImageView ivCloudStatus;

  @NonNull
  public final ImageView ivHomeSetAll;

  @NonNull
  public final ImageView ivJingle;

  @NonNull
  public final ImageView ivJingleSetting;

  @NonNull
  public final ImageView ivNoticeOff;

  @NonNull
  public final ImageView ivNvrNeutralIcon;

  @NonNull
  public final ImageView ivNvrNeutralSetting;

  @NonNull
  public final ImageView ivNvrSettings;

  @NonNull
  public final ImageView ivOffline;

  @NonNull
  public final ImageView ivPlayCloud;

  /**
   * This is a separate view from ivPlayCloud. It is bound from its own ID R.id.ivPlayCloud1, and
   * the trailing digit is part of that ID.
   */
  @NonNull
  public final ImageView ivPlayCloud1;

  @NonNull
  public final ImageView ivPlayCloudArenti;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivPrivacy;

  @NonNull
  public final ImageView ivScreenShot;

  @NonNull
  public final ImageView ivScreenShotSmall;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivSettingsArenti;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSleep;

  @NonNull
  public final ImageView ivStatusBattery;

  @NonNull
  public final ImageView ivStatusOnline;

  @NonNull
  public final ImageView ivStatusShared;

  @NonNull
  public final ImageView ivSwitchPush;

  @NonNull
  public final ImageView ivVideoEncryption;

  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final RelativeLayout layoutAlarmMessage;

  @NonNull
  public final ConstraintLayout layoutCameraControl;

  @NonNull
  public final ConstraintLayout layoutCameraOffline;

  @NonNull
  public final RelativeLayout layoutCameraSet;

  @NonNull
  public final ConstraintLayout layoutCameraSleep;

  @NonNull
  public final ConstraintLayout layoutCameraTools;

  @NonNull
  public final LinearLayout layoutCategory;

  @NonNull
  public final LinearLayout layoutChime;

  @NonNull
  public final LinearLayout layoutConnecting;

  /**
   * This field is bound from R.id.layout_jingle, so the underscore is dropped here, while
   * neighbouring fields such as layoutChime come from IDs that are already camel case.
   */
  @NonNull
  public final RelativeLayout layoutJingle;

  @NonNull
  public final RelativeLayout layoutNvrExpand;

  /**
   * Although the name begins with layout, this field is declared and looked up as a TextView. Code
   * that uses it can only rely on TextView methods, not on any container behaviour.
   */
  @NonNull
  public final TextView layoutNvrExpandCard1;

  /**
   * Like layoutNvrExpandCard1, this is a TextView and not a container. The two fields are separate
   * lookups, so either one missing makes bind fail.
   */
  @NonNull
  public final TextView layoutNvrExpandCard2;

  @NonNull
  public final RelativeLayout layoutNvrMain;

  @NonNull
  public final LinearLayout layoutNvrNeutral;

  @NonNull
  public final LinearLayout layoutTools;

  /**
   * This field comes from R.id.ll_camera_status. The ll prefix stays as it stands, and the rest is
   * camel-cased to llCameraStatus.
   */
  @NonNull
  public final LinearLayout llCameraStatus;

  /**
   * This is an ImageView bound from R.id.redAlarmMessage. It is a separate view from
   * ivAlarmMessage and from the layoutAlarmMessage container.
   */
  @NonNull
  public final ImageView redAlarmMessage;

  @NonNull
  public final ImageView toolLeft;

  @NonNull
  public final ImageView toolRight;

  @NonNull
  public final LinearLayout toolRightLayout;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvChimeName;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceNameArenti;

  @NonNull
  public final TextView tvDeviceNameOffline;

  @NonNull
  public final TextView tvDeviceNum;

  @NonNull
  public final TextView tvDeviceStatusArenti;

  @NonNull
  public final TextView tvHelp;

  /**
   * This field comes from R.id.tv_jingle_name, another snake-case ID that is camel-cased into the
   * field name.
   */
  @NonNull
  public final TextView tvJingleName;

  @NonNull
  public final TextView tvNvrAddDevice;

  @NonNull
  public final TextView tvNvrChannelNum;

  @NonNull
  public final TextView tvNvrName;

  @NonNull
  public final TextView tvNvrNeutralName;

  @NonNull
  public final TextView tvNvrNeutralOnline;

  @NonNull
  public final TextView tvNvrStatus;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final TextView tvSleep;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after all the
   * lookups succeed. Many parameters share a type, such as dozens of ImageViews and TextViews. If
   * two arguments of the same type are swapped, at the call in bind or here, the code still
   * compiles but the fields point at the wrong views. Keep the parameter order, the argument order
   * in bind, and the assignments in step with each other.
   */
  private ItemHomeDeviceBinding(@NonNull RelativeLayout rootView, @NonNull TextView bgFog,
      @NonNull TextView bgFogNvr, @NonNull TextView bgFogSmall, @NonNull RelativeLayout content,
      @NonNull CardView cvMain, @NonNull ImageView iv4gTrafficManager,
      @NonNull ImageView ivAlarmFrequentWarning, @NonNull ImageView ivAlarmMessage,
      @NonNull ImageView ivCategory, @NonNull ImageView ivChimeIcon,
      @NonNull ImageView ivChimeSetting, @NonNull ImageView ivCloseCamera,
      @NonNull ImageView ivCloudStatus, @NonNull ImageView ivHomeSetAll,
      @NonNull ImageView ivJingle, @NonNull ImageView ivJingleSetting,
      @NonNull ImageView ivNoticeOff, @NonNull ImageView ivNvrNeutralIcon,
      @NonNull ImageView ivNvrNeutralSetting, @NonNull ImageView ivNvrSettings,
      @NonNull ImageView ivOffline, @NonNull ImageView ivPlayCloud,
      @NonNull ImageView ivPlayCloud1, @NonNull ImageView ivPlayCloudArenti,
      @NonNull ImageView ivPreview, @NonNull ImageView ivPrivacy,
      @NonNull ImageView ivScreenShot, @NonNull ImageView ivScreenShotSmall,
      @NonNull ImageView ivSettings, @NonNull ImageView ivSettingsArenti,
      @NonNull ImageView ivShare, @NonNull ImageView ivSleep,
      @NonNull ImageView ivStatusBattery, @NonNull ImageView ivStatusOnline,
      @NonNull ImageView ivStatusShared, @NonNull ImageView ivSwitchPush,
      @NonNull ImageView ivVideoEncryption, @NonNull ImageView ivWifi,
      @NonNull RelativeLayout layoutAlarmMessage, @NonNull ConstraintLayout layoutCameraControl,
      @NonNull ConstraintLayout layoutCameraOffline, @NonNull RelativeLayout layoutCameraSet,
      @NonNull ConstraintLayout layoutCameraSleep, @NonNull ConstraintLayout layoutCameraTools,
      @NonNull LinearLayout layoutCategory, @NonNull LinearLayout layoutChime,
      @NonNull LinearLayout layoutConnecting, @NonNull RelativeLayout layoutJingle,
      @NonNull RelativeLayout layoutNvrExpand, @NonNull TextView layoutNvrExpandCard1,
      @NonNull TextView layoutNvrExpandCard2, @NonNull RelativeLayout layoutNvrMain,
      @NonNull LinearLayout layoutNvrNeutral, @NonNull LinearLayout layoutTools,
      @NonNull LinearLayout llCameraStatus, @NonNull ImageView redAlarmMessage,
      @NonNull ImageView toolLeft, @NonNull ImageView toolRight,
      @NonNull LinearLayout toolRightLayout, @NonNull TextView tvCategory,
      @NonNull TextView tvChimeName, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceNameArenti, @NonNull TextView tvDeviceNameOffline,
      @NonNull TextView tvDeviceNum, @NonNull TextView tvDeviceStatusArenti,
      @NonNull TextView tvHelp, @NonNull TextView tvJingleName, @NonNull TextView tvNvrAddDevice,
      @NonNull TextView tvNvrChannelNum, @NonNull TextView tvNvrName,
      @NonNull TextView tvNvrNeutralName, @NonNull TextView tvNvrNeutralOnline,
      @NonNull TextView tvNvrStatus, @NonNull TextView tvOffline, @NonNull TextView tvSleep) {
    // The constructor does nothing beyond these plain assignments. It takes no copies and does no
    // validation, because bind has already rejected null lookups before it gets here.
    this.rootView = rootView;
    this.bgFog = bgFog;
    this.bgFogNvr = bgFogNvr;
    this.bgFogSmall = bgFogSmall;
    this.content = content;
    this.cvMain = cvMain;
    this.iv4gTrafficManager = iv4gTrafficManager;
    this.ivAlarmFrequentWarning = ivAlarmFrequentWarning;
    this.ivAlarmMessage = ivAlarmMessage;
    this.ivCategory = ivCategory;
    this.ivChimeIcon = ivChimeIcon;
    this.ivChimeSetting = ivChimeSetting;
    this.ivCloseCamera = ivCloseCamera;
    this.ivCloudStatus = ivCloudStatus;
    this.ivHomeSetAll = ivHomeSetAll;
    this.ivJingle = ivJingle;
    this.ivJingleSetting = ivJingleSetting;
    this.ivNoticeOff = ivNoticeOff;
    this.ivNvrNeutralIcon = ivNvrNeutralIcon;
    this.ivNvrNeutralSetting = ivNvrNeutralSetting;
    this.ivNvrSettings = ivNvrSettings;
    this.ivOffline = ivOffline;
    this.ivPlayCloud = ivPlayCloud;
    this.ivPlayCloud1 = ivPlayCloud1;
    this.ivPlayCloudArenti = ivPlayCloudArenti;
    this.ivPreview = ivPreview;
    this.ivPrivacy = ivPrivacy;
    this.ivScreenShot = ivScreenShot;
    this.ivScreenShotSmall = ivScreenShotSmall;
    this.ivSettings = ivSettings;
    this.ivSettingsArenti = ivSettingsArenti;
    this.ivShare = ivShare;
    this.ivSleep = ivSleep;
    this.ivStatusBattery = ivStatusBattery;
    this.ivStatusOnline = ivStatusOnline;
    this.ivStatusShared = ivStatusShared;
    this.ivSwitchPush = ivSwitchPush;
    this.ivVideoEncryption = ivVideoEncryption;
    this.ivWifi = ivWifi;
    this.layoutAlarmMessage = layoutAlarmMessage;
    this.layoutCameraControl = layoutCameraControl;
    this.layoutCameraOffline = layoutCameraOffline;
    this.layoutCameraSet = layoutCameraSet;
    this.layoutCameraSleep = layoutCameraSleep;
    this.layoutCameraTools = layoutCameraTools;
    this.layoutCategory = layoutCategory;
    this.layoutChime = layoutChime;
    this.layoutConnecting = layoutConnecting;
    this.layoutJingle = layoutJingle;
    this.layoutNvrExpand = layoutNvrExpand;
    this.layoutNvrExpandCard1 = layoutNvrExpandCard1;
    this.layoutNvrExpandCard2 = layoutNvrExpandCard2;
    this.layoutNvrMain = layoutNvrMain;
    this.layoutNvrNeutral = layoutNvrNeutral;
    this.layoutTools = layoutTools;
    this.llCameraStatus = llCameraStatus;
    this.redAlarmMessage = redAlarmMessage;
    this.toolLeft = toolLeft;
    this.toolRight = toolRight;
    this.toolRightLayout = toolRightLayout;
    this.tvCategory = tvCategory;
    this.tvChimeName = tvChimeName;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceNameArenti = tvDeviceNameArenti;
    this.tvDeviceNameOffline = tvDeviceNameOffline;
    this.tvDeviceNum = tvDeviceNum;
    this.tvDeviceStatusArenti = tvDeviceStatusArenti;
    this.tvHelp = tvHelp;
    this.tvJingleName = tvJingleName;
    this.tvNvrAddDevice = tvNvrAddDevice;
    this.tvNvrChannelNum = tvNvrChannelNum;
    this.tvNvrName = tvNvrName;
    this.tvNvrNeutralName = tvNvrNeutralName;
    this.tvNvrNeutralOnline = tvNvrNeutralOnline;
    this.tvNvrStatus = tvNvrStatus;
    this.tvOffline = tvOffline;
    this.tvSleep = tvSleep;
  }

  /**
   * Returns the same RelativeLayout that bind received. A caller places this view on screen, for
   * example as an activity's content or a list item's view, while the fields give access to its
   * children.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. LayoutInflater then has no container from which
   * to build layout params, so the root's layout attributes from XML only matter once some
   * container adds the view later.
   */
  @NonNull
  public static ItemHomeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, LayoutInflater can build fitting layout params for the root from the layout's
   * attributes. The parent may be null only when attachToParent is false.
   */
  @NonNull
  public static ItemHomeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToRoot set to false, even when attachToParent is
    // true. With true, LayoutInflater would return the parent rather than the inflated view, and
    // bind would then be handed the wrong root.
    View root = inflater.inflate(R.layout.item_home_device, parent, false);
    if (attachToParent) {
      // The view is attached by hand only after inflating, so the root variable still refers to
      // the inflated layout. If attachToParent is true while parent is null, this call throws a
      // NullPointerException before any binding happens.
      parent.addView(root);
    }
    // Both inflate overloads end here. The new tree goes through the same lookup and check path as
    // a view that the caller inflated itself and passes straight to bind.
    return bind(root);
  }

  /**
   * Can also be called directly on a view that was already inflated from this layout elsewhere, as
   * long as all the listed IDs are present. The root must be a RelativeLayout. Otherwise the cast
   * in the final constructor call throws ClassCastException, but only after every lookup has
   * succeeded.
   */
  @NonNull
  public static ItemHomeDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // This labelled block gives a single failure exit. Any missing view breaks out of the block,
    // skipping the return, and falls through to the throw below. Because id is set before each
    // lookup, it still holds the ID that failed. For example, if bgFog is found but bgFogNvr is
    // not, the break leaves id equal to R.id.bgFogNvr.
    missingId: {
      id = R.id.bgFog;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself. The result type is inferred from the variable, so a view with this ID
      // but a different class fails with ClassCastException on this assignment rather than
      // producing null.
      TextView bgFog = ViewBindings.findChildViewById(rootView, id);
      if (bgFog == null) {
        break missingId;
      }

      // Lookups run one after another and stop at the first failure. If several IDs are missing,
      // only the earliest one in this order is named in the exception.
      id = R.id.bgFogNvr;
      TextView bgFogNvr = ViewBindings.findChildViewById(rootView, id);
      if (bgFogNvr == null) {
        break missingId;
      }

      id = R.id.bgFogSmall;
      TextView bgFogSmall = ViewBindings.findChildViewById(rootView, id);
      if (bgFogSmall == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Resource IDs keep their XML spelling here, so cv_main is looked up under its snake-case
      // name even though the field is cvMain.
      id = R.id.cv_main;
      CardView cvMain = ViewBindings.findChildViewById(rootView, id);
      if (cvMain == null) {
        break missingId;
      }

      // A missing view of any kind, whether an icon, a text, or a whole container, is treated the
      // same way. No view in this layout is optional for this binding.
      id = R.id.iv_4g_traffic_manager;
      ImageView iv4gTrafficManager = ViewBindings.findChildViewById(rootView, id);
      if (iv4gTrafficManager == null) {
        break missingId;
      }

      id = R.id.ivAlarmFrequentWarning;
      ImageView ivAlarmFrequentWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmFrequentWarning == null) {
        break missingId;
      }

      id = R.id.ivAlarmMessage;
      ImageView ivAlarmMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmMessage == null) {
        break missingId;
      }

      id = R.id.ivCategory;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.ivChimeIcon;
      ImageView ivChimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChimeIcon == null) {
        break missingId;
      }

      id = R.id.ivChimeSetting;
      ImageView ivChimeSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivChimeSetting == null) {
        break missingId;
      }

      id = R.id.ivCloseCamera;
      ImageView ivCloseCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseCamera == null) {
        break missingId;
      }

      id = R.id.ivCloudStatus;
      ImageView ivCloudStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudStatus == null) {
        break missingId;
      }

      id = R.id.ivHomeSetAll;
      ImageView ivHomeSetAll = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeSetAll == null) {
        break missingId;
      }

      // iv_jingle and iv_jingle_setting are two separate required IDs. Removing either one from
      // the layout makes every bind call reach the throw below.
      id = R.id.iv_jingle;
      ImageView ivJingle = ViewBindings.findChildViewById(rootView, id);
      if (ivJingle == null) {
        break missingId;
      }

      id = R.id.iv_jingle_setting;
      ImageView ivJingleSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivJingleSetting == null) {
        break missingId;
      }

      id = R.id.ivNoticeOff;
      ImageView ivNoticeOff = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeOff == null) {
        break missingId;
      }

      id = R.id.ivNvrNeutralIcon;
      ImageView ivNvrNeutralIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNvrNeutralIcon == null) {
        break missingId;
      }

      id = R.id.ivNvrNeutralSetting;
      ImageView ivNvrNeutralSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivNvrNeutralSetting == null) {
        break missingId;
      }

      id = R.id.ivNvrSettings;
      ImageView ivNvrSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivNvrSettings == null) {
        break missingId;
      }

      id = R.id.ivOffline;
      ImageView ivOffline = ViewBindings.findChildViewById(rootView, id);
      if (ivOffline == null) {
        break missingId;
      }

      id = R.id.ivPlayCloud;
      ImageView ivPlayCloud = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayCloud == null) {
        break missingId;
      }

      id = R.id.ivPlayCloud1;
      ImageView ivPlayCloud1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayCloud1 == null) {
        break missingId;
      }

      id = R.id.ivPlayCloudArenti;
      ImageView ivPlayCloudArenti = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayCloudArenti == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ivPrivacy;
      ImageView ivPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacy == null) {
        break missingId;
      }

      id = R.id.ivScreenShot;
      ImageView ivScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenShot == null) {
        break missingId;
      }

      id = R.id.ivScreenShotSmall;
      ImageView ivScreenShotSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenShotSmall == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.ivSettingsArenti;
      ImageView ivSettingsArenti = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingsArenti == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivSleep;
      ImageView ivSleep = ViewBindings.findChildViewById(rootView, id);
      if (ivSleep == null) {
        break missingId;
      }

      id = R.id.ivStatusBattery;
      ImageView ivStatusBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusBattery == null) {
        break missingId;
      }

      id = R.id.ivStatusOnline;
      ImageView ivStatusOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusOnline == null) {
        break missingId;
      }

      id = R.id.ivStatusShared;
      ImageView ivStatusShared = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusShared == null) {
        break missingId;
      }

      id = R.id.ivSwitchPush;
      ImageView ivSwitchPush = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchPush == null) {
        break missingId;
      }

      id = R.id.ivVideoEncryption;
      ImageView ivVideoEncryption = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoEncryption == null) {
        break missingId;
      }

      id = R.id.ivWifi;
      ImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivWifi == null) {
        break missingId;
      }

      // From here the lookups switch to container classes such as RelativeLayout, ConstraintLayout
      // and LinearLayout. The same rule applies: each local's declared type must match the actual
      // view class, or the assignment throws ClassCastException.
      id = R.id.layoutAlarmMessage;
      RelativeLayout layoutAlarmMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlarmMessage == null) {
        break missingId;
      }

      id = R.id.layoutCameraControl;
      ConstraintLayout layoutCameraControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutCameraControl == null) {
        break missingId;
      }

      id = R.id.layoutCameraOffline;
      ConstraintLayout layoutCameraOffline = ViewBindings.findChildViewById(rootView, id);
      if (layoutCameraOffline == null) {
        break missingId;
      }

      id = R.id.layoutCameraSet;
      RelativeLayout layoutCameraSet = ViewBindings.findChildViewById(rootView, id);
      if (layoutCameraSet == null) {
        break missingId;
      }

      id = R.id.layoutCameraSleep;
      ConstraintLayout layoutCameraSleep = ViewBindings.findChildViewById(rootView, id);
      if (layoutCameraSleep == null) {
        break missingId;
      }

      id = R.id.layoutCameraTools;
      ConstraintLayout layoutCameraTools = ViewBindings.findChildViewById(rootView, id);
      if (layoutCameraTools == null) {
        break missingId;
      }

      id = R.id.layoutCategory;
      LinearLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.layoutChime;
      LinearLayout layoutChime = ViewBindings.findChildViewById(rootView, id);
      if (layoutChime == null) {
        break missingId;
      }

      id = R.id.layoutConnecting;
      LinearLayout layoutConnecting = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnecting == null) {
        break missingId;
      }

      id = R.id.layout_jingle;
      RelativeLayout layoutJingle = ViewBindings.findChildViewById(rootView, id);
      if (layoutJingle == null) {
        break missingId;
      }

      id = R.id.layoutNvrExpand;
      RelativeLayout layoutNvrExpand = ViewBindings.findChildViewById(rootView, id);
      if (layoutNvrExpand == null) {
        break missingId;
      }

      // Looked up as a TextView to match the field type, despite the layout prefix in the name.
      id = R.id.layoutNvrExpandCard1;
      TextView layoutNvrExpandCard1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNvrExpandCard1 == null) {
        break missingId;
      }

      id = R.id.layoutNvrExpandCard2;
      TextView layoutNvrExpandCard2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNvrExpandCard2 == null) {
        break missingId;
      }

      id = R.id.layoutNvrMain;
      RelativeLayout layoutNvrMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutNvrMain == null) {
        break missingId;
      }

      id = R.id.layoutNvrNeutral;
      LinearLayout layoutNvrNeutral = ViewBindings.findChildViewById(rootView, id);
      if (layoutNvrNeutral == null) {
        break missingId;
      }

      id = R.id.layoutTools;
      LinearLayout layoutTools = ViewBindings.findChildViewById(rootView, id);
      if (layoutTools == null) {
        break missingId;
      }

      // Another snake-case ID, ll_camera_status, that is stored under the camel-case name
      // llCameraStatus.
      id = R.id.ll_camera_status;
      LinearLayout llCameraStatus = ViewBindings.findChildViewById(rootView, id);
      if (llCameraStatus == null) {
        break missingId;
      }

      id = R.id.redAlarmMessage;
      ImageView redAlarmMessage = ViewBindings.findChildViewById(rootView, id);
      if (redAlarmMessage == null) {
        break missingId;
      }

      id = R.id.toolLeft;
      ImageView toolLeft = ViewBindings.findChildViewById(rootView, id);
      if (toolLeft == null) {
        break missingId;
      }

      id = R.id.toolRight;
      ImageView toolRight = ViewBindings.findChildViewById(rootView, id);
      if (toolRight == null) {
        break missingId;
      }

      id = R.id.toolRightLayout;
      LinearLayout toolRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolRightLayout == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvChimeName;
      TextView tvChimeName = ViewBindings.findChildViewById(rootView, id);
      if (tvChimeName == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvDeviceNameArenti;
      TextView tvDeviceNameArenti = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNameArenti == null) {
        break missingId;
      }

      id = R.id.tvDeviceNameOffline;
      TextView tvDeviceNameOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNameOffline == null) {
        break missingId;
      }

      id = R.id.tvDeviceNum;
      TextView tvDeviceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNum == null) {
        break missingId;
      }

      id = R.id.tvDeviceStatusArenti;
      TextView tvDeviceStatusArenti = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatusArenti == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      // tv_jingle_name is the last snake-case ID in the sequence. The remaining lookups use IDs
      // that already match their field names.
      id = R.id.tv_jingle_name;
      TextView tvJingleName = ViewBindings.findChildViewById(rootView, id);
      if (tvJingleName == null) {
        break missingId;
      }

      id = R.id.tvNvrAddDevice;
      TextView tvNvrAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvNvrAddDevice == null) {
        break missingId;
      }

      id = R.id.tvNvrChannelNum;
      TextView tvNvrChannelNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNvrChannelNum == null) {
        break missingId;
      }

      id = R.id.tvNvrName;
      TextView tvNvrName = ViewBindings.findChildViewById(rootView, id);
      if (tvNvrName == null) {
        break missingId;
      }

      id = R.id.tvNvrNeutralName;
      TextView tvNvrNeutralName = ViewBindings.findChildViewById(rootView, id);
      if (tvNvrNeutralName == null) {
        break missingId;
      }

      id = R.id.tvNvrNeutralOnline;
      TextView tvNvrNeutralOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvNvrNeutralOnline == null) {
        break missingId;
      }

      id = R.id.tvNvrStatus;
      TextView tvNvrStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNvrStatus == null) {
        break missingId;
      }

      id = R.id.tvOffline;
      TextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      // This is the last lookup. Getting past this check means all the required views were found,
      // so the constructor below receives only non-null arguments.
      id = R.id.tvSleep;
      TextView tvSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvSleep == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only at this point, after the lookups. The arguments
      // follow the constructor's parameter order exactly, and that order is the only thing that
      // ties each local to its field.
      return new ItemHomeDeviceBinding((RelativeLayout) rootView, bgFog, bgFogNvr, bgFogSmall,
          content, cvMain, iv4gTrafficManager, ivAlarmFrequentWarning, ivAlarmMessage, ivCategory,
          ivChimeIcon, ivChimeSetting, ivCloseCamera, ivCloudStatus, ivHomeSetAll, ivJingle,
          ivJingleSetting, ivNoticeOff, ivNvrNeutralIcon, ivNvrNeutralSetting, ivNvrSettings,
          ivOffline, ivPlayCloud, ivPlayCloud1, ivPlayCloudArenti, ivPreview, ivPrivacy,
          ivScreenShot, ivScreenShotSmall, ivSettings, ivSettingsArenti, ivShare, ivSleep,
          ivStatusBattery, ivStatusOnline, ivStatusShared, ivSwitchPush, ivVideoEncryption, ivWifi,
          layoutAlarmMessage, layoutCameraControl, layoutCameraOffline, layoutCameraSet,
          layoutCameraSleep, layoutCameraTools, layoutCategory, layoutChime, layoutConnecting,
          layoutJingle, layoutNvrExpand, layoutNvrExpandCard1, layoutNvrExpandCard2, layoutNvrMain,
          layoutNvrNeutral, layoutTools, llCameraStatus, redAlarmMessage, toolLeft, toolRight,
          toolRightLayout, tvCategory, tvChimeName, tvDeviceName, tvDeviceNameArenti,
          tvDeviceNameOffline, tvDeviceNum, tvDeviceStatusArenti, tvHelp, tvJingleName,
          tvNvrAddDevice, tvNvrChannelNum, tvNvrName, tvNvrNeutralName, tvNvrNeutralOnline,
          tvNvrStatus, tvOffline, tvSleep);
    }
    // Reached only by a break, and id then holds the ID that was not found. getResourceName turns
    // the integer into the readable package:type/entry form, for example package:id/bgFogNvr, so
    // the message names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked exception instead of returning null, so callers never receive a binding
    // with some fields missing. The message is the fixed prefix followed by the resource name
    // found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

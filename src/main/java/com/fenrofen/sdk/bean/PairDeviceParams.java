/*
 * Carries a paired device's settings as a plain serializable holder: mirroring, the AI
 * smart-detection master and per-target switches, detection schedule, frame, sensitivity, image
 * and long-distance options. Each field has a getter and a setter and there is no other logic.
 * Setters store values as given, with no range or null check, so any validation must happen before
 * they are called.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the runtime derives one from the class shape. Adding, removing
 * or retyping a field changes it, and streams written with the earlier shape then fail to
 * deserialize.
 */
public class PairDeviceParams implements Serializable {

    /**
     * Read through getvId and written through setV_id. The two accessor names do not share one
     * property name, so tools that pair getters and setters by name see them as separate members.
     */
    private int v_id;

    /**
     * 镜像
     */
    private int mirrorEnable = 0;
    /**
     * Unlike the other fields, this one is package-private, so classes in com.fenrofen.sdk.bean can
     * read or write it directly. It is not transient, so it is serialized along with the private
     * fields.
     */
    String aiSmartDetect;
    /**
     * The enable fields are plain ints, so an unset field reads as 0. Nothing here restricts them
     * to 0 or 1, and this class does not tie the master switch to the per-target switches.
     */
    private int smartDetEnable;
    private int smartDetPersonEnable;
    private int smartDetPetEnable;
    private int smartDetCarEnable;
    private int smartDetPackageEnable;
    private int smartDetFireEnable;
    private int smartDetNonVehicleEnable;
    private int smartDetAnimalEnable;

    /**
     * Kept as an opaque string; this class neither parses nor checks its format.
     */
    private String smartDetDeploymentTime;
    private int smartDetFrameEnable;
    private int smartDetSensitivity;  //智能灵敏度
    private int imageRate;   //是否开启自定义帧率
    private int imageQuality;  //是否开启自定义图像质量
    private int deviceResolution;
    private int longDistanceSwitch;  //是否开启长距离监测
    private int longDistanceSensitivity;   //长监测灵敏度


    public int getMirrorEnable() {
        return mirrorEnable;
    }

    /**
     * mirrorEnable starts explicitly at 0, which equals the int default, so a fresh instance
     * reports 0 either way.
     */
    public void setMirrorEnable(int mirrorEnable) {
        this.mirrorEnable = mirrorEnable;
    }

    public String getAiSmartDetect() {
        return aiSmartDetect;
    }

    /**
     * Accepts null, which getAiSmartDetect then returns unchanged.
     */
    public void setAiSmartDetect(String aiSmartDetect) {
        this.aiSmartDetect = aiSmartDetect;
    }

    public int getSmartDetFrameEnable() {
        return smartDetFrameEnable;
    }

    public void setSmartDetFrameEnable(int smartDetFrameEnable) {
        this.smartDetFrameEnable = smartDetFrameEnable;
    }

    public int getSmartDetSensitivity() {
        return smartDetSensitivity;
    }

    public void setSmartDetSensitivity(int smartDetSensitivity) {
        this.smartDetSensitivity = smartDetSensitivity;
    }

    public String getSmartDetDeploymentTime() {
        return smartDetDeploymentTime;
    }

    public void setSmartDetDeploymentTime(String smartDetDeploymentTime) {
        this.smartDetDeploymentTime = smartDetDeploymentTime;
    }

    public int getImageRate() {
        return imageRate;
    }

    public void setImageRate(int imageRate) {
        this.imageRate = imageRate;
    }

    public int getImageQuality() {
        return imageQuality;
    }

    public void setImageQuality(int imageQuality) {
        this.imageQuality = imageQuality;
    }

    public int getDeviceResolution() {
        return deviceResolution;
    }

    public void setDeviceResolution(int deviceResolution) {
        this.deviceResolution = deviceResolution;
    }

    public int getLongDistanceSwitch() {
        return longDistanceSwitch;
    }

    public void setLongDistanceSwitch(int longDistanceSwitch) {
        this.longDistanceSwitch = longDistanceSwitch;
    }

    public int getLongDistanceSensitivity() {
        return longDistanceSensitivity;
    }

    public void setLongDistanceSensitivity(int longDistanceSensitivity) {
        this.longDistanceSensitivity = longDistanceSensitivity;
    }

    /**
     * Returns the v_id field; its setter is setV_id below, not setvId.
     */
    public int getvId() {
        return v_id;
    }

    public void setV_id(int v_id) {
        this.v_id = v_id;
    }

    public int getSmartDetEnable() {
        return smartDetEnable;
    }

    public void setSmartDetEnable(int smartDetEnable) {
        this.smartDetEnable = smartDetEnable;
    }

    public int getSmartDetPersonEnable() {
        return smartDetPersonEnable;
    }

    public void setSmartDetPersonEnable(int smartDetPersonEnable) {
        this.smartDetPersonEnable = smartDetPersonEnable;
    }

    public int getSmartDetPetEnable() {
        return smartDetPetEnable;
    }

    public void setSmartDetPetEnable(int smartDetPetEnable) {
        this.smartDetPetEnable = smartDetPetEnable;
    }

    public int getSmartDetCarEnable() {
        return smartDetCarEnable;
    }

    public void setSmartDetCarEnable(int smartDetCarEnable) {
        this.smartDetCarEnable = smartDetCarEnable;
    }

    public int getSmartDetPackageEnable() {
        return smartDetPackageEnable;
    }

    public void setSmartDetPackageEnable(int smartDetPackageEnable) {
        this.smartDetPackageEnable = smartDetPackageEnable;
    }

    public int getSmartDetFireEnable() {
        return smartDetFireEnable;
    }

    public void setSmartDetFireEnable(int smartDetFireEnable) {
        this.smartDetFireEnable = smartDetFireEnable;
    }

    public int getSmartDetNonVehicleEnable() {
        return smartDetNonVehicleEnable;
    }

    public void setSmartDetNonVehicleEnable(int smartDetNonVehicleEnable) {
        this.smartDetNonVehicleEnable = smartDetNonVehicleEnable;
    }

    /**
     * Last of the per-target switches; like the others it returns the last int set, or 0 if none
     * was set.
     */
    public int getSmartDetAnimalEnable() {
        return smartDetAnimalEnable;
    }

    public void setSmartDetAnimalEnable(int smartDetAnimalEnable) {
        this.smartDetAnimalEnable = smartDetAnimalEnable;
    }
}

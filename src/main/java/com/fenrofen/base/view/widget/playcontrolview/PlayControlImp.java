/*
 * The callback contract between play controls and their host: each method is one user action or
 * one state report, and the host carries it out. Intercom and recording come as separate start and
 * stop methods rather than a toggle, while the alarm switches take a boolean.
 */
package com.fenrofen.base.view.widget.playcontrolview;

/**
 * What the live-view play controls tell their host (the live-view page and the camera behind
 * it). Each control is handed one when it is built; a control without one ignores its clicks.
 */
public interface PlayControlImp {

    /**
     * Starts two-way talk with the camera. Returns false when it could not be started; the
     * intercom button then keeps its state.
     */
    boolean startTwoWayIntercom();

    /**
     * Ends the talk begun by startTwoWayIntercom; unlike the start call, it reports no outcome.
     */
    void stopTwoWayIntercom();

    /**
     * The intercom button has been redrawn as enabled or not, and talking or not.
     */
    void updatePopVoiceView(boolean isEnabled, boolean isCheck);

    /**
     * Laser light switch: 1 turns it on, 0 turns it off.
     */
    void setLaserSwitch(int value);

    /**
     * Returns nothing, unlike startTwoWayIntercom, so the caller gets no result for the start.
     */
    void startRecordVideo();

    void stopRecordVideo();

    void startScreenshot();

    /**
     * Turns the PIR (motion detection) alarm on or off.
     */
    void sendPirAlarmData(boolean isOpen);

    /**
     * Turns the pet bark alarm on or off.
     */
    void sendPetBarkAlarmData(boolean isOpen);

    /**
     * Turns the motion alarm on or off.
     */
    void setMotionAlarm(boolean isOpen);

    void startPetCall();

    /**
     * Opens the timed feeding settings; the feed button always passes 0.
     */
    void startPetFeedSet(int value);

    void setTeaseSet();

    void setTimeAlbum();

    void playBack();

    void onPictureVideoViewClick();

    void showAlarmEventList();
}

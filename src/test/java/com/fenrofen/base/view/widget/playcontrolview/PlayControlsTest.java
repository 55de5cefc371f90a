/*
 * Drives each play-control button, built as real views on a plain Robolectric activity, and checks
 * the exact callbacks it makes into PlayControlImp. Recorder stands in for the host and logs every
 * call as a string, in order. take() returns the log and clears it, so each assertion sees only
 * the calls made since the previous one. Toggle buttons are checked for their state and call
 * order; stateless buttons are checked for a label, a top icon and one forwarded call; the
 * alarm-event button is checked for its dimmed and active looks.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView.ViewStyle;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairAlarmEventView;
import com.fenrofen.base.view.widget.playcontrolview.petplaycontrol.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Each button kind through a real control and a recording PlayControlImp. */
@RunWith(RobolectricTestRunner.class)
public class PlayControlsTest {
    /**
     * JUnit builds a new test instance for every method, so each test gets its own activity and
     * recorder.
     */
    private final Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
    private final Recorder imp = new Recorder();

    @Test
    public void togglesIntercomLaserAndRecord() {
        PetBellIntercomView intercom = new PetBellIntercomView(screen, ViewStyle.NORMAL, imp);
        intercom.activationView();
        imp.intercomStarts = false;
        intercom.setClick();
        assertFalse(intercom.isVoiceTalking()); // refused: state kept
        imp.intercomStarts = true;
        intercom.setClick();
        assertTrue(intercom.isVoiceTalking());
        intercom.setClick();
        assertFalse(intercom.isVoiceTalking());
        // Both start attempts come before any checked update: the refused attempt leaves no
        // talking state, the accepted one is followed by an enabled, checked update, and stopping
        // is followed by an enabled, unchecked update.
        assertEquals(List.of("updatePopVoiceView false false", "updatePopVoiceView true false", "startTwoWayIntercom",
                "startTwoWayIntercom", "updatePopVoiceView true true", "stopTwoWayIntercom", "updatePopVoiceView true false"), imp.take());

        PetLaserSwitchView laser = new PetLaserSwitchView(screen, ViewStyle.NORMAL, imp);
        laser.activationView();
        laser.tvPlayControl.performClick();
        laser.tvPlayControl.performClick();
        // Two clicks send 1 and then 0, so the switch flips its own state and sends the new value
        // each time.
        assertEquals(List.of("setLaserSwitch 1", "setLaserSwitch 0"), imp.take());

        PetRecordVideoView record = new PetRecordVideoView(screen, ViewStyle.NORMAL, imp);
        record.activationView();
        record.tvPlayControl.performClick();
        assertTrue(record.isRecording());
        record.setTvEnabled(false); // disabled while recording keeps the flag
        assertTrue(record.isRecording());
        record.setTvEnabled(true);
        // Because the flag survived the disable, this click stops the recording instead of
        // starting a new one.
        record.tvPlayControl.performClick();
        assertFalse(record.isRecording());
        assertEquals(List.of("startRecordVideo", "stopRecordVideo"), imp.take());
    }

    @Test
    public void alarmTogglesRedrawOnlyWhereTheyShouldAndPlainButtonsForward() {
        PetBarkAlarmView bark = new PetBarkAlarmView(screen, ViewStyle.NORMAL, imp);
        // showCheckView(true, false) sets the starting state for both alarm buttons; after that
        // the bark button flips on each click, while the PIR button repeats true until
        // showCheckView redraws it.
        bark.showCheckView(true, false);
        bark.tvPlayControl.performClick();
        bark.tvPlayControl.performClick();
        PetPirAlarmView pir = new PetPirAlarmView(screen, ViewStyle.NORMAL, imp);
        pir.showCheckView(true, false);
        pir.tvPlayControl.performClick();
        pir.tvPlayControl.performClick(); // waits for showCheckView: asks "on" again
        assertEquals(List.of("sendPetBarkAlarmData true", "sendPetBarkAlarmData false",
                "sendPirAlarmData true", "sendPirAlarmData true"), imp.take());

        // These buttons hold no state; the array order fixes the order of the expected log, and
        // only the last button uses the full-screen style.
        BasePlayControlView[] plain = {
                new PetCallPetView(screen, ViewStyle.NORMAL, imp), new PetDeviceAlbumView(screen, ViewStyle.NORMAL, imp),
                new PetFeedSetView(screen, ViewStyle.NORMAL, imp), new PetTeaseSetView(screen, ViewStyle.NORMAL, imp),
                new PetTimeAlbumView(screen, ViewStyle.NORMAL, imp), new PetPlayBackView(screen, ViewStyle.NORMAL, imp),
                new PetScreenshotView(screen, ViewStyle.NORMAL, imp), new PairAlarmEventView(screen, ViewStyle.FULL_SCREEN, imp)};
        for (BasePlayControlView control : plain) {
            // The control's name labels any failure, and index 1 of getCompoundDrawables is the
            // top drawable, so every button must show text with an icon above it.
            assertTrue(control.getName(), control.tvPlayControl.getText().length() > 0);
            assertNotNull(control.getName(), control.tvPlayControl.getCompoundDrawables()[1]);
            control.tvPlayControl.performClick();
        }
        assertEquals(List.of("startPetCall", "onPictureVideoViewClick", "startPetFeedSet 0", "setTeaseSet",
                "setTimeAlbum", "playBack", "startScreenshot", "showAlarmEventList"), imp.take());

        PairAlarmEventView alarm = (PairAlarmEventView) plain[7];
        // invalidView dims the button to 0.3 alpha and disables it; activationView restores full
        // alpha and enables it again.
        alarm.invalidView();
        assertEquals(0.3f, alarm.tvPlayControl.getAlpha(), 0.001f);
        assertFalse(alarm.tvPlayControl.isEnabled());
        alarm.activationView();
        assertEquals(1f, alarm.tvPlayControl.getAlpha(), 0.001f);
        assertTrue(alarm.tvPlayControl.isEnabled());
    }

    /** Writes down every call, in order. */
    static class Recorder implements PlayControlImp {
        /**
         * The log in call order; each entry is the method name followed by its arguments,
         * separated by single spaces, as the expected lists spell them.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * The answer startTwoWayIntercom returns; true by default, set to false to model a refused
         * intercom.
         */
        boolean intercomStarts = true;

        /**
         * The log is copied before it is cleared, so later calls do not change the returned list.
         */
        List<String> take() { List<String> out = new ArrayList<>(calls); calls.clear(); return out; }

        @Override public boolean startTwoWayIntercom() { calls.add("startTwoWayIntercom"); return intercomStarts; }
        @Override public void stopTwoWayIntercom() { calls.add("stopTwoWayIntercom"); }
        @Override public void updatePopVoiceView(boolean isEnabled, boolean isCheck) { calls.add("updatePopVoiceView " + isEnabled + " " + isCheck); }
        @Override public void setLaserSwitch(int value) { calls.add("setLaserSwitch " + value); }
        @Override public void startRecordVideo() { calls.add("startRecordVideo"); }
        @Override public void stopRecordVideo() { calls.add("stopRecordVideo"); }
        @Override public void startScreenshot() { calls.add("startScreenshot"); }
        @Override public void sendPirAlarmData(boolean isOpen) { calls.add("sendPirAlarmData " + isOpen); }
        @Override public void sendPetBarkAlarmData(boolean isOpen) { calls.add("sendPetBarkAlarmData " + isOpen); }
        @Override public void setMotionAlarm(boolean isOpen) { calls.add("setMotionAlarm " + isOpen); }
        @Override public void startPetCall() { calls.add("startPetCall"); }
        @Override public void startPetFeedSet(int value) { calls.add("startPetFeedSet " + value); }
        @Override public void setTeaseSet() { calls.add("setTeaseSet"); }
        @Override public void setTimeAlbum() { calls.add("setTimeAlbum"); }
        @Override public void playBack() { calls.add("playBack"); }
        @Override public void onPictureVideoViewClick() { calls.add("onPictureVideoViewClick"); }
        @Override public void showAlarmEventList() { calls.add("showAlarmEventList"); }
    }
}

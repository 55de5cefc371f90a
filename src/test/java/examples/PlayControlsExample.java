/*
 * Example: the live-view play controls on a screen, with a PlayControlImp that prints what it is told.
 * Run: mvn -q test -Dtest=PlayControlsExample
 */
package examples;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView.ViewStyle;
import com.fenrofen.base.view.widget.playcontrolview.PlayControlImp;
import com.fenrofen.base.view.widget.playcontrolview.petplaycontrol.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * RobolectricTestRunner provides the Android framework classes on the plain JVM, so an Activity,
 * layouts and views can be built and clicked inside this unit test without a device or emulator.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayControlsExample {

    /** Stands in for the live-view page and the camera behind it. */
    static class PrintingHost implements PlayControlImp {
        /**
         * Every host callback goes through say, so the console shows which host methods the
         * controls called and in what order, interleaved with the "click" lines that run prints.
         */
        private static void say(String s) { System.out.println("  host told: " + s); }
        /**
         * Always answers true, so any caller that checks this result sees the intercom as started.
         */
        @Override public boolean startTwoWayIntercom() { say("start talk"); return true; }
        @Override public void stopTwoWayIntercom() { say("stop talk"); }
        @Override public void updatePopVoiceView(boolean enabled, boolean talking) { say("talk button enabled=" + enabled + " talking=" + talking); }
        @Override public void setLaserSwitch(int value) { say("laser " + value); }
        @Override public void startRecordVideo() { say("start recording"); }
        @Override public void stopRecordVideo() { say("stop recording"); }
        @Override public void startScreenshot() { say("screenshot"); }
        @Override public void sendPirAlarmData(boolean on) { say("PIR alarm " + on); }
        @Override public void sendPetBarkAlarmData(boolean on) { say("bark alarm " + on); }
        @Override public void setMotionAlarm(boolean on) { say("motion alarm " + on); }
        @Override public void startPetCall() { say("call pet"); }
        @Override public void startPetFeedSet(int value) { say("feed settings " + value); }
        @Override public void setTeaseSet() { say("tease settings"); }
        @Override public void setTimeAlbum() { say("time album"); }
        @Override public void playBack() { say("playback"); }
        @Override public void onPictureVideoViewClick() { say("device album"); }
        @Override public void showAlarmEventList() { say("alarm events"); }
    }

    @Test
    public void run() {
        // setup() drives the activity through its lifecycle to the resumed, visible state, so
        // views attached to it can be laid out and clicked.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // One host instance is shared: all four controls get it in their constructors, so all
        // their calls land in the same printout.
        PlayControlImp host = new PrintingHost();
        PetRecordVideoView record = new PetRecordVideoView(screen, ViewStyle.NORMAL, host);
        PetLaserSwitchView laser = new PetLaserSwitchView(screen, ViewStyle.NORMAL, host);
        PetBarkAlarmView bark = new PetBarkAlarmView(screen, ViewStyle.NORMAL, host);
        PetCallPetView call = new PetCallPetView(screen, ViewStyle.NORMAL, host);
        LinearLayout bar = new LinearLayout(screen);
        // Each control is activated before it is added to the bar and before the bar becomes the
        // content view.
        for (BasePlayControlView control : new BasePlayControlView[]{record, laser, bark, call}) {
            control.activationView(); // the camera is ready
            bar.addView(control);
        }
        screen.setContentView(bar);

        // record and laser appear twice, so each of them is clicked twice and the output of the
        // second click can be compared with the first.
        for (BasePlayControlView control : new BasePlayControlView[]{record, laser, bark, call, record, laser}) {
            // findViewById on the control searches only that control's own view tree, so each pass
            // gets that control's button even though all four controls use the same id.
            TextView button = control.findViewById(com.fenrofen.base.R.id.tv_play_control);
            System.out.println("click " + control.getName() + " (" + button.getText() + ")");
            // performClick runs the button's click listener synchronously, so any host output from
            // this click is printed before the next "click" line.
            button.performClick();
        }
        // This is read after both clicks on record.
        System.out.println("recording now: " + record.isRecording());
    }
}

/*
 * Stand-in for the phone that runs the app: starts the cloud-server stand-in on loopback, points
 * FenrofenSmartSdk.apiServer at it, signs in a user (a stand-in for the sign-in service: the country
 * and phone code that FenrofenUser.userInfo holds after a login), launches the manifest's launcher
 * screen under Robolectric (the app's host here) for the user's first device that the server lists,
 * handed as the "cameraInfo" extra the way the device list would, prints the screen's texts and
 * saves a PNG of it to target/screen.png.
 * Run: mvn -q test -Dtest=AppHost
 */
package stubs;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrofen.sdk.FenrofenSmartSdk;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.ServiceDeviceCanBePurchased;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.callback.IServiceDeviceListCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    @Test
    public void start() throws Exception {
        CloudServerStub server = CloudServerStub.start(0);
        FenrofenSmartSdk.apiServer = server.baseUrl();
        UserInfo user = new UserInfo();
        user.setCountryCode(Locale.getDefault().getCountry());
        user.setPhoneCode("1");
        FenrofenUser.getInstance().setUserInfo(user);
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<CameraInfo> devices = listedDevices();
        launch.putExtra("cameraInfo", devices.get(0));
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getSimpleName() + " for " + devices.get(0).getDeviceName()
                + " (cloud server at " + server.baseUrl() + ")");
        printTexts(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
        server.stop();
    }

    /** The signed-in user's devices as the cloud server lists them (the device list's answer), on the main thread. */
    public static List<CameraInfo> listedDevices() throws InterruptedException {
        List<List<CameraInfo>> answer = new ArrayList<>();
        FenrofenUser.getInstance().getCanBindDeviceList(0, "", 0, new IServiceDeviceListCallback() {
            @Override
            public void onSuccess(ServiceDeviceCanBePurchased serviceDevice) {
                answer.add(serviceDevice.getDeviceList());
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                throw new IllegalStateException(errorMsg);
            }
        });
        for (int i = 0; i < 500 && answer.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (answer.isEmpty()) throw new IllegalStateException("the cloud server did not answer");
        return answer.get(0);
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}

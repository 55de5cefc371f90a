/*
 * Robolectric test that inflates the generated view bindings of nine layouts under the app theme.
 * It then uses reflection to check that the root and every public instance view field are
 * non-null.
 */
package com.dormelin.weeye.databinding;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingsTest {

    /** Each of the nine layouts inflates through its binding and every named view is found. */
    @Test
    public void everyBindingInflatesItsLayoutWithAllViews() throws Exception {
        // Wrapping the application in AppTheme lets theme attributes used by the layouts resolve
        // the same way they do in the app.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // HomeItemLayoutToolBinding's inflate is given a parent, a fresh FrameLayout, while the
        // other bindings take only the inflater.
        ViewBinding[] bindings = {
                ActivityLoginNewBinding.inflate(inflater),
                FragmentAccountNewBinding.inflate(inflater),
                FragmentHomeBinding.inflate(inflater),
                ItemHomeDeviceBinding.inflate(inflater),
                HomeItemLayoutToolBinding.inflate(inflater, new FrameLayout(inflater.getContext())),
                DialogHomeSetAllBinding.inflate(inflater),
                FragmentMainMsgShareBinding.inflate(inflater),
                ActivityDeviceShareTypeNewBinding.inflate(inflater),
                ActivityColorXActionbarBinding.inflate(inflater),
        };
        for (ViewBinding binding : bindings) {
            assertNotNull(binding.getRoot());
            // getFields lists only public fields, which is where the bindings keep their views.
            // Static fields are skipped, and the failure message names the class and field so a
            // missing view can be identified.
            for (Field field : binding.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    assertNotNull(binding.getClass().getSimpleName() + "." + field.getName(), field.get(binding));
                }
            }
        }
    }
}

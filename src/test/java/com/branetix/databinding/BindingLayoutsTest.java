/*
 * Checks that every layout the data-binding mapper knows inflates through DataBindingUtil into the
 * binding class named after that layout, and that there are exactly 50 such layouts. The test
 * walks the fields of R.layout, skips the ones the mapper has no tag for, inflates each remaining
 * one in its own themed activity, compares the class name and runs its pending bindings.
 */
package com.branetix.databinding;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.branetix.DataBinderMapperImpl;
import com.branetix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** DataBindingUtil gives each data-binding layout the binding class the mapper names. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyMapperLayoutInflatesToItsDefaultBindingImpl() throws Exception {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int count = 0;
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            // getLayoutId gives 0 for a tag it does not know, so only layouts whose
            // "layout/<name>_0" tag the mapper holds are inflated; every other R.layout field is
            // skipped and not counted.
            if (mapper.getLayoutId("layout/" + name + "_0") == 0) {
                continue;
            }
            // a fresh activity each time: three layouts hold the same map fragment
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            activity.setTheme(R.style.AppTheme);
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), field.getInt(null),
                    new FrameLayout(activity), false);
            StringBuilder expected = new StringBuilder();
            // Builds the expected class name from the layout name: "activity_main" splits into
            // "activity" and "main" and becomes "ActivityMain", which the assert extends to
            // "ActivityMainBindingImpl".
            for (String part : name.split("_")) {
                expected.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(name, expected + "BindingImpl", binding.getClass().getSimpleName());
            binding.executePendingBindings();
            count++;
        }
        // Pins the number of data-binding layouts, so adding or removing one fails here until the
        // number is changed.
        assertEquals(50, count);
    }
}

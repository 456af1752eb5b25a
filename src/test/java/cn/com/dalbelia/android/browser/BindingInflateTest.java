/*
 * Checks under Robolectric that the generated binding for the buy-car subsidy dialog layout
 * inflates under the app theme and attaches its root to the given parent. It also checks that the
 * binding's fields are the very views that the ids look up.
 */
package cn.com.dalbelia.android.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import androidx.appcompat.view.ContextThemeWrapper;
import cn.com.dalbelia.android.browser.databinding.DialogBuyCarSubsidyBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A real layout of the project (res/layout/dialog_buy_car_subsidy.xml) inflated through its binding class. */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @Test
    public void inflatesBuyCarSubsidyDialog() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        FrameLayout parent = new FrameLayout(context);
        // Passing true attaches the inflated root to parent, which the first assertion relies on
        // as the parent's only child at index 0.
        DialogBuyCarSubsidyBinding binding = DialogBuyCarSubsidyBinding.inflate(LayoutInflater.from(context), parent, true);

        assertSame(binding.getRoot(), parent.getChildAt(0));
        assertEquals(R.id.subsidy_phone, binding.subsidyPhone.getId());
        assertSame(binding.subsidySubmit, binding.getRoot().findViewById(R.id.subsidy_submit));
        // Round-trips text through the phone field, showing that the bound view is the live,
        // editable widget.
        binding.subsidyPhone.setText("13800000000");
        assertEquals("13800000000", binding.subsidyPhone.getText().toString());
    }
}

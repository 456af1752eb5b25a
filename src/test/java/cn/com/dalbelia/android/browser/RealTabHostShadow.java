package cn.com.dalbelia.android.browser;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost and TabSpec shadows keep tabs in a list of their own and add the
 * indicators to the TabHost instead of its TabWidget, so the main tab bar finds no tab views. These
 * shadows (named in robolectric.properties) replace them with ones that implement nothing: the real
 * TabHost code runs.
 */
@Implements(TabHost.class)
public class RealTabHostShadow extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpecShadow {
    }
}

/*
 * Declares an abstract Fragment subclass that adds no members, so subclasses inherit only
 * Fragment's behavior.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.myfavorate;

import androidx.fragment.app.Fragment;

public abstract class MyfavourateBaseFragment extends Fragment {
}

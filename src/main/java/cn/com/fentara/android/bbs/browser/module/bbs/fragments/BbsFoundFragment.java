/*
 * Empty Fragment subclass marked deprecated; it adds no members.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.fragments;

import androidx.fragment.app.Fragment;

@Deprecated
public class BbsFoundFragment extends Fragment {
}

/*
 * Binds the app_mission_agent layout, a LinearLayout root holding a required ListView, and exposes
 * both as fields once bind confirms the list is present.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class AppMissionAgentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout llAppMissionRoot;
    @NonNull
    public final ListView missionList;
    @NonNull
    private final LinearLayout rootView;

    private AppMissionAgentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAppMissionRoot, @NonNull ListView missionList) {
        this.rootView = rootView;
        this.llAppMissionRoot = llAppMissionRoot;
        this.missionList = missionList;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AppMissionAgentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, since addView is called on it.
     */
    @NonNull
    public static AppMissionAgentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_mission_agent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppMissionAgentBinding bind(@NonNull View rootView) {
        // Taken from the root by cast, because findChildViewById searches only beneath the root
        // and would never return it.
        LinearLayout llAppMissionRoot = (LinearLayout) rootView;
        // With only one lookup, the id is used directly instead of a tracked variable; a null
        // result leads straight to the throw.
        ListView missionList = (ListView) ViewBindings.findChildViewById(rootView, R.id.mission_list);
        if (missionList != null) {
            return new AppMissionAgentBinding((LinearLayout) rootView, llAppMissionRoot, missionList);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.mission_list)));
    }
}

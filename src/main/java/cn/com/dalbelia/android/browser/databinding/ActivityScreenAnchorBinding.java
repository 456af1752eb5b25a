/*
 * Binds the activity_screen_anchor layout to typed fields, including a DanmakuView, a
 * TCHeartLayout and a chat ListView. inflate creates the tree and passes its root to bind. bind
 * looks up seven required children by ID, takes rlRoot from the root itself, and builds the
 * binding through the private constructor. A missing child stops bind with a NullPointerException
 * naming that ID, so callers get either a binding with all nine fields set or an exception.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fendevio.tcloud.widget.like.TCHeartLayout;

import master.flame.danmaku.ui.widget.DanmakuView;

public final class ActivityScreenAnchorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final ImageView btnMessageInput;

    @NonNull
    public final DanmakuView danmakuView;

    @NonNull
    public final TCHeartLayout heartLayout;

    @NonNull
    public final ListView lvChatMsg;

    @NonNull
    public final RelativeLayout rlControllLayer;

    /**
     * rlRoot and rootView refer to the same RelativeLayout, because bind fills both from the root
     * view.
     */
    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final RelativeLayout toolBar;

    /**
     * The parameter order must match the argument order in bind, where rlRoot comes right before
     * toolBar. Because rlControllLayer, rlRoot and toolBar share a type, a mismatch would compile
     * and silently swap them.
     */
    private ActivityScreenAnchorBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
            @NonNull ImageView btnMessageInput, @NonNull DanmakuView danmakuView,
            @NonNull TCHeartLayout heartLayout, @NonNull ListView lvChatMsg,
            @NonNull RelativeLayout rlControllLayer, @NonNull RelativeLayout rlRoot,
            @NonNull RelativeLayout toolBar) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnMessageInput = btnMessageInput;
        this.danmakuView = danmakuView;
        this.heartLayout = heartLayout;
        this.lvChatMsg = lvChatMsg;
        this.rlControllLayer = rlControllLayer;
        this.rlRoot = rlRoot;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScreenAnchorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScreenAnchorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, not parent; parent only
        // supplies layout params until addView, which needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.activity_screen_anchor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScreenAnchorBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks here with id set to its ID. For example, if heart_layout is
        // absent, the three lookups before it pass, id holds the heart_layout ID, and the
        // exception names it; later IDs are never checked.
        missingId: {
            id = R.id.btn_close;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_message_input;
            ImageView btnMessageInput = ViewBindings.findChildViewById(rootView, id);
            if (btnMessageInput == null) {
                break missingId;
            }

            id = R.id.danmakuView;
            DanmakuView danmakuView = ViewBindings.findChildViewById(rootView, id);
            if (danmakuView == null) {
                break missingId;
            }

            id = R.id.heart_layout;
            TCHeartLayout heartLayout = ViewBindings.findChildViewById(rootView, id);
            if (heartLayout == null) {
                break missingId;
            }

            id = R.id.lv_chat_msg;
            ListView lvChatMsg = ViewBindings.findChildViewById(rootView, id);
            if (lvChatMsg == null) {
                break missingId;
            }

            id = R.id.rl_controllLayer;
            RelativeLayout rlControllLayer = ViewBindings.findChildViewById(rootView, id);
            if (rlControllLayer == null) {
                break missingId;
            }

            // findChildViewById searches only below rootView, so the root is taken by cast rather
            // than looked up. This cast also throws ClassCastException if the layout root is not a
            // RelativeLayout.
            RelativeLayout rlRoot = (RelativeLayout) rootView;

            id = R.id.tool_bar;
            RelativeLayout toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            return new ActivityScreenAnchorBinding((RelativeLayout) rootView, btnClose, btnMessageInput, danmakuView, heartLayout, lvChatMsg, rlControllLayer, rlRoot, toolBar);
        }
        // Resolves the numeric ID left in id into its resource name, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

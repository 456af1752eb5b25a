/*
 * Holds typed references to the views of the smart-assistant screen layout, including its input
 * field, action icons and three lists. The inflate overloads build the layout and pass its root to
 * bind. bind looks up every required child by id and passes the results to the private
 * constructor. It stops at the first view it cannot find and reports that view's resource name in
 * an exception.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ActivitySmartAssistantBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; the public field root holds the same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final RelativeLayout centerLayout;

    @NonNull
    public final EditText content;

    @NonNull
    public final ImageView menu;

    @NonNull
    public final ImageView more;

    @NonNull
    public final LinearLayout normalLayout;

    /**
     * Not found by lookup: bind assigns the root view itself here, so root and getRoot() are the
     * same instance.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView send;

    @NonNull
    public final RecyclerView session;

    @NonNull
    public final ImageView talk;

    @NonNull
    public final RelativeLayout talkingLayout;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final RecyclerView tools;

    @NonNull
    public final FrameLayout topLayout;

    @NonNull
    public final RecyclerView want;

    /**
     * Only bind calls this, after every argument has passed its null check.
     */
    private ActivitySmartAssistantBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
            @NonNull LinearLayout bottomLayout, @NonNull RelativeLayout centerLayout,
            @NonNull EditText content, @NonNull ImageView menu, @NonNull ImageView more,
            @NonNull LinearLayout normalLayout, @NonNull RelativeLayout root,
            @NonNull ImageView send, @NonNull RecyclerView session, @NonNull ImageView talk,
            @NonNull RelativeLayout talkingLayout, @NonNull TextView textView7,
            @NonNull RecyclerView tools, @NonNull FrameLayout topLayout,
            @NonNull RecyclerView want) {
        this.rootView = rootView;
        this.back = back;
        this.bottomLayout = bottomLayout;
        this.centerLayout = centerLayout;
        this.content = content;
        this.menu = menu;
        this.more = more;
        this.normalLayout = normalLayout;
        this.root = root;
        this.send = send;
        this.session = session;
        this.talk = talk;
        this.talkingLayout = talkingLayout;
        this.textView7 = textView7;
        this.tools = tools;
        this.topLayout = topLayout;
        this.want = want;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySmartAssistantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySmartAssistantBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the returned view is the layout root; attaching happens by
        // hand below.
        View root = inflater.inflate(R.layout.activity_smart_assistant, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * When several views are missing, only the first in this lookup order appears in the exception
     * message.
     */
    @NonNull
    public static ActivitySmartAssistantBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // A break leaves this block with id set to the failing lookup. For example, if back and
        // bottom_layout are found but center_layout is not, the message names center_layout.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.center_layout;
            RelativeLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
            if (centerLayout == null) {
                break missingId;
            }

            id = R.id.content;
            // The generic lookup means a view with id content that is not an EditText fails here
            // with ClassCastException instead of the missing-view error.
            EditText content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.menu;
            ImageView menu = ViewBindings.findChildViewById(rootView, id);
            if (menu == null) {
                break missingId;
            }

            id = R.id.more;
            ImageView more = ViewBindings.findChildViewById(rootView, id);
            if (more == null) {
                break missingId;
            }

            id = R.id.normal_layout;
            LinearLayout normalLayout = ViewBindings.findChildViewById(rootView, id);
            if (normalLayout == null) {
                break missingId;
            }

            // Cast before the later lookups run, so a root that is not a RelativeLayout throws
            // ClassCastException even if views after this point are also missing.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.send;
            ImageView send = ViewBindings.findChildViewById(rootView, id);
            if (send == null) {
                break missingId;
            }

            id = R.id.session;
            RecyclerView session = ViewBindings.findChildViewById(rootView, id);
            if (session == null) {
                break missingId;
            }

            id = R.id.talk;
            ImageView talk = ViewBindings.findChildViewById(rootView, id);
            if (talk == null) {
                break missingId;
            }

            id = R.id.talking_layout;
            RelativeLayout talkingLayout = ViewBindings.findChildViewById(rootView, id);
            if (talkingLayout == null) {
                break missingId;
            }

            id = R.id.textView7;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.tools;
            RecyclerView tools = ViewBindings.findChildViewById(rootView, id);
            if (tools == null) {
                break missingId;
            }

            id = R.id.top_layout;
            FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.want;
            RecyclerView want = ViewBindings.findChildViewById(rootView, id);
            if (want == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed; the root is passed as both rootView
            // and root.
            return new ActivitySmartAssistantBinding((RelativeLayout) rootView, back, bottomLayout,
                    centerLayout, content, menu, more, normalLayout, root, send, session, talk,
                    talkingLayout, textView7, tools, topLayout, want);
        }
        // Produces the full package:type/entry name of the first missing id for the message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

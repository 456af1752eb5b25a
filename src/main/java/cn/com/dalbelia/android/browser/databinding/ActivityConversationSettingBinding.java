/*
 * Binds the activity_conversation_setting layout, exposing nine required children: four TextViews,
 * four ImageViews and one CircularImage, all under a LinearLayout root. inflate creates the tree
 * and passes it to bind, which resolves the nine ids one by one in a fixed order. The first
 * missing id ends the search and is reported in the exception. When all nine are present, the
 * private constructor stores them with the root, and the fields never change afterwards.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.cropphoto.CircularImage;

public final class ActivityConversationSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView imConverReport;

  @NonNull
  public final ImageView imConverSetBack;

  @NonNull
  public final ImageView imConverSetBlacklist;

  @NonNull
  public final TextView imConverSetDesc;

  @NonNull
  public final ImageView imConverSetDnd;

  @NonNull
  public final CircularImage imConverSetHeader;

  @NonNull
  public final TextView imConverSetName;

  @NonNull
  public final ImageView imConverSetSticky;

  @NonNull
  public final TextView imConverTargetname;

  /**
   * The parameter order must match the argument order in bind, since several neighboring
   * parameters share a type. Because TextView and ImageView arguments alternate, a swap between
   * two neighbors of the same type, such as imConverSetBack and imConverSetBlacklist, would still
   * compile.
   */
  private ActivityConversationSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView imConverReport, @NonNull ImageView imConverSetBack,
      @NonNull ImageView imConverSetBlacklist, @NonNull TextView imConverSetDesc,
      @NonNull ImageView imConverSetDnd, @NonNull CircularImage imConverSetHeader,
      @NonNull TextView imConverSetName, @NonNull ImageView imConverSetSticky,
      @NonNull TextView imConverTargetname) {
    this.rootView = rootView;
    this.imConverReport = imConverReport;
    this.imConverSetBack = imConverSetBack;
    this.imConverSetBlacklist = imConverSetBlacklist;
    this.imConverSetDesc = imConverSetDesc;
    this.imConverSetDnd = imConverSetDnd;
    this.imConverSetHeader = imConverSetHeader;
    this.imConverSetName = imConverSetName;
    this.imConverSetSticky = imConverSetSticky;
    this.imConverTargetname = imConverTargetname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConversationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Called with no parent, so the root gets default layout params and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater build matching layout params. attachToRoot stays false
    // so that the attach happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.activity_conversation_setting, parent, false);
    if (attachToParent) {
      // If attachToParent is true, the parent must not be null, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversationSettingBinding bind(@NonNull View rootView) {
    // Updated before each of the nine lookups so that, after a break, it holds the id of the view
    // that was not found.
    int id;
    // Each break jumps past the return to the exception, so the constructor only ever receives
    // non-null views.
    missingId: {
      id = R.id.im_conver_report;
      TextView imConverReport = ViewBindings.findChildViewById(rootView, id);
      if (imConverReport == null) {
        break missingId;
      }

      id = R.id.im_conver_set_back;
      ImageView imConverSetBack = ViewBindings.findChildViewById(rootView, id);
      if (imConverSetBack == null) {
        break missingId;
      }

      id = R.id.im_conver_set_blacklist;
      ImageView imConverSetBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (imConverSetBlacklist == null) {
        break missingId;
      }

      id = R.id.im_conver_set_desc;
      TextView imConverSetDesc = ViewBindings.findChildViewById(rootView, id);
      if (imConverSetDesc == null) {
        break missingId;
      }

      id = R.id.im_conver_set_dnd;
      ImageView imConverSetDnd = ViewBindings.findChildViewById(rootView, id);
      if (imConverSetDnd == null) {
        break missingId;
      }

      id = R.id.im_conver_set_header;
      // The found view is assigned straight to a CircularImage; if the view under this id has a
      // different type, the assignment throws ClassCastException instead of taking the null
      // branch.
      CircularImage imConverSetHeader = ViewBindings.findChildViewById(rootView, id);
      if (imConverSetHeader == null) {
        break missingId;
      }

      id = R.id.im_conver_set_name;
      TextView imConverSetName = ViewBindings.findChildViewById(rootView, id);
      if (imConverSetName == null) {
        break missingId;
      }

      id = R.id.im_conver_set_sticky;
      ImageView imConverSetSticky = ViewBindings.findChildViewById(rootView, id);
      if (imConverSetSticky == null) {
        break missingId;
      }

      id = R.id.im_conver_targetname;
      TextView imConverTargetname = ViewBindings.findChildViewById(rootView, id);
      if (imConverTargetname == null) {
        break missingId;
      }

      // Reached only after all nine lookups have succeeded. The root is cast, not looked up, so a
      // root that is not a LinearLayout fails here with ClassCastException.
      return new ActivityConversationSettingBinding((LinearLayout) rootView, imConverReport,
          imConverSetBack, imConverSetBlacklist, imConverSetDesc, imConverSetDnd, imConverSetHeader,
          imConverSetName, imConverSetSticky, imConverTargetname);
    }
    // Example: if im_conver_set_dnd is absent, the first four lookups succeed, id stays at
    // R.id.im_conver_set_dnd, and the message names that resource. The later ids are not checked
    // at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

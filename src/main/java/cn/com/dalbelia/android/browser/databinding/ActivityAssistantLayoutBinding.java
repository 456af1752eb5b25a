/*
 * Holds typed references to the five required views of the activity_assistant_layout layout, whose
 * top-level view is a LinearLayout. inflate creates the view tree and passes it to bind. bind
 * resolves the children in a fixed order and constructs the binding only when all five exist, so
 * each field of a returned binding is non-null. Otherwise it throws, naming the first missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityAssistantLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final RelativeLayout reContain;

  @NonNull
  public final RecyclerView rvAssistant;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind after all five lookups have succeeded.
   */
  private ActivityAssistantLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivEnd, @NonNull RelativeLayout reContain,
      @NonNull RecyclerView rvAssistant, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEnd = ivEnd;
    this.reContain = reContain;
    this.rvAssistant = rvAssistant;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssistantLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the top-level view gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssistantLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true it is added just
    // below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_assistant_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssistantLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // id always holds the id currently being looked up. For example, if only rv_assistant is
    // missing, the lookups of iv_back, iv_end and re_contain succeed, the break leaves id equal to
    // R.id.rv_assistant, and tv_title is never checked.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_end;
      ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.re_contain;
      RelativeLayout reContain = ViewBindings.findChildViewById(rootView, id);
      if (reContain == null) {
        break missingId;
      }

      id = R.id.rv_assistant;
      RecyclerView rvAssistant = ViewBindings.findChildViewById(rootView, id);
      if (rvAssistant == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityAssistantLayoutBinding((LinearLayout) rootView, ivBack, ivEnd, reContain,
          rvAssistant, tvTitle);
    }
    // The failing numeric id is turned into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

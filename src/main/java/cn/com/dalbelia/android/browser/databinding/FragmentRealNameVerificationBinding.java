/*
 * Binds the fragment_real_name_verification layout, which has a FrameLayout root, to eleven typed
 * child views. They cover the close image, two FormEditableView inputs and two divider views, a
 * protocol container with its image and link text, a NewCustomException view, a CommonButton and a
 * title. The inflate overloads only build the tree. bind looks up the children in a fixed order
 * and returns a binding only when all eleven are found, so callers can use any field without null
 * checks.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.NewCustomException;
import cn.com.fentara.android.personal.widget.CommonButton;
import cn.com.fentara.android.personal.widget.form.FormEditableView;

public final class FragmentRealNameVerificationBinding implements ViewBinding {
  /**
   * Kept private and typed as FrameLayout. getRoot is the only way to reach it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cbProtocol;

  @NonNull
  public final ImageView close;

  @NonNull
  public final View dividerCardNumber;

  @NonNull
  public final View dividerName;

  @NonNull
  public final FormEditableView fevIdCardNumber;

  @NonNull
  public final FormEditableView fevRealName;

  @NonNull
  public final LinearLayout llProtocolContainer;

  @NonNull
  public final NewCustomException pageStatus;

  @NonNull
  public final TextView tvProtocolLink;

  @NonNull
  public final CommonButton tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Callers cannot use this private constructor. bind passes every view in the same order as the
   * fields.
   */
  private FragmentRealNameVerificationBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView cbProtocol, @NonNull ImageView close, @NonNull View dividerCardNumber,
      @NonNull View dividerName, @NonNull FormEditableView fevIdCardNumber,
      @NonNull FormEditableView fevRealName, @NonNull LinearLayout llProtocolContainer,
      @NonNull NewCustomException pageStatus, @NonNull TextView tvProtocolLink,
      @NonNull CommonButton tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbProtocol = cbProtocol;
    this.close = close;
    this.dividerCardNumber = dividerCardNumber;
    this.dividerName = dividerName;
    this.fevIdCardNumber = fevIdCardNumber;
    this.fevRealName = fevRealName;
    this.llProtocolContainer = llProtocolContainer;
    this.pageStatus = pageStatus;
    this.tvProtocolLink = tvProtocolLink;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealNameVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent, so the root's layout_ attributes produce no layout params
    // until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealNameVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the returned view is the layout root that bind expects. Attaching happens
    // next, and only when asked. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_real_name_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealNameVerificationBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The lookups run in the order written. id always holds the id just tried, so after a break
      // it names the view that failed. For example, if both tv_submit and tv_title are absent, the
      // check stops at tv_submit, and only tv_submit appears in the message.
      id = R.id.cb_protocol;
      ImageView cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.divider_card_number;
      View dividerCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (dividerCardNumber == null) {
        break missingId;
      }

      id = R.id.divider_name;
      View dividerName = ViewBindings.findChildViewById(rootView, id);
      if (dividerName == null) {
        break missingId;
      }

      id = R.id.fev_id_card_number;
      // Each lookup's result is cast to the declared class when assigned. If the view with this id
      // is not a FormEditableView, this throws ClassCastException instead of reaching the
      // missing-view message.
      FormEditableView fevIdCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (fevIdCardNumber == null) {
        break missingId;
      }

      id = R.id.fev_real_name;
      FormEditableView fevRealName = ViewBindings.findChildViewById(rootView, id);
      if (fevRealName == null) {
        break missingId;
      }

      id = R.id.ll_protocol_container;
      LinearLayout llProtocolContainer = ViewBindings.findChildViewById(rootView, id);
      if (llProtocolContainer == null) {
        break missingId;
      }

      id = R.id.page_status;
      // pageStatus must be a NewCustomException in the layout, not just any view with id
      // page_status. Otherwise the assignment cast fails.
      NewCustomException pageStatus = ViewBindings.findChildViewById(rootView, id);
      if (pageStatus == null) {
        break missingId;
      }

      id = R.id.tv_protocol_link;
      TextView tvProtocolLink = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolLink == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      CommonButton tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // At this point all eleven lookups have succeeded. The cast requires a FrameLayout root.
      return new FragmentRealNameVerificationBinding((FrameLayout) rootView, cbProtocol, close,
          dividerCardNumber, dividerName, fevIdCardNumber, fevRealName, llProtocolContainer,
          pageStatus, tvProtocolLink, tvSubmit, tvTitle);
    }
    // This line is reached only through a break. getResourceName turns the stored id into its full
    // name, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

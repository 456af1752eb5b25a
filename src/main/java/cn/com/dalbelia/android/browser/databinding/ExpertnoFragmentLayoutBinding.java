/*
 * Binds the views of the expertno_fragment_layout resource to typed fields. The inflate overloads
 * inflate that layout and pass the root to bind, which looks up seven required child ids in order
 * and throws on the first one absent. The resulting object only stores references, and getRoot
 * returns the RelativeLayout root.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

public final class ExpertnoFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivConcernedTip;

  /**
   * Declared as PullToRefreshListView, so a view of another class under lv_expertno makes bind
   * fail with ClassCastException at its lookup.
   */
  @NonNull
  public final PullToRefreshListView lvExpertno;

  @NonNull
  public final RelativeLayout reConcernedTip;

  @NonNull
  public final RelativeLayout reLogintip;

  @NonNull
  public final TextView tvConcerned;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginTip;

  private ExpertnoFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivConcernedTip, @NonNull PullToRefreshListView lvExpertno,
      @NonNull RelativeLayout reConcernedTip, @NonNull RelativeLayout reLogintip,
      @NonNull TextView tvConcerned, @NonNull TextView tvLogin, @NonNull TextView tvLoginTip) {
    this.rootView = rootView;
    this.ivConcernedTip = ivConcernedTip;
    this.lvExpertno = lvExpertno;
    this.reConcernedTip = reConcernedTip;
    this.reLogintip = reLogintip;
    this.tvConcerned = tvConcerned;
    this.tvLogin = tvLogin;
    this.tvLoginTip = tvLoginTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertnoFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a parent and is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertnoFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout root itself and parent only supplies
    // layout parameters. Attaching is done below and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.expertno_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertnoFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every failed check breaks to the error code after this block, with id still holding the id
    // that failed; a complete set of views returns from inside the block.
    missingId: {
      id = R.id.iv_concerned_tip;
      ImageView ivConcernedTip = ViewBindings.findChildViewById(rootView, id);
      if (ivConcernedTip == null) {
        break missingId;
      }

      id = R.id.lv_expertno;
      PullToRefreshListView lvExpertno = ViewBindings.findChildViewById(rootView, id);
      if (lvExpertno == null) {
        break missingId;
      }

      id = R.id.re_concerned_tip;
      RelativeLayout reConcernedTip = ViewBindings.findChildViewById(rootView, id);
      if (reConcernedTip == null) {
        break missingId;
      }

      id = R.id.re_logintip;
      RelativeLayout reLogintip = ViewBindings.findChildViewById(rootView, id);
      if (reLogintip == null) {
        break missingId;
      }

      id = R.id.tv_concerned;
      TextView tvConcerned = ViewBindings.findChildViewById(rootView, id);
      if (tvConcerned == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_tip;
      TextView tvLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTip == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all seven children are found, so
      // missing children are reported first.
      return new ExpertnoFragmentLayoutBinding((RelativeLayout) rootView, ivConcernedTip, lvExpertno,
          reConcernedTip, reLogintip, tvConcerned, tvLogin, tvLoginTip);
    }
    // Turns the numeric id into its resource name for the NullPointerException message; for
    // example, a missing tv_login_tip view gives a name ending in id/tv_login_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

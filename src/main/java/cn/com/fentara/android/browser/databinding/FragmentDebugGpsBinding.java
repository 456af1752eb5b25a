/*
 * Wraps the fragment_debug_gps layout: a CoordinatorLayout root with two text inputs, three
 * containers, two buttons and two text views, all exposed as typed fields. inflate builds the view
 * tree and passes its root to bind. bind looks up the nine children in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. Once built, the binding only holds
 * references and offers getRoot for attaching the tree.
 */
package cn.com.fentara.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.browser.R;

public final class FragmentDebugGpsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText etJd;

  @NonNull
  public final EditText etWd;

  @NonNull
  public final CardView layoutBottom;

  @NonNull
  public final FrameLayout layoutCityContent;

  @NonNull
  public final LinearLayout llJwd;

  /**
   * Declared as Button, so the view carrying this ID in the layout must be a Button or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final Button tvCity;

  @NonNull
  public final TextView tvGpsLink;

  @NonNull
  public final Button tvSave;

  @NonNull
  public final TextView tvTipst;

  private FragmentDebugGpsBinding(@NonNull CoordinatorLayout rootView, @NonNull EditText etJd,
      @NonNull EditText etWd, @NonNull CardView layoutBottom,
      @NonNull FrameLayout layoutCityContent, @NonNull LinearLayout llJwd, @NonNull Button tvCity,
      @NonNull TextView tvGpsLink, @NonNull Button tvSave, @NonNull TextView tvTipst) {
    this.rootView = rootView;
    this.etJd = etJd;
    this.etWd = etWd;
    this.layoutBottom = layoutBottom;
    this.layoutCityContent = layoutCityContent;
    this.llJwd = llJwd;
    this.tvCity = tvCity;
    this.tvGpsLink = tvGpsLink;
    this.tvSave = tvSave;
    this.tvTipst = tvTipst;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets matching layout params, then attaches it only when
   * asked. A null parent with attachToParent true fails in addView.
   */
  @NonNull
  public static FragmentDebugGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_debug_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException on the first missing child, and ClassCastException if a found view
   * or the root does not match the type of its field.
   */
  @NonNull
  public static FragmentDebugGpsBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the shared throw at the end can report it.
    int id;
    missingId: {
      id = R.id.et_jd;
      EditText etJd = ViewBindings.findChildViewById(rootView, id);
      if (etJd == null) {
        break missingId;
      }

      id = R.id.et_wd;
      EditText etWd = ViewBindings.findChildViewById(rootView, id);
      if (etWd == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      CardView layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_city_content;
      FrameLayout layoutCityContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutCityContent == null) {
        break missingId;
      }

      id = R.id.ll_jwd;
      LinearLayout llJwd = ViewBindings.findChildViewById(rootView, id);
      if (llJwd == null) {
        break missingId;
      }

      // The generic lookup casts to the declared type at this assignment, so if tv_city were a
      // plain TextView this line would throw ClassCastException instead of the missing-ID error.
      id = R.id.tv_city;
      Button tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_gps_link;
      TextView tvGpsLink = ViewBindings.findChildViewById(rootView, id);
      if (tvGpsLink == null) {
        break missingId;
      }

      id = R.id.tv_save;
      Button tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Ninth and final lookup; only after it succeeds is the root cast and the binding built.
      id = R.id.tv_tipst;
      TextView tvTipst = ViewBindings.findChildViewById(rootView, id);
      if (tvTipst == null) {
        break missingId;
      }

      return new FragmentDebugGpsBinding((CoordinatorLayout) rootView, etJd, etWd, layoutBottom,
          layoutCityContent, llJwd, tvCity, tvGpsLink, tvSave, tvTipst);
    }
    // For example, if et_wd is absent, et_jd was already found and the message ends with
    // :id/et_wd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

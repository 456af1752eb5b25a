/*
 * Binds the activity_car_model_5410 layout: a FrameLayout root and seven child views found by id.
 * The root is also stored as baseActivityLayout, so that field and getRoot return the same view.
 * The inflate overloads create the tree and hand it to bind. bind builds the binding only when all
 * seven lookups succeed; otherwise it reports the first missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ActivityCarModel5410Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Points at the root view, not at a child, so changes to it affect the whole layout returned by
   * getRoot.
   */
  @NonNull
  public final FrameLayout baseActivityLayout;

  @NonNull
  public final FrameLayout contentLL;

  @NonNull
  public final ImageView idShareBtn;

  @NonNull
  public final FrameLayout idVsBtn;

  @NonNull
  public final AppCompatTextView idVsIndex;

  @NonNull
  public final ImageView mActionBack;

  @NonNull
  public final AppCompatTextView mTitleTv;

  @NonNull
  public final FrameLayout mTopTab;

  private ActivityCarModel5410Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout baseActivityLayout, @NonNull FrameLayout contentLL,
      @NonNull ImageView idShareBtn, @NonNull FrameLayout idVsBtn,
      @NonNull AppCompatTextView idVsIndex, @NonNull ImageView mActionBack,
      @NonNull AppCompatTextView mTitleTv, @NonNull FrameLayout mTopTab) {
    this.rootView = rootView;
    this.baseActivityLayout = baseActivityLayout;
    this.contentLL = contentLL;
    this.idShareBtn = idShareBtn;
    this.idVsBtn = idVsBtn;
    this.idVsIndex = idVsIndex;
    this.mActionBack = mActionBack;
    this.mTitleTv = mTitleTv;
    this.mTopTab = mTopTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarModel5410Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarModel5410Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the new FrameLayout rather than the parent.
    // Attaching is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_car_model_5410, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarModel5410Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // Done before any lookup, so a root that is not a FrameLayout fails with ClassCastException
      // before any id is recorded. No break comes ahead of the first id assignment, which is why
      // id is always set on the error path.
      FrameLayout baseActivityLayout = (FrameLayout) rootView;

      // If contentLL is absent, the break happens right here with id set to R.id.contentLL. The
      // message then names it, even if the other six views exist.
      id = R.id.contentLL;
      FrameLayout contentLL = ViewBindings.findChildViewById(rootView, id);
      if (contentLL == null) {
        break missingId;
      }

      id = R.id.id_share_btn;
      ImageView idShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (idShareBtn == null) {
        break missingId;
      }

      id = R.id.id_vs_btn;
      FrameLayout idVsBtn = ViewBindings.findChildViewById(rootView, id);
      if (idVsBtn == null) {
        break missingId;
      }

      id = R.id.id_vs_index;
      AppCompatTextView idVsIndex = ViewBindings.findChildViewById(rootView, id);
      if (idVsIndex == null) {
        break missingId;
      }

      id = R.id.m_action_back;
      ImageView mActionBack = ViewBindings.findChildViewById(rootView, id);
      if (mActionBack == null) {
        break missingId;
      }

      id = R.id.m_title_tv;
      AppCompatTextView mTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mTitleTv == null) {
        break missingId;
      }

      id = R.id.m_top_tab;
      FrameLayout mTopTab = ViewBindings.findChildViewById(rootView, id);
      if (mTopTab == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root and once as baseActivityLayout.
      return new ActivityCarModel5410Binding((FrameLayout) rootView, baseActivityLayout,
          contentLL, idShareBtn, idVsBtn, idVsIndex, mActionBack, mTitleTv, mTopTab);
    }
    // Converts the recorded id into its resource name so the NullPointerException message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

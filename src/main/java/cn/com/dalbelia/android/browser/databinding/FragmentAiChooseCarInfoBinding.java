/*
 * Binds the fragment_ai_choose_car_info layout to final fields; its ConstraintLayout root contains
 * a close ImageView, two ConstraintLayouts, two plain Views, two TextViews and a ViewPager2.
 * inflate always routes through bind, which looks up the eight ids in a fixed order and throws on
 * the first missing one, so no field of a returned instance is null.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.dalbelia.android.browser.R;

public final class FragmentAiChooseCarInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View indication1;

  @NonNull
  public final View indication2;

  @NonNull
  public final TextView leftTab;

  @NonNull
  public final TextView rightTab;

  @NonNull
  public final ConstraintLayout tabLayout;

  /**
   * Must be an androidx ViewPager2 in the layout; a view of another class under R.id.viewPager
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; bind is the only caller, so each argument has already been checked as non-null.
   */
  private FragmentAiChooseCarInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ConstraintLayout container, @NonNull View indication1, @NonNull View indication2,
      @NonNull TextView leftTab, @NonNull TextView rightTab, @NonNull ConstraintLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.close = close;
    this.container = container;
    this.indication1 = indication1;
    this.indication2 = indication2;
    this.leftTab = leftTab;
    this.rightTab = rightTab;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiChooseCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller adds getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiChooseCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the root rather than the parent; with attachToParent
    // true, the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_ai_choose_car_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiChooseCarInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Breaking out of this labeled block is the only way to reach the throw, and at that moment id
    // names the first absent view.
    missingId: {
      // close is checked first, so it is the id reported whenever it is missing, whatever else is
      // absent.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.indication1;
      View indication1 = ViewBindings.findChildViewById(rootView, id);
      if (indication1 == null) {
        break missingId;
      }

      id = R.id.indication2;
      View indication2 = ViewBindings.findChildViewById(rootView, id);
      if (indication2 == null) {
        break missingId;
      }

      id = R.id.leftTab;
      TextView leftTab = ViewBindings.findChildViewById(rootView, id);
      if (leftTab == null) {
        break missingId;
      }

      id = R.id.rightTab;
      TextView rightTab = ViewBindings.findChildViewById(rootView, id);
      if (rightTab == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      ConstraintLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentAiChooseCarInfoBinding((ConstraintLayout) rootView, close, container,
          indication1, indication2, leftTab, rightTab, tabLayout, viewPager);
    }
    // Resolves the numeric id to its full resource name so the message identifies the view, for
    // example a name ending in id/leftTab when leftTab is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

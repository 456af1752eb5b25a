/*
 * Binds the new-car recommendation layout. It covers fifteen required views under one root,
 * including a ConstraintLayout Barrier and two parallel sets of image, text and container views
 * numbered 1 and 2. inflate places the layout's views into a parent and binds using that parent as
 * the root. bind searches a given tree for each id in turn. If any id is missing, bind throws
 * before a binding is built, naming the first missing one in lookup order. So every field of a
 * constructed instance refers to a view that was present.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewRecommendTodayNewCarBinding implements ViewBinding {
  /**
   * Whatever view bind was called with. After inflate, this is the parent supplied by the caller.
   */
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Barrier is a View subclass, so it is looked up and held like the other
   * views.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView carSerialTv;

  /**
   * entriesIv1, entriesLl1 and entriesTv1 form one numbered set, and the fields ending in 2 form a
   * second set of the same types. Each is bound by its own id.
   */
  @NonNull
  public final ImageView entriesIv1;

  @NonNull
  public final ImageView entriesIv2;

  @NonNull
  public final LinearLayout entriesLl1;

  @NonNull
  public final LinearLayout entriesLl2;

  @NonNull
  public final TextView entriesTv1;

  @NonNull
  public final TextView entriesTv2;

  @NonNull
  public final View helpView;

  @NonNull
  public final ImageView recommendTodayNewCarCoverIv;

  @NonNull
  public final TextView recommendTodayNewCarTipTv;

  @NonNull
  public final TextView recommendTodayNewCarTitleTv;

  @NonNull
  public final ImageView recommendTodayNewCarTouIv;

  @NonNull
  public final LinearLayout recommendTodayNewCarTypeLl;

  @NonNull
  public final TextView recommendTodayNewCarTypeTv;

  private ViewRecommendTodayNewCarBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull TextView carSerialTv, @NonNull ImageView entriesIv1, @NonNull ImageView entriesIv2,
      @NonNull LinearLayout entriesLl1, @NonNull LinearLayout entriesLl2,
      @NonNull TextView entriesTv1, @NonNull TextView entriesTv2, @NonNull View helpView,
      @NonNull ImageView recommendTodayNewCarCoverIv,
      @NonNull TextView recommendTodayNewCarTipTv, @NonNull TextView recommendTodayNewCarTitleTv,
      @NonNull ImageView recommendTodayNewCarTouIv,
      @NonNull LinearLayout recommendTodayNewCarTypeLl,
      @NonNull TextView recommendTodayNewCarTypeTv) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.carSerialTv = carSerialTv;
    this.entriesIv1 = entriesIv1;
    this.entriesIv2 = entriesIv2;
    this.entriesLl1 = entriesLl1;
    this.entriesLl2 = entriesLl2;
    this.entriesTv1 = entriesTv1;
    this.entriesTv2 = entriesTv2;
    this.helpView = helpView;
    this.recommendTodayNewCarCoverIv = recommendTodayNewCarCoverIv;
    this.recommendTodayNewCarTipTv = recommendTodayNewCarTipTv;
    this.recommendTodayNewCarTitleTv = recommendTodayNewCarTitleTv;
    this.recommendTodayNewCarTouIv = recommendTodayNewCarTouIv;
    this.recommendTodayNewCarTypeLl = recommendTodayNewCarTypeLl;
    this.recommendTodayNewCarTypeTv = recommendTodayNewCarTypeTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same view that bind received. After inflate, that is the parent, not a child
    // created by this class.
    return rootView;
  }

  @NonNull
  public static ViewRecommendTodayNewCarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull gives no run-time guarantee, so this check rejects a null parent with a clear
    // message before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the layout's views into parent, which is why parent, not the
    // returned view, is handed to bind.
    inflater.inflate(R.layout.view_recommend_today_new_car, parent);
    return ViewRecommendTodayNewCarBinding.bind(parent);
  }

  @NonNull
  public static ViewRecommendTodayNewCarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step assigns id before the lookup, so a break leaves id naming the missing view. The
    // order of these steps decides which id is reported when more than one is missing.
    missingId: {
      id = R.id.barrier;
      // The lookup result is cast to Barrier on assignment. A view of another class with this id
      // causes a ClassCastException here rather than the missing-view exception.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.carSerialTv;
      TextView carSerialTv = ViewBindings.findChildViewById(rootView, id);
      if (carSerialTv == null) {
        break missingId;
      }

      id = R.id.entriesIv1;
      ImageView entriesIv1 = ViewBindings.findChildViewById(rootView, id);
      if (entriesIv1 == null) {
        break missingId;
      }

      id = R.id.entriesIv2;
      ImageView entriesIv2 = ViewBindings.findChildViewById(rootView, id);
      if (entriesIv2 == null) {
        break missingId;
      }

      id = R.id.entriesLl1;
      LinearLayout entriesLl1 = ViewBindings.findChildViewById(rootView, id);
      if (entriesLl1 == null) {
        break missingId;
      }

      // Example: if the first five views are found but entriesLl2 is not, the block breaks here.
      // id stays R.id.entriesLl2, and the exception names it.
      id = R.id.entriesLl2;
      LinearLayout entriesLl2 = ViewBindings.findChildViewById(rootView, id);
      if (entriesLl2 == null) {
        break missingId;
      }

      id = R.id.entriesTv1;
      TextView entriesTv1 = ViewBindings.findChildViewById(rootView, id);
      if (entriesTv1 == null) {
        break missingId;
      }

      id = R.id.entriesTv2;
      TextView entriesTv2 = ViewBindings.findChildViewById(rootView, id);
      if (entriesTv2 == null) {
        break missingId;
      }

      id = R.id.helpView;
      View helpView = ViewBindings.findChildViewById(rootView, id);
      if (helpView == null) {
        break missingId;
      }

      id = R.id.recommendTodayNewCarCoverIv;
      ImageView recommendTodayNewCarCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTodayNewCarCoverIv == null) {
        break missingId;
      }

      id = R.id.recommendTodayNewCarTipTv;
      TextView recommendTodayNewCarTipTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTodayNewCarTipTv == null) {
        break missingId;
      }

      id = R.id.recommendTodayNewCarTitleTv;
      TextView recommendTodayNewCarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTodayNewCarTitleTv == null) {
        break missingId;
      }

      id = R.id.recommendTodayNewCarTouIv;
      ImageView recommendTodayNewCarTouIv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTodayNewCarTouIv == null) {
        break missingId;
      }

      id = R.id.recommendTodayNewCarTypeLl;
      LinearLayout recommendTodayNewCarTypeLl = ViewBindings.findChildViewById(rootView, id);
      if (recommendTodayNewCarTypeLl == null) {
        break missingId;
      }

      id = R.id.recommendTodayNewCarTypeTv;
      TextView recommendTodayNewCarTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTodayNewCarTypeTv == null) {
        break missingId;
      }

      // The sixteen arguments are positional and several share a type; for instance, entriesTv1
      // and entriesTv2 are both TextView. Swapping such a pair would compile but bind the wrong
      // views, so this order must match the constructor's parameter list.
      return new ViewRecommendTodayNewCarBinding(rootView, barrier, carSerialTv, entriesIv1,
          entriesIv2, entriesLl1, entriesLl2, entriesTv1, entriesTv2, helpView,
          recommendTodayNewCarCoverIv, recommendTodayNewCarTipTv, recommendTodayNewCarTitleTv,
          recommendTodayNewCarTouIv, recommendTodayNewCarTypeLl, recommendTodayNewCarTypeTv);
    }
    // Reached only through a break. getResourceName converts the numeric id into its
    // package:type/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

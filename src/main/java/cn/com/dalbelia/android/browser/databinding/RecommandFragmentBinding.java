/*
 * Binds the recommand_fragment layout, a RelativeLayout root holding an image, a CustomException
 * view, a HomeRecyclerView list and a TextView. inflate creates the layout and passes its root to
 * bind. bind checks the four child ids in a fixed order and builds the binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first absent id. The fields are
 * final and set once in the private constructor.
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
import cn.com.fentara.android.browser.module.home.HomeRecyclerView;
import cn.com.fentara.android.common.widget.CustomException;

public final class RecommandFragmentBinding implements ViewBinding {
  /**
   * Root of the fragment layout, typed as RelativeLayout so getRoot can return it without a cast
   * by callers.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adScrollImage;

  /**
   * Typed as the custom CustomException view class; bind fails with ClassCastException rather than
   * NullPointerException if the view under this id has an unrelated class.
   */
  @NonNull
  public final CustomException exceptionView;

  @NonNull
  public final HomeRecyclerView informationChannelList;

  @NonNull
  public final TextView toastTv;

  private RecommandFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView adScrollImage, @NonNull CustomException exceptionView,
      @NonNull HomeRecyclerView informationChannelList, @NonNull TextView toastTv) {
    this.rootView = rootView;
    this.adScrollImage = adScrollImage;
    this.exceptionView = exceptionView;
    this.informationChannelList = informationChannelList;
    this.toastTv = toastTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommandFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommandFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout parameters; the root is added
    // to parent afterwards when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.recommand_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommandFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in the order image, exception view, list, toast text. For example, if
    // only toastTv is missing, the first three lookups pass and id ends as R.id.toastTv.
    missingId: {
      id = R.id.ad_scroll_image;
      ImageView adScrollImage = ViewBindings.findChildViewById(rootView, id);
      if (adScrollImage == null) {
        break missingId;
      }

      id = R.id.exceptionView;
      // findChildViewById returns its result as the variable's type, so the assignment itself
      // checks that the found view is a CustomException.
      CustomException exceptionView = ViewBindings.findChildViewById(rootView, id);
      if (exceptionView == null) {
        break missingId;
      }

      id = R.id.information_channel_list;
      // The same assignment check applies to HomeRecyclerView, so the list view under this id must
      // be that class or a subclass.
      HomeRecyclerView informationChannelList = ViewBindings.findChildViewById(rootView, id);
      if (informationChannelList == null) {
        break missingId;
      }

      id = R.id.toastTv;
      TextView toastTv = ViewBindings.findChildViewById(rootView, id);
      if (toastTv == null) {
        break missingId;
      }

      // All four children were found. The root must be a RelativeLayout, or the cast throws
      // ClassCastException.
      return new RecommandFragmentBinding((RelativeLayout) rootView, adScrollImage, exceptionView,
          informationChannelList, toastTv);
    }
    // The failing id is turned into its resource name so the message names the absent view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

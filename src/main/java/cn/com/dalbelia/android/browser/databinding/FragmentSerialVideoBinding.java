/*
 * Binds the fragment_serial_video layout, which has a RelativeLayout root, to four required
 * children: a ViewPager, a LinearLayout header and two TextViews. The inflate overloads build the
 * tree and call bind. bind checks serial_small_video_page, serial_video_header, tv_video_hot and
 * tv_video_new in that order, and stops at the first one missing.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.dalbelia.android.browser.R;

public final class FragmentSerialVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain ViewPager. FragmentSerialBbsCarBinding reads the same id as
   * NoScrollViewPager, so the two bindings are not interchangeable.
   */
  @NonNull
  public final ViewPager serialSmallVideoPage;

  /**
   * Typed here as LinearLayout, while the same id is a ConstraintLayout in
   * FragmentSerialBbsCarBinding.
   */
  @NonNull
  public final LinearLayout serialVideoHeader;

  @NonNull
  public final TextView tvVideoHot;

  @NonNull
  public final TextView tvVideoNew;

  /**
   * Only bind calls this constructor, after every view has been found.
   */
  private FragmentSerialVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager serialSmallVideoPage, @NonNull LinearLayout serialVideoHeader,
      @NonNull TextView tvVideoHot, @NonNull TextView tvVideoNew) {
    this.rootView = rootView;
    this.serialSmallVideoPage = serialSmallVideoPage;
    this.serialVideoHeader = serialVideoHeader;
    this.tvVideoHot = tvVideoHot;
    this.tvVideoNew = tvVideoNew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSerialVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSerialVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false passed to the inflater, the returned view is the layout root that bind casts.
    // Attachment follows only if attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_serial_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSerialVideoBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.serial_small_video_page;
      // When assigned, the found view is cast to ViewPager. Any other class under this id throws
      // ClassCastException.
      ViewPager serialSmallVideoPage = ViewBindings.findChildViewById(rootView, id);
      if (serialSmallVideoPage == null) {
        break missingId;
      }

      id = R.id.serial_video_header;
      LinearLayout serialVideoHeader = ViewBindings.findChildViewById(rootView, id);
      if (serialVideoHeader == null) {
        break missingId;
      }

      id = R.id.tv_video_hot;
      // For example, if tv_video_hot and tv_video_new are both missing, this check breaks first,
      // and the message names only tv_video_hot.
      TextView tvVideoHot = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoHot == null) {
        break missingId;
      }

      id = R.id.tv_video_new;
      TextView tvVideoNew = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoNew == null) {
        break missingId;
      }

      // All four children are present at this point. The root must be a RelativeLayout for this
      // cast to succeed.
      return new FragmentSerialVideoBinding((RelativeLayout) rootView, serialSmallVideoPage,
          serialVideoHeader, tvVideoHot, tvVideoNew);
    }
    // This is reached only through a break, with id set to the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the summary card layout's title background image and summary text to typed fields. inflate
 * attaches the layout to the caller's parent and binds the parent as root. bind either returns a
 * complete binding or throws, naming the first id it could not find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewAiCarModelSummaryCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgSummaryTitleBg;

  @NonNull
  public final AppCompatTextView tvSummary;

  private ViewAiCarModelSummaryCardBinding(@NonNull View rootView,
      @NonNull ImageView imgSummaryTitleBg, @NonNull AppCompatTextView tvSummary) {
    this.rootView = rootView;
    this.imgSummaryTitleBg = imgSummaryTitleBg;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiCarModelSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because NonNull is not enforced at run time; a null parent ends here with the
    // message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_ai_car_model_summary_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAiCarModelSummaryCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // The image is checked before the text, so when both ids are missing the exception names
    // img_summary_title_bg.
    missingId: {
      id = R.id.img_summary_title_bg;
      ImageView imgSummaryTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (imgSummaryTitleBg == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      AppCompatTextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // Both views were found, so the binding is built with the given view as root.
      return new ViewAiCarModelSummaryCardBinding(rootView, imgSummaryTitleBg, tvSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

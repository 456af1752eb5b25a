/*
 * Binds the feedback settings screen: a root RelativeLayout containing an EditText, two
 * ImageViews, a ScrollDisabledListView, several layouts and nine TextViews. inflate creates the
 * layout and passes its root to bind. bind checks nineteen ids one after another, stops at the
 * first that is absent, and constructs the object only when all of them are present. Callers then
 * reach each child through a public final field and the root through getRoot, with no further
 * lookups.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.widget.ScrollDisabledListView;

/**
 * Holds no state beyond the view references it is built with; the rootView type here and the cast
 * in bind must match the layout's root element.
 */
public final class AppSettingFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addFeedbackImg;

  @NonNull
  public final FrameLayout appBackLayout;

  @NonNull
  public final RelativeLayout appSettingFeedbackBanner;

  @NonNull
  public final TextView appTopBannerLeftText;

  @NonNull
  public final ImageView deleteImg;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RelativeLayout feedbackContent;

  @NonNull
  public final TextView feedbackFaq;

  @NonNull
  public final TextView feedbackFaq11;

  @NonNull
  public final TextView feedbackFaqDes;

  @NonNull
  public final TextView feedbackNetworkCheck;

  @NonNull
  public final TextView feedbackTips;

  @NonNull
  public final FrameLayout imgLayout;

  /**
   * ScrollDisabledListView is a project widget, so the element with id listView must be of that
   * class or bind throws ClassCastException when assigning it.
   */
  @NonNull
  public final ScrollDisabledListView listView;

  @NonNull
  public final RelativeLayout reFeedbackTips;

  /**
   * Typed as LinearLayout; bind assigns the view it finds to this type, so the layout element with
   * this id must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout relativeLayout1;

  @NonNull
  public final TextView textViewPublish;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textviewTip;

  /**
   * Private, so instances exist only through bind, which passes a non-null view for every
   * argument.
   */
  private AppSettingFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addFeedbackImg, @NonNull FrameLayout appBackLayout,
      @NonNull RelativeLayout appSettingFeedbackBanner, @NonNull TextView appTopBannerLeftText,
      @NonNull ImageView deleteImg, @NonNull EditText editText,
      @NonNull RelativeLayout feedbackContent, @NonNull TextView feedbackFaq,
      @NonNull TextView feedbackFaq11, @NonNull TextView feedbackFaqDes,
      @NonNull TextView feedbackNetworkCheck, @NonNull TextView feedbackTips,
      @NonNull FrameLayout imgLayout, @NonNull ScrollDisabledListView listView,
      @NonNull RelativeLayout reFeedbackTips, @NonNull LinearLayout relativeLayout1,
      @NonNull TextView textViewPublish, @NonNull TextView textViewTitle,
      @NonNull TextView textviewTip) {
    this.rootView = rootView;
    this.addFeedbackImg = addFeedbackImg;
    this.appBackLayout = appBackLayout;
    this.appSettingFeedbackBanner = appSettingFeedbackBanner;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.deleteImg = deleteImg;
    this.editText = editText;
    this.feedbackContent = feedbackContent;
    this.feedbackFaq = feedbackFaq;
    this.feedbackFaq11 = feedbackFaq11;
    this.feedbackFaqDes = feedbackFaqDes;
    this.feedbackNetworkCheck = feedbackNetworkCheck;
    this.feedbackTips = feedbackTips;
    this.imgLayout = imgLayout;
    this.listView = listView;
    this.reFeedbackTips = reFeedbackTips;
    this.relativeLayout1 = relativeLayout1;
    this.textViewPublish = textViewPublish;
    this.textViewTitle = textViewTitle;
    this.textviewTip = textviewTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the inflater creates no layout params for the root from its layout_
   * attributes.
   */
  @NonNull
  public static AppSettingFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSettingFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the returned view is the layout's own root, which bind needs. When
    // attachToParent is true, the root is then added by hand, and a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.app_setting_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSettingFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A labeled block: break leaves it with id still naming the failed lookup, which skips the
    // constructor call.
    missingId: {
      id = R.id.add_feedback_img;
      // Searches the views below rootView for the id. The result type is inferred from the
      // variable, so a view of another class throws ClassCastException on this line.
      ImageView addFeedbackImg = ViewBindings.findChildViewById(rootView, id);
      if (addFeedbackImg == null) {
        break missingId;
      }

      id = R.id.app_back_layout;
      FrameLayout appBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBackLayout == null) {
        break missingId;
      }

      id = R.id.app_setting_feedback_banner;
      RelativeLayout appSettingFeedbackBanner = ViewBindings.findChildViewById(rootView, id);
      if (appSettingFeedbackBanner == null) {
        break missingId;
      }

      id = R.id.app_top_banner_left_text;
      TextView appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftText == null) {
        break missingId;
      }

      id = R.id.delete_img;
      ImageView deleteImg = ViewBindings.findChildViewById(rootView, id);
      if (deleteImg == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.feedback_content;
      RelativeLayout feedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContent == null) {
        break missingId;
      }

      id = R.id.feedback_faq;
      TextView feedbackFaq = ViewBindings.findChildViewById(rootView, id);
      if (feedbackFaq == null) {
        break missingId;
      }

      id = R.id.feedback_faq11;
      TextView feedbackFaq11 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackFaq11 == null) {
        break missingId;
      }

      id = R.id.feedback_faq_des;
      TextView feedbackFaqDes = ViewBindings.findChildViewById(rootView, id);
      if (feedbackFaqDes == null) {
        break missingId;
      }

      id = R.id.feedback_network_check;
      TextView feedbackNetworkCheck = ViewBindings.findChildViewById(rootView, id);
      if (feedbackNetworkCheck == null) {
        break missingId;
      }

      id = R.id.feedback_tips;
      TextView feedbackTips = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTips == null) {
        break missingId;
      }

      id = R.id.img_layout;
      FrameLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.listView;
      ScrollDisabledListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.re_feedback_tips;
      RelativeLayout reFeedbackTips = ViewBindings.findChildViewById(rootView, id);
      if (reFeedbackTips == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      LinearLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.textView_publish;
      TextView textViewPublish = ViewBindings.findChildViewById(rootView, id);
      if (textViewPublish == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textview_tip;
      TextView textviewTip = ViewBindings.findChildViewById(rootView, id);
      if (textviewTip == null) {
        break missingId;
      }

      // Runs only after all nineteen views are found; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new AppSettingFeedbackBinding((RelativeLayout) rootView, addFeedbackImg, appBackLayout,
          appSettingFeedbackBanner, appTopBannerLeftText, deleteImg, editText, feedbackContent,
          feedbackFaq, feedbackFaq11, feedbackFaqDes, feedbackNetworkCheck, feedbackTips, imgLayout,
          listView, reFeedbackTips, relativeLayout1, textViewPublish, textViewTitle, textviewTip);
    }
    // Resolves the failed id to its full resource name for the message; for example, a missing
    // textview_tip gives a string ending in id/textview_tip when it is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // For a layout that lacks any required child, callers get a NullPointerException rather than a
    // null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

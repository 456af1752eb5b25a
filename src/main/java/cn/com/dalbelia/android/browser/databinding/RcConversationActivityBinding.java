/*
 * Builds a holder of typed references to the views of the conversation screen layout, so callers
 * reach each widget through a field instead of repeated id lookups. The two inflate methods turn
 * the layout resource into a view tree and both end in bind. bind finds every required view below
 * the root in a fixed order and passes them to the private constructor. If any lookup comes back
 * empty, bind stops at that view and throws a NullPointerException naming its resource id. Once
 * built, the holder does not change: every field is final and set only in the constructor.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.widget.CustomException;
import cn.com.fentara.android.common.rongyun.ViewPagerPointIndicator;
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelFrameLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding so code that handles bindings in general can reach the root through
 * getRoot. Instances come only from the static inflate and bind methods, because the constructor
 * is private.
 */
public final class RcConversationActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot. bind fills it by casting
   * the view it was given, so the layout's root must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The fields from here down are the required child views, one per id looked up in bind. None can
   * be null in a built instance, because bind throws before construction when any of them is
   * absent.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final HorizontalScrollView bottomQuickLayout;

  @NonNull
  public final TextView converBottomBtn1;

  @NonNull
  public final TextView converBottomBtn2;

  @NonNull
  public final TextView converBottomBtn3;

  @NonNull
  public final TextView converBottomBtn4;

  @NonNull
  public final TextView converBottomBtn5;

  @NonNull
  public final TextView converBottomBtn6;

  @NonNull
  public final ImageView imConverBack;

  @NonNull
  public final ImageView imConverPerson;

  @NonNull
  public final ImageView imConverPhone;

  @NonNull
  public final TextView imConverTargetdes;

  @NonNull
  public final TextView imConverTargetname;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final TextView inputVoice;

  @NonNull
  public final RecyclerView mlist;

  @NonNull
  public final ImageButton moreBtn;

  @NonNull
  public final LinearLayout panelExpression;

  @NonNull
  public final GridLayout panelMore;

  @NonNull
  public final LinearLayout panelMoreAlbum;

  @NonNull
  public final LinearLayout panelMoreCollect;

  @NonNull
  public final LinearLayout panelMoreComplaint;

  @NonNull
  public final LinearLayout panelMorePhoto;

  @NonNull
  public final LinearLayout panelMoreVoiceCall;

  @NonNull
  public final KPSwitchPanelFrameLayout panelRoot;

  @NonNull
  public final ViewPager postExpressionViewpager;

  @NonNull
  public final ViewPagerPointIndicator postViewpagerIndicator;

  @NonNull
  public final LinearLayout quickBtnLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView sendBtn;

  @NonNull
  public final ImageButton switchBtn;

  @NonNull
  public final TextView tvFalsePeopleTip;

  @NonNull
  public final CustomException viewImLoading;

  @NonNull
  public final ImageButton voiceBtn;

  /**
   * Only stores its arguments. Their order must match the call at the end of bind, where the views
   * are passed by position. Many share a type (six TextViews in a row, several LinearLayouts), so
   * a swap there would still compile yet point fields at the wrong views.
   */
  private RcConversationActivityBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull HorizontalScrollView bottomQuickLayout,
      @NonNull TextView converBottomBtn1, @NonNull TextView converBottomBtn2,
      @NonNull TextView converBottomBtn3, @NonNull TextView converBottomBtn4,
      @NonNull TextView converBottomBtn5, @NonNull TextView converBottomBtn6,
      @NonNull ImageView imConverBack, @NonNull ImageView imConverPerson,
      @NonNull ImageView imConverPhone, @NonNull TextView imConverTargetdes,
      @NonNull TextView imConverTargetname, @NonNull EditText inputEt, @NonNull TextView inputVoice,
      @NonNull RecyclerView mlist, @NonNull ImageButton moreBtn,
      @NonNull LinearLayout panelExpression, @NonNull GridLayout panelMore,
      @NonNull LinearLayout panelMoreAlbum, @NonNull LinearLayout panelMoreCollect,
      @NonNull LinearLayout panelMoreComplaint, @NonNull LinearLayout panelMorePhoto,
      @NonNull LinearLayout panelMoreVoiceCall, @NonNull KPSwitchPanelFrameLayout panelRoot,
      @NonNull ViewPager postExpressionViewpager,
      @NonNull ViewPagerPointIndicator postViewpagerIndicator,
      @NonNull LinearLayout quickBtnLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView sendBtn, @NonNull ImageButton switchBtn,
      @NonNull TextView tvFalsePeopleTip, @NonNull CustomException viewImLoading,
      @NonNull ImageButton voiceBtn) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.bottomQuickLayout = bottomQuickLayout;
    this.converBottomBtn1 = converBottomBtn1;
    this.converBottomBtn2 = converBottomBtn2;
    this.converBottomBtn3 = converBottomBtn3;
    this.converBottomBtn4 = converBottomBtn4;
    this.converBottomBtn5 = converBottomBtn5;
    this.converBottomBtn6 = converBottomBtn6;
    this.imConverBack = imConverBack;
    this.imConverPerson = imConverPerson;
    this.imConverPhone = imConverPhone;
    this.imConverTargetdes = imConverTargetdes;
    this.imConverTargetname = imConverTargetname;
    this.inputEt = inputEt;
    this.inputVoice = inputVoice;
    this.mlist = mlist;
    this.moreBtn = moreBtn;
    this.panelExpression = panelExpression;
    this.panelMore = panelMore;
    this.panelMoreAlbum = panelMoreAlbum;
    this.panelMoreCollect = panelMoreCollect;
    this.panelMoreComplaint = panelMoreComplaint;
    this.panelMorePhoto = panelMorePhoto;
    this.panelMoreVoiceCall = panelMoreVoiceCall;
    this.panelRoot = panelRoot;
    this.postExpressionViewpager = postExpressionViewpager;
    this.postViewpagerIndicator = postViewpagerIndicator;
    this.quickBtnLayout = quickBtnLayout;
    this.refreshLayout = refreshLayout;
    this.sendBtn = sendBtn;
    this.switchBtn = switchBtn;
    this.tvFalsePeopleTip = tvFalsePeopleTip;
    this.viewImLoading = viewImLoading;
    this.voiceBtn = voiceBtn;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers get the root's concrete type
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. With a null parent the inflater has nothing to build layout params
   * from, so layout_ attributes on the XML root give the returned view no layout params until it
   * is added somewhere.
   */
  @NonNull
  public static RcConversationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Supplies parent only so the inflater can build layout params, and always inflates with attach
   * set to false. It then adds the root itself when asked. A true attachToParent requires a
   * non-null parent, since parent.addView is called on it.
   */
  @NonNull
  public static RcConversationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the layout root. With true, the inflater would
    // return parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.rc_conversation_activity, parent, false);
    if (attachToParent) {
      // addView with no index places the root after the parent's existing children.
      parent.addView(root);
    }
    // bind runs whether or not the root was attached. When attachToParent is true and a view is
    // missing, the exception comes after the root is already inside parent.
    return bind(root);
  }

  /**
   * Looks up each required view by id among the descendants of rootView, stopping at the first one
   * not found, and constructs the holder only when all are present. Each id is stored in id before
   * its lookup, so when a null result breaks out of the labeled block, id still names that view
   * for the code after the block. findChildViewById returns the declared type by inference, so a
   * view found under the id but of another class fails with a ClassCastException at the
   * assignment, not as a null.
   */
  @NonNull
  public static RcConversationActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The label only marks the block. The String declared after the block with the same name is a
    // separate identifier, because Java keeps label names apart from variable names.
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById searches only below rootView and does not match rootView itself.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_quick_layout;
      HorizontalScrollView bottomQuickLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomQuickLayout == null) {
        break missingId;
      }

      // Lookups run in field order, so if several views are missing the exception names the
      // earliest in this sequence. For example, with both conver_bottom_btn_3 and input_et absent,
      // the message names conver_bottom_btn_3.
      id = R.id.conver_bottom_btn_1;
      TextView converBottomBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (converBottomBtn1 == null) {
        break missingId;
      }

      id = R.id.conver_bottom_btn_2;
      TextView converBottomBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (converBottomBtn2 == null) {
        break missingId;
      }

      id = R.id.conver_bottom_btn_3;
      TextView converBottomBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (converBottomBtn3 == null) {
        break missingId;
      }

      id = R.id.conver_bottom_btn_4;
      TextView converBottomBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (converBottomBtn4 == null) {
        break missingId;
      }

      id = R.id.conver_bottom_btn_5;
      TextView converBottomBtn5 = ViewBindings.findChildViewById(rootView, id);
      if (converBottomBtn5 == null) {
        break missingId;
      }

      id = R.id.conver_bottom_btn_6;
      TextView converBottomBtn6 = ViewBindings.findChildViewById(rootView, id);
      if (converBottomBtn6 == null) {
        break missingId;
      }

      id = R.id.im_conver_back;
      ImageView imConverBack = ViewBindings.findChildViewById(rootView, id);
      if (imConverBack == null) {
        break missingId;
      }

      id = R.id.im_conver_person;
      ImageView imConverPerson = ViewBindings.findChildViewById(rootView, id);
      if (imConverPerson == null) {
        break missingId;
      }

      id = R.id.im_conver_phone;
      ImageView imConverPhone = ViewBindings.findChildViewById(rootView, id);
      if (imConverPhone == null) {
        break missingId;
      }

      id = R.id.im_conver_targetdes;
      TextView imConverTargetdes = ViewBindings.findChildViewById(rootView, id);
      if (imConverTargetdes == null) {
        break missingId;
      }

      id = R.id.im_conver_targetname;
      TextView imConverTargetname = ViewBindings.findChildViewById(rootView, id);
      if (imConverTargetname == null) {
        break missingId;
      }

      id = R.id.input_et;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.input_voice;
      TextView inputVoice = ViewBindings.findChildViewById(rootView, id);
      if (inputVoice == null) {
        break missingId;
      }

      id = R.id.mlist;
      RecyclerView mlist = ViewBindings.findChildViewById(rootView, id);
      if (mlist == null) {
        break missingId;
      }

      id = R.id.more_btn;
      ImageButton moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.panel_expression;
      LinearLayout panelExpression = ViewBindings.findChildViewById(rootView, id);
      if (panelExpression == null) {
        break missingId;
      }

      id = R.id.panel_more;
      GridLayout panelMore = ViewBindings.findChildViewById(rootView, id);
      if (panelMore == null) {
        break missingId;
      }

      id = R.id.panel_more_album;
      LinearLayout panelMoreAlbum = ViewBindings.findChildViewById(rootView, id);
      if (panelMoreAlbum == null) {
        break missingId;
      }

      id = R.id.panel_more_collect;
      LinearLayout panelMoreCollect = ViewBindings.findChildViewById(rootView, id);
      if (panelMoreCollect == null) {
        break missingId;
      }

      id = R.id.panel_more_complaint;
      LinearLayout panelMoreComplaint = ViewBindings.findChildViewById(rootView, id);
      if (panelMoreComplaint == null) {
        break missingId;
      }

      id = R.id.panel_more_photo;
      LinearLayout panelMorePhoto = ViewBindings.findChildViewById(rootView, id);
      if (panelMorePhoto == null) {
        break missingId;
      }

      id = R.id.panel_more_voice_call;
      LinearLayout panelMoreVoiceCall = ViewBindings.findChildViewById(rootView, id);
      if (panelMoreVoiceCall == null) {
        break missingId;
      }

      // Views of library types are matched the same way. Only the id and the declared type of the
      // local variable decide whether the lookup succeeds.
      id = R.id.panel_root;
      KPSwitchPanelFrameLayout panelRoot = ViewBindings.findChildViewById(rootView, id);
      if (panelRoot == null) {
        break missingId;
      }

      id = R.id.post_expression_viewpager;
      ViewPager postExpressionViewpager = ViewBindings.findChildViewById(rootView, id);
      if (postExpressionViewpager == null) {
        break missingId;
      }

      id = R.id.post_viewpager_indicator;
      ViewPagerPointIndicator postViewpagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (postViewpagerIndicator == null) {
        break missingId;
      }

      id = R.id.quick_btn_layout;
      LinearLayout quickBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (quickBtnLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.send_btn;
      TextView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      ImageButton switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.tvFalsePeopleTip;
      TextView tvFalsePeopleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFalsePeopleTip == null) {
        break missingId;
      }

      id = R.id.view_im_loading;
      // viewImLoading is declared as CustomException. The call compiles only because
      // findChildViewById accepts View subclasses, so CustomException is a View here.
      CustomException viewImLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewImLoading == null) {
        break missingId;
      }

      id = R.id.voice_btn;
      ImageButton voiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (voiceBtn == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView to FrameLayout throws
      // ClassCastException if bind is handed a view of another type, such as a tree not inflated
      // from this layout.
      return new RcConversationActivityBinding((FrameLayout) rootView, bottomLayout,
          bottomQuickLayout, converBottomBtn1, converBottomBtn2, converBottomBtn3,
          converBottomBtn4, converBottomBtn5, converBottomBtn6, imConverBack, imConverPerson,
          imConverPhone, imConverTargetdes, imConverTargetname, inputEt, inputVoice, mlist,
          moreBtn, panelExpression, panelMore, panelMoreAlbum, panelMoreCollect, panelMoreComplaint,
          panelMorePhoto, panelMoreVoiceCall, panelRoot, postExpressionViewpager,
          postViewpagerIndicator, quickBtnLayout, refreshLayout, sendBtn, switchBtn,
          tvFalsePeopleTip, viewImLoading, voiceBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example
    // <package>:id/send_btn when the send_btn lookup failed. This way the message names the view
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown, not returned as null, so callers never receive a partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

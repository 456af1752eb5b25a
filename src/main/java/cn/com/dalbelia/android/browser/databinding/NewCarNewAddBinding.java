/*
 * Wraps one inflated instance of the new_car_new_add layout and keeps direct references to twelve
 * of its child views, so callers use fields instead of repeated id lookups. Both inflate overloads
 * end in bind. bind resolves every view once, in a fixed order, and either builds the object or
 * throws. Since the private constructor is called only from bind, after every lookup has
 * succeeded, no field of a returned instance is null.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.widget.MaxHeightRecyclerView;
import cn.com.fentara.android.browser.widget.scroll.CustomConsecutiveScrollerLayout;

public final class NewCarNewAddBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout. It is not looked up by id and can be
   * reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat idAddBtn;

  @NonNull
  public final AppCompatTextView idCheckAll;

  @NonNull
  public final AppCompatTextView idCommitButton;

  @NonNull
  public final AppCompatTextView idDelBtn;

  @NonNull
  public final LinearLayoutCompat idEditButtonLayout;

  @NonNull
  public final MaxHeightRecyclerView idList;

  @NonNull
  public final MaxHeightRecyclerView idRecommendList;

  @NonNull
  public final AppCompatTextView idRecommendTv;

  @NonNull
  public final MaxHeightRecyclerView idRecordList;

  @NonNull
  public final AppCompatTextView idRecordTv;

  /**
   * Found under the root by id_root. It is a LinearLayout, so it is always a different view from
   * the ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout idRoot;

  @NonNull
  public final CustomConsecutiveScrollerLayout idScroller;

  /**
   * Only bind calls this, once all twelve lookups have returned views. The references are stored
   * as given and are not checked again.
   */
  private NewCarNewAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat idAddBtn, @NonNull AppCompatTextView idCheckAll,
      @NonNull AppCompatTextView idCommitButton, @NonNull AppCompatTextView idDelBtn,
      @NonNull LinearLayoutCompat idEditButtonLayout, @NonNull MaxHeightRecyclerView idList,
      @NonNull MaxHeightRecyclerView idRecommendList, @NonNull AppCompatTextView idRecommendTv,
      @NonNull MaxHeightRecyclerView idRecordList, @NonNull AppCompatTextView idRecordTv,
      @NonNull LinearLayout idRoot, @NonNull CustomConsecutiveScrollerLayout idScroller) {
    this.rootView = rootView;
    this.idAddBtn = idAddBtn;
    this.idCheckAll = idCheckAll;
    this.idCommitButton = idCommitButton;
    this.idDelBtn = idDelBtn;
    this.idEditButtonLayout = idEditButtonLayout;
    this.idList = idList;
    this.idRecommendList = idRecommendList;
    this.idRecommendTv = idRecommendTv;
    this.idRecordList = idRecordList;
    this.idRecordTv = idRecordTv;
    this.idRoot = idRoot;
    this.idScroller = idScroller;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the view is built with no parent and stays detached
   * until a caller adds it somewhere.
   */
  @NonNull
  public static NewCarNewAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCarNewAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false in this call so the inflater returns the layout root itself, which
    // bind needs. When a parent is given, it is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.new_car_new_add, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView, so attaching
    // callers must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the twelve ids in the order written and stops at the first view that is absent. If both
   * id_check_all and id_list are gone, only id_check_all is reported, because it is checked
   * second. A found view of the wrong class throws ClassCastException at its assignment instead of
   * reaching the missing-id message.
   */
  @NonNull
  public static NewCarNewAddBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on a missing view, leaving its id in "id".
    int id;
    missingId: {
      id = R.id.id_add_btn;
      LinearLayoutCompat idAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (idAddBtn == null) {
        break missingId;
      }

      id = R.id.id_check_all;
      AppCompatTextView idCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (idCheckAll == null) {
        break missingId;
      }

      id = R.id.id_commit_button;
      AppCompatTextView idCommitButton = ViewBindings.findChildViewById(rootView, id);
      if (idCommitButton == null) {
        break missingId;
      }

      id = R.id.id_del_btn;
      AppCompatTextView idDelBtn = ViewBindings.findChildViewById(rootView, id);
      if (idDelBtn == null) {
        break missingId;
      }

      id = R.id.id_edit_button_layout;
      LinearLayoutCompat idEditButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (idEditButtonLayout == null) {
        break missingId;
      }

      id = R.id.id_list;
      MaxHeightRecyclerView idList = ViewBindings.findChildViewById(rootView, id);
      if (idList == null) {
        break missingId;
      }

      id = R.id.id_recommend_list;
      MaxHeightRecyclerView idRecommendList = ViewBindings.findChildViewById(rootView, id);
      if (idRecommendList == null) {
        break missingId;
      }

      id = R.id.id_recommend_tv;
      AppCompatTextView idRecommendTv = ViewBindings.findChildViewById(rootView, id);
      if (idRecommendTv == null) {
        break missingId;
      }

      id = R.id.id_record_list;
      MaxHeightRecyclerView idRecordList = ViewBindings.findChildViewById(rootView, id);
      if (idRecordList == null) {
        break missingId;
      }

      id = R.id.id_record_tv;
      AppCompatTextView idRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (idRecordTv == null) {
        break missingId;
      }

      id = R.id.id_root;
      LinearLayout idRoot = ViewBindings.findChildViewById(rootView, id);
      if (idRoot == null) {
        break missingId;
      }

      id = R.id.id_scroller;
      CustomConsecutiveScrollerLayout idScroller = ViewBindings.findChildViewById(rootView, id);
      if (idScroller == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block. The cast still throws
      // ClassCastException if the root passed in is not a ConstraintLayout.
      return new NewCarNewAddBinding((ConstraintLayout) rootView, idAddBtn, idCheckAll,
          idCommitButton, idDelBtn, idEditButtonLayout, idList, idRecommendList, idRecommendTv,
          idRecordList, idRecordTv, idRoot, idScroller);
    }
    // getResourceName turns the last id tried into its package:type/entry name. For example, the
    // message ends in id/id_del_btn when id_del_btn was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

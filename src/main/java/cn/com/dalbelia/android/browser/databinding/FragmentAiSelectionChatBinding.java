/*
 * Gives typed access to the views of the fragment_ai_selection_chat layout through ten final
 * fields. inflate builds the view tree and passes its root to bind. bind finds each required child
 * by id in a fixed order and constructs the object only when all ten are present. If an id is
 * missing, bind throws a NullPointerException naming it. Most fields are widget classes from other
 * packages, so each layout entry must declare the same class as its field, or the assignment in
 * bind fails with ClassCastException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.ai.widget.AiAskGiftNumView;
import cn.com.fentara.android.ai.widget.AiAskGiftView;
import cn.com.fentara.android.ai.widget.AiChatBottomBar;
import cn.com.fentara.android.ai.widget.QuestionCategoryListView;
import cn.com.fentara.android.ai.widget.UseSceneListView;
import cn.com.fentara.android.common.widget.NewCustomException;

public final class FragmentAiSelectionChatBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AiAskGiftNumView aiAskGiftNumView;

  @NonNull
  public final AiAskGiftView aiAskGiftView;

  @NonNull
  public final AiChatBottomBar bottomCl;

  @NonNull
  public final QuestionCategoryListView categoryListView;

  @NonNull
  public final RecyclerView chatRv;

  @NonNull
  public final TextView configTipTv;

  /**
   * Typed as plain View, so any view with the helper id satisfies bind.
   */
  @NonNull
  public final View helper;

  /**
   * Found by id like the other children. The layout entry with id loadingView must be a
   * NewCustomException view.
   */
  @NonNull
  public final NewCustomException loadingView;

  @NonNull
  public final ImageView scroll2BottomIv;

  @NonNull
  public final UseSceneListView useSceneListView;

  /**
   * Only bind calls this, after every lookup has succeeded. The argument order must match that
   * call, because a swap between views of the same or compatible types could still compile.
   */
  private FragmentAiSelectionChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AiAskGiftNumView aiAskGiftNumView, @NonNull AiAskGiftView aiAskGiftView,
      @NonNull AiChatBottomBar bottomCl, @NonNull QuestionCategoryListView categoryListView,
      @NonNull RecyclerView chatRv, @NonNull TextView configTipTv, @NonNull View helper,
      @NonNull NewCustomException loadingView, @NonNull ImageView scroll2BottomIv,
      @NonNull UseSceneListView useSceneListView) {
    this.rootView = rootView;
    this.aiAskGiftNumView = aiAskGiftNumView;
    this.aiAskGiftView = aiAskGiftView;
    this.bottomCl = bottomCl;
    this.categoryListView = categoryListView;
    this.chatRv = chatRv;
    this.configTipTv = configTipTv;
    this.helper = helper;
    this.loadingView = loadingView;
    this.scroll2BottomIv = scroll2BottomIv;
    this.useSceneListView = useSceneListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiSelectionChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach is always false here, and addView below does the attaching. That way bind receives the
   * layout root, not the parent. attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentAiSelectionChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ai_selection_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the root's children and their descendants, never the root itself. The
   * first id that is not found stops the sequence.
   */
  @NonNull
  public static FragmentAiSelectionChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Example: with aiAskGiftNumView and aiAskGiftView present but bottomCl absent, the message
      // names bottomCl, and the later ids are never checked.
      id = R.id.aiAskGiftNumView;
      AiAskGiftNumView aiAskGiftNumView = ViewBindings.findChildViewById(rootView, id);
      if (aiAskGiftNumView == null) {
        break missingId;
      }

      id = R.id.aiAskGiftView;
      AiAskGiftView aiAskGiftView = ViewBindings.findChildViewById(rootView, id);
      if (aiAskGiftView == null) {
        break missingId;
      }

      id = R.id.bottomCl;
      AiChatBottomBar bottomCl = ViewBindings.findChildViewById(rootView, id);
      if (bottomCl == null) {
        break missingId;
      }

      id = R.id.categoryListView;
      QuestionCategoryListView categoryListView = ViewBindings.findChildViewById(rootView, id);
      if (categoryListView == null) {
        break missingId;
      }

      id = R.id.chatRv;
      RecyclerView chatRv = ViewBindings.findChildViewById(rootView, id);
      if (chatRv == null) {
        break missingId;
      }

      id = R.id.configTipTv;
      TextView configTipTv = ViewBindings.findChildViewById(rootView, id);
      if (configTipTv == null) {
        break missingId;
      }

      id = R.id.helper;
      View helper = ViewBindings.findChildViewById(rootView, id);
      if (helper == null) {
        break missingId;
      }

      id = R.id.loadingView;
      NewCustomException loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.scroll2BottomIv;
      ImageView scroll2BottomIv = ViewBindings.findChildViewById(rootView, id);
      if (scroll2BottomIv == null) {
        break missingId;
      }

      id = R.id.useSceneListView;
      UseSceneListView useSceneListView = ViewBindings.findChildViewById(rootView, id);
      if (useSceneListView == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only after all ten lookups succeed. A root of another
      // class throws ClassCastException here.
      return new FragmentAiSelectionChatBinding((ConstraintLayout) rootView, aiAskGiftNumView,
          aiAskGiftView, bottomCl, categoryListView, chatRv, configTipTv, helper, loadingView,
          scroll2BottomIv, useSceneListView);
    }
    // Reached only through a break, with id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

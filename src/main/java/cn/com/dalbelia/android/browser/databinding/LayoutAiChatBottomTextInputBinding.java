/*
 * Binds a bottom text-input bar into an existing container. inflate adds the views of
 * layout_ai_chat_bottom_text_input directly into the given parent and then binds the parent
 * itself, so the parent becomes the binding's root. bind looks up one EditText and three
 * ImageViews by id and requires all of them. The only inflate overload takes a parent, and there
 * is none without one.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class LayoutAiChatBottomTextInputBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever container was passed in, not a view created from
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView inputDeleteIv;

  @NonNull
  public final EditText inputEdt;

  @NonNull
  public final ImageView rightBtn;

  @NonNull
  public final ImageView voiceMode;

  private LayoutAiChatBottomTextInputBinding(@NonNull View rootView,
      @NonNull ImageView inputDeleteIv, @NonNull EditText inputEdt, @NonNull ImageView rightBtn,
      @NonNull ImageView voiceMode) {
    this.rootView = rootView;
    this.inputDeleteIv = inputDeleteIv;
    this.inputEdt = inputEdt;
    this.rightBtn = rightBtn;
    this.voiceMode = voiceMode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiChatBottomTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here,
    // before any inflation, with an exception whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, and bind then searches
    // parent for them.
    inflater.inflate(R.layout.layout_ai_chat_bottom_text_input, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAiChatBottomTextInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inputDeleteIv;
      ImageView inputDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (inputDeleteIv == null) {
        break missingId;
      }

      id = R.id.inputEdt;
      EditText inputEdt = ViewBindings.findChildViewById(rootView, id);
      if (inputEdt == null) {
        break missingId;
      }

      id = R.id.rightBtn;
      ImageView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.voice_mode;
      ImageView voiceMode = ViewBindings.findChildViewById(rootView, id);
      if (voiceMode == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a View, so bind accepts any container that
      // holds these four ids.
      return new LayoutAiChatBottomTextInputBinding(rootView, inputDeleteIv, inputEdt, rightBtn,
          voiceMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

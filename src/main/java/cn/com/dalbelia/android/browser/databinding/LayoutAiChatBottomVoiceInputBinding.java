/*
 * Inflates the layout_ai_chat_bottom_voice_input resource straight into a caller-supplied parent
 * and gathers five of its child views into one immutable holder. inflate adds the layout's views
 * to parent and then passes parent itself to bind, so the holder's root is that parent rather than
 * a newly created view. bind looks each id up in a fixed order and returns a fully filled holder
 * or throws, naming the first id it could not find; no partly filled holder is ever returned.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

import com.airbnb.lottie.LottieAnimationView;

public final class LayoutAiChatBottomVoiceInputBinding implements ViewBinding {
  /**
   * The view that was passed to bind; when the holder is built through inflate, this is the
   * caller's parent, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView anim;

  @NonNull
  public final FrameLayout animContainer;

  @NonNull
  public final ImageView inputMode;

  @NonNull
  public final TextView speak;

  @NonNull
  public final ImageView voiceStopBtn;

  private LayoutAiChatBottomVoiceInputBinding(@NonNull View rootView,
      @NonNull LottieAnimationView anim, @NonNull FrameLayout animContainer,
      @NonNull ImageView inputMode, @NonNull TextView speak, @NonNull ImageView voiceStopBtn) {
    this.rootView = rootView;
    this.anim = anim;
    this.animContainer = animContainer;
    this.inputMode = inputMode;
    this.speak = speak;
    this.voiceStopBtn = voiceStopBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiChatBottomVoiceInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent is rejected here with a named
    // exception before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the layout's children to parent, which is why parent is what
    // gets bound next.
    inflater.inflate(R.layout.layout_ai_chat_bottom_voice_input, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAiChatBottomVoiceInputBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it still holds the id of the missing view,
    // which the code after the block turns into a resource name.
    int id;
    missingId: {
      id = R.id.anim;
      LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.anim_container;
      FrameLayout animContainer = ViewBindings.findChildViewById(rootView, id);
      if (animContainer == null) {
        break missingId;
      }

      id = R.id.input_mode;
      ImageView inputMode = ViewBindings.findChildViewById(rootView, id);
      if (inputMode == null) {
        break missingId;
      }

      id = R.id.speak;
      TextView speak = ViewBindings.findChildViewById(rootView, id);
      if (speak == null) {
        break missingId;
      }

      id = R.id.voice_stop_btn;
      ImageView voiceStopBtn = ViewBindings.findChildViewById(rootView, id);
      if (voiceStopBtn == null) {
        break missingId;
      }

      return new LayoutAiChatBottomVoiceInputBinding(rootView, anim, animContainer, inputMode,
          speak, voiceStopBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the music-choosing layout under a LinearLayout root, exposing three typed child views. The
 * inflate overloads inflate the layout and delegate to bind. bind checks the three children in
 * order and fails on the first missing one with a NullPointerException carrying its resource name.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fendevio.tcloud.anchor.music.MusicListView;
import cn.com.fendevio.tcloud.widget.TCActivityTitle;

public final class LayoutMusicChoseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TCActivityTitle musicAcTitle;

  @NonNull
  public final Button musicBtnSearch;

  @NonNull
  public final MusicListView musicListView;

  private LayoutMusicChoseBinding(@NonNull LinearLayout rootView,
      @NonNull TCActivityTitle musicAcTitle, @NonNull Button musicBtnSearch,
      @NonNull MusicListView musicListView) {
    this.rootView = rootView;
    this.musicAcTitle = musicAcTitle;
    this.musicBtnSearch = musicBtnSearch;
    this.musicListView = musicListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMusicChoseBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: no parent container, so no layout params come from one and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMusicChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params; attaching is manual below, so a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_music_chose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMusicChoseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for error reporting: when several views are absent, the earliest one
      // here is the one named.
      id = R.id.music_ac_title;
      TCActivityTitle musicAcTitle = ViewBindings.findChildViewById(rootView, id);
      if (musicAcTitle == null) {
        break missingId;
      }

      id = R.id.music_btn_search;
      Button musicBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (musicBtnSearch == null) {
        break missingId;
      }

      id = R.id.music_list_view;
      MusicListView musicListView = ViewBindings.findChildViewById(rootView, id);
      if (musicListView == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only now, so a root of another type passes the lookups
      // and then throws ClassCastException.
      return new LayoutMusicChoseBinding((LinearLayout) rootView, musicAcTitle, musicBtnSearch,
          musicListView);
    }
    // Example: if only music_list_view is missing, id still holds that id after the break and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

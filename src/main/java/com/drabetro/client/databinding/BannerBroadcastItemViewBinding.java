/*
 * Binds the views of the banner broadcast item layout to typed fields, so callers reach them
 * without lookups. inflate builds the layout and hands its root to bind. bind finds each required
 * child by id in a fixed order and fails with the name of the first one it cannot find. The root
 * is stored twice, as rootView_ for getRoot and as the public rootView field, and both refer to
 * the same RelativeLayout.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.client.R;
import com.drabetro.client.view.RoundImageView;

import pl.droidsonroids.gif.GifImageView;

import xyz.doikki.videoplayer.player.VideoView;

public final class BannerBroadcastItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final RoundImageView avatarView;

  /**
   * Uses the RoundImageView from the com.william.widget package, unlike avatarView and
   * ivCopyrightTip, which use the app's own view class.
   */
  @NonNull
  public final com.william.widget.RoundImageView bgView;

  @NonNull
  public final RelativeLayout copyrightTip;

  @NonNull
  public final RoundImageView ivCopyrightTip;

  /**
   * Animated GIF view from the droidsonroids library.
   */
  @NonNull
  public final GifImageView ivGif;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView programNameView;

  @NonNull
  public final TextView programTimeView;

  @NonNull
  public final LinearLayout programView;

  /**
   * Holds the layout's root itself, taken from the same cast as rootView_, not a looked-up child.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvCopyrightTip;

  @NonNull
  public final VideoView videoView;

  private BannerBroadcastItemViewBinding(@NonNull RelativeLayout rootView_,
      @NonNull RoundImageView avatarView, @NonNull com.william.widget.RoundImageView bgView,
      @NonNull RelativeLayout copyrightTip, @NonNull RoundImageView ivCopyrightTip,
      @NonNull GifImageView ivGif, @NonNull ImageView ivImage, @NonNull TextView nameView,
      @NonNull TextView programNameView, @NonNull TextView programTimeView,
      @NonNull LinearLayout programView, @NonNull RelativeLayout rootView,
      @NonNull TextView tvCopyrightTip, @NonNull VideoView videoView) {
    this.rootView_ = rootView_;
    this.avatarView = avatarView;
    this.bgView = bgView;
    this.copyrightTip = copyrightTip;
    this.ivCopyrightTip = ivCopyrightTip;
    this.ivGif = ivGif;
    this.ivImage = ivImage;
    this.nameView = nameView;
    this.programNameView = programNameView;
    this.programTimeView = programTimeView;
    this.programView = programView;
    this.rootView = rootView;
    this.tvCopyrightTip = tvCopyrightTip;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static BannerBroadcastItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation gives the root no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerBroadcastItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given, so the parent only
    // supplies layout params and addView below does the attaching. Passing attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.banner_broadcast_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerBroadcastItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before looking it up, so after a break, id still names the missing
    // view. A null lookup jumps past the return to the throw below.
    missingId: {
      id = R.id.avatarView;
      RoundImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.bgView;
      com.william.widget.RoundImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.copyright_tip;
      RelativeLayout copyrightTip = ViewBindings.findChildViewById(rootView, id);
      if (copyrightTip == null) {
        break missingId;
      }

      id = R.id.iv_copyright_tip;
      RoundImageView ivCopyrightTip = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyrightTip == null) {
        break missingId;
      }

      id = R.id.iv_gif;
      GifImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.programNameView;
      TextView programNameView = ViewBindings.findChildViewById(rootView, id);
      if (programNameView == null) {
        break missingId;
      }

      id = R.id.programTimeView;
      TextView programTimeView = ViewBindings.findChildViewById(rootView, id);
      if (programTimeView == null) {
        break missingId;
      }

      id = R.id.programView;
      LinearLayout programView = ViewBindings.findChildViewById(rootView, id);
      if (programView == null) {
        break missingId;
      }

      // The cast comes after the programView check, so a missing earlier child is reported before
      // a root that is not a RelativeLayout can throw ClassCastException.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.tv_copyright_tip;
      TextView tvCopyrightTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyrightTip == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is passed twice, once as the getRoot value and once as the rootView field.
      return new BannerBroadcastItemViewBinding((RelativeLayout) rootView, avatarView, bgView,
          copyrightTip, ivCopyrightTip, ivGif, ivImage, nameView, programNameView, programTimeView,
          programView, rootView_, tvCopyrightTip, videoView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

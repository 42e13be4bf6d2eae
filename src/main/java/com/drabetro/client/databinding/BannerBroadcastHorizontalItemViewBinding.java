/*
 * Binds the views of one inflated layout to typed fields. inflate builds the layout's view tree
 * and hands its root to bind, which looks up each required child by id and builds the binding only
 * when all four are found. bind casts the root to FrameLayout, so it must be the layout's root
 * view. getRoot gives that root back to whoever adds it to the screen.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.client.R;
import com.drabetro.client.view.RoundImageView;

/**
 * View binding for banner_broadcast_horizontal_item_view, one chip of the broadcast card's strip.
 */
public final class BannerBroadcastHorizontalItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundImageView avatarBigView;

  @NonNull
  public final RoundImageView avatarView;

  @NonNull
  public final LinearLayout bigView;

  @NonNull
  public final ImageView playIcon;

  private BannerBroadcastHorizontalItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull RoundImageView avatarBigView, @NonNull RoundImageView avatarView,
      @NonNull LinearLayout bigView, @NonNull ImageView playIcon) {
    this.rootView = rootView;
    this.avatarBigView = avatarBigView;
    this.avatarView = avatarView;
    this.bigView = bigView;
    this.playIcon = playIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerBroadcastHorizontalItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from one and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerBroadcastHorizontalItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to make the root's layout params; when attachToParent is true the
    // root is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.banner_broadcast_horizontal_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerBroadcastHorizontalItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break leaves the id of the first missing
    // view, checked in field order, for the message below.
    missingId: {
      id = R.id.avatarBigView;
      RoundImageView avatarBigView = ViewBindings.findChildViewById(rootView, id);
      if (avatarBigView == null) {
        break missingId;
      }

      id = R.id.avatarView;
      RoundImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.bigView;
      LinearLayout bigView = ViewBindings.findChildViewById(rootView, id);
      if (bigView == null) {
        break missingId;
      }

      id = R.id.playIcon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, so no field of the binding is null.
      return new BannerBroadcastHorizontalItemViewBinding((FrameLayout) rootView, avatarBigView,
          avatarView, bigView, playIcon);
    }
    // The missing id is turned into its resource name for the message; a missing view always ends
    // in a NullPointerException, never a null binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

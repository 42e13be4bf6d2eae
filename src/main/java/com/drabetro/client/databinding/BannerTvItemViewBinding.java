package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.client.R;
import com.drabetro.client.view.RoundImageView;

import xyz.doikki.videoplayer.player.VideoView;

public final class BannerTvItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final RelativeLayout copyrightTip;

  @NonNull
  public final RoundImageView ivCopyrightTip;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvCopyrightTip;

  @NonNull
  public final VideoView videoView;

  private BannerTvItemViewBinding(@NonNull FrameLayout rootView_,
      @NonNull RelativeLayout copyrightTip, @NonNull RoundImageView ivCopyrightTip,
      @NonNull FrameLayout rootView, @NonNull TextView tvCopyrightTip,
      @NonNull VideoView videoView) {
    this.rootView_ = rootView_;
    this.copyrightTip = copyrightTip;
    this.ivCopyrightTip = ivCopyrightTip;
    this.rootView = rootView;
    this.tvCopyrightTip = tvCopyrightTip;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static BannerTvItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerTvItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent afterward only when asked. parent
    // must not be null if attachToParent is true.
    View root = inflater.inflate(R.layout.banner_tv_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerTvItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so the throw below can name whichever child came back null.
    missingId: {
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

      FrameLayout rootView_ = (FrameLayout) rootView;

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

      // rootView fills both the getRoot slot and the public rootView field.
      return new BannerTvItemViewBinding((FrameLayout) rootView, copyrightTip, ivCopyrightTip,
          rootView_, tvCopyrightTip, videoView);
    }
    // Reached only by a break, with id holding the missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

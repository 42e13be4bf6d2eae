package com.drabetro.client.ui.news.item.tvbroadcast;

import android.content.Intent;
import android.graphics.Outline;
import android.graphics.Rect;
import android.icu.text.SimpleDateFormat;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.R;
import com.drabetro.client.data.MainRequest;
import com.drabetro.client.data.TVBroadcastRequest;
import com.drabetro.client.data.model.NewsDetailEntity;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.PayLoad;
import com.drabetro.client.data.model.ProgramListEntity;
import com.drabetro.client.data.model.TVChannelEntity;
import com.drabetro.client.data.model.TVChannelProgramEntity;
import com.drabetro.client.databinding.BannerTvHorizontalItemViewBinding;
import com.drabetro.client.event.TvItemEvent;
import com.drabetro.client.player.CompleteView;
import com.drabetro.client.player.ErrorView;
import com.drabetro.client.player.GestureView;
import com.drabetro.client.player.StandardVideoController;
import com.drabetro.client.player.TVChannelPrepareView;
import com.drabetro.client.player.TVChannelVodControlView;
import com.drabetro.client.player.TitleView;
import com.drabetro.client.ui.card.floatvideo.FloatingWindowService;
import com.drabetro.client.ui.main.MainActivity;
import com.drabetro.client.ui.news.NewsItemStyle;
import com.drabetro.client.utils.ClassCastUtils;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.TypefaceUtils;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.RoundImageView;
import com.drabetro.common.DeviceUtils;
import com.drabetro.common.NetworkUtil;
import com.drabetro.common.SharedPreferencesHelper;
import com.drabetro.common.StringUtils;
import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.transformers.Transformer;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * Keeps the state of one bound banner per provider instance: each convert call replaces the arrays
 * and current references, so only the most recently bound item is driven by the play, pause and
 * polling methods.
 */
public class BannerTVItemProvider extends BaseItemProvider<NewsItemEntity> {
    private XBanner xBannerView;
    private LinearLayout channelListView;
    private HorizontalScrollView channelHorizontalScrollView;
    private TVChannelPrepareView mCurrentTVChannelPrepareView;
    private TVChannelVodControlView mCurrentTVChannelVodControlView;
    private List<TVChannelEntity> channels;
    private VideoView mCurrentVideoView;
    /**
     * Position-indexed arrays sized to the channel list in convert; an entry stays null until the
     * banner builds that page, which changeItem relies on to skip switching.
     */
    private TVChannelPrepareView[] tvChannelPrepareViews;
    private TVChannelVodControlView[] tvChannelVodControlViews;
    private VideoView[] mVideoViews;
    /**
     * Decides whether the seek bar and time are shown: a URL ending in .m3u8 hides them. It is
     * written when a page is built and when the program dialog picks a URL.
     */
    private String currentPlayUrl = "";
    private RelativeLayout mCopyRightTip;
    private TextView mTvCopyrightTip;
    private RoundImageView mIvCopyrightTip;
    private RelativeLayout[] mCopyRightTipViews;
    private RoundImageView[] mIvCopyrightTipViews;
    private TextView[] mTvCopyrightTipViews;
    private String copyrightTipStr;
    /**
     * Index into channels of the selected page; convert resets it to 0 and onPageSelected and
     * changeItem update it.
     */
    private int currentIndex = 0;
    private TVChannelEntity mCurrentChannelEntity;
    /**
     * Program chosen in the program dialog, or null for the channel's live stream; it is handed
     * back to the next dialog that opens.
     */
    private TVChannelProgramEntity mCurrentProgramEntity;
    /**
     * At most one timer exists, because startCopyrightPolling cancels the previous one before
     * creating another.
     */
    private Timer mCopyrightTimer;
    /**
     * Replaced as a whole on each successful poll, and read only by
     * checkAndHandleCopyrightRestriction.
     */
    private List<TVChannelProgramEntity> mCopyrightTimes = new ArrayList<>(); //版权时间段

    //开始版权信息轮询
    public void startCopyrightPolling() {
        // Cancelling first keeps repeated starts from convert, changeItem and the program dialog
        // from stacking several timers on the same channel.
        stopCopyrightPolling();
        mCopyrightTimer = new Timer();
        mCopyrightTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                pollCopyrightInfo();
            }
        }, 0, 10 * 1000);
    }

    //停止版权信息轮询、
    public void stopCopyrightPolling() {
        // The null check lets this run any number of times; a cancelled Timer cannot be
        // rescheduled, so it is dropped and a new one is made on the next start.
        if (mCopyrightTimer != null) {
            mCopyrightTimer.cancel();
            mCopyrightTimer = null;
        }
    }

    @Override
    public int getItemViewType() {
        // Identifies this provider to the adapter; items whose view type is 37 are bound here.
        return 37;
    }

    @Override
    public int getLayoutId() {
        return R.layout.banner_tv_view;
    }

    @Override
    public void convert(BaseViewHolder holder, NewsItemEntity item) {
        // A null item or a missing or empty channel list hides the whole card and stops polling
        // instead of building pages.
        if (item != null && item.channels != null && item.channels.size() != 0) {
            if (mCurrentVideoView != null) {
                // The old player is released before the arrays are replaced, because after that it
                // is only reachable through mCurrentVideoView.
                mCurrentVideoView.release();
            }
            holder.getView(R.id.llTVContent).setVisibility(View.VISIBLE);
            ViewUtils.setNewsItemCardStyleBackground(getContext(), holder.getView(R.id.llTVContent));
            channels = item.channels;
            mVideoViews = new VideoView[channels.size()];
            tvChannelPrepareViews = new TVChannelPrepareView[channels.size()];
            tvChannelVodControlViews = new TVChannelVodControlView[channels.size()];
            mCopyRightTipViews = new RelativeLayout[channels.size()];
            mIvCopyrightTipViews = new RoundImageView[channels.size()];
            mTvCopyrightTipViews = new TextView[channels.size()];
            xBannerView = holder.getView(R.id.xBannerView);
            // The banner fills the screen width minus a qb_px_20 margin on each side, at 16:9. For
            // example, with a 1080 px screen and a 20 px margin, the width is 1040 and the height
            // is 1040 * 9 / 16 = 585, using integer division.
            int bannerWidth = DeviceUtils.getScreenWidth(getContext()) - getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_20) * 2;
            int bannerHeight = bannerWidth * 9 / 16;
            ViewGroup.LayoutParams layoutParams = xBannerView.getLayoutParams();
            layoutParams.height = bannerHeight;
            xBannerView.setLayoutParams(layoutParams);
            xBannerView.setPageTransformer(Transformer.Default);
            // One banner page is created per channel, and the page layout comes from
            // banner_tv_item_view.
            xBannerView.setBannerData(R.layout.banner_tv_item_view, channels);
            xBannerView.getViewPager().setNestedScrollingEnabled(false);
            // This runs once per page the banner creates, also after the selected channel is set,
            // so it binds the page's own channel and leaves mCurrentChannelEntity alone.
            xBannerView.loadImage((banner, model, view, position) -> {
                TVChannelEntity channelEntity = channels.get(position);
                VideoView videoView = view.findViewById(R.id.videoView);
                RelativeLayout copyRightTip = view.findViewById(R.id.copyright_tip);
                RoundImageView ivCopyrightTip = view.findViewById(R.id.iv_copyright_tip);
                TextView tvCopyrightTip = view.findViewById(R.id.tv_copyright_tip);
                // Each page gets its own controller and control components, so per-page state such
                // as the thumbnail and title stays separate.
                StandardVideoController controller = new StandardVideoController(getContext());
                controller.setEnableOrientation(false);
                TVChannelPrepareView prepareView = new TVChannelPrepareView(getContext());
                prepareView.setClickStart();
                controller.addControlComponent(prepareView);
                prepareView.setThumb(channelEntity.cover);
                TVChannelVodControlView tvChannelVodControlView = new TVChannelVodControlView(getContext());
                // The floating-window button reads mCurrentChannelEntity when tapped, not this
                // page's channelEntity, so it opens whatever channel is current at that moment.
                tvChannelVodControlView.setOutWindowClickListener(view1 -> {
                    outWindowPlay(mCurrentChannelEntity);
                });
                controller.addControlComponent(tvChannelVodControlView);
                TitleView titleView = new TitleView(getContext());
                titleView.setTitle(channelEntity.name);
                controller.addControlComponent(titleView);
                CompleteView completeView = new CompleteView(getContext());
                controller.addControlComponent(completeView);
                ErrorView errorView = new ErrorView(getContext());
                controller.addControlComponent(errorView);
                GestureView gestureView = new GestureView(getContext());
                controller.addControlComponent(gestureView);
                controller.setCanChangePosition(true);
                videoView.setVideoController(controller);
                videoView.setUrl(channelEntity.playUrl);
                currentPlayUrl = channelEntity.playUrl;
                videoView.setScreenScaleType(3);
                videoView.setClipToOutline(true);//需要设置videoView的 setClipToOutline为true
                videoView.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        // The outline is computed from the view's size each time it is requested,
                        // so the rounded corners of radius qb_px_10 follow resizes.
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_10));
                    }
                });
                // HLS playlists ending in .m3u8 get no seek bar or time display; all other URLs
                // show them.
                if (currentPlayUrl.endsWith(".m3u8")) {
                    tvChannelVodControlView.hideSeekbarAndTime();
                }else {
                    tvChannelVodControlView.showSeekbarAndTime();
                }
                // The player is registered with the library's shared manager under the tag LIST.
                VideoViewManager.instance().add(videoView, "LIST");
                // A page built again later replaces the stored references of its position.
                mVideoViews[position] = videoView;
                tvChannelPrepareViews[position] = prepareView;
                tvChannelVodControlViews[position] = tvChannelVodControlView;
                mCopyRightTipViews[position] = copyRightTip;
                mIvCopyrightTipViews[position] = ivCopyrightTip;
                mTvCopyrightTipViews[position] = tvCopyrightTip;
                if (position == currentIndex) {
                    mCurrentVideoView = videoView;
                    mCurrentTVChannelPrepareView = prepareView;
                    mCurrentTVChannelVodControlView = tvChannelVodControlView;
                    mCopyRightTip = copyRightTip;
                    mIvCopyrightTip = ivCopyrightTip;
                    mTvCopyrightTip = tvCopyrightTip;
                }
            });
            // Every binding starts at the first channel, whatever index the one before had reached.
            mCurrentChannelEntity = channels.get(0);
            // The label starts with the first channel's name and is rewritten by onPageSelected.
            TextView channelNameView = holder.getView(R.id.channelNameView);
            channelNameView.setTypeface(TypefaceUtils.getMediumTypeface(getContext()));
            channelNameView.setText(mCurrentChannelEntity.name);
            xBannerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    currentIndex = position;
                    mCurrentChannelEntity = channels.get(position);
                    channelNameView.setText(mCurrentChannelEntity.name);
                    // changeItem swaps the player and restarts polling for the new channel, then
                    // the avatar row is rebuilt so the highlight moves to this position.
                    changeItem(position);
                    buildHorizontalScrollView();
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            TextView programViewTv = holder.getView(R.id.programViewTv);
            programViewTv.setTypeface(TypefaceUtils.getMediumTypeface(getContext()));
            holder.getView(R.id.programView).setOnClickListener(view -> {
                // The channel is refreshed from currentIndex before the dialog opens, so the
                // dialog and its callback use the selected channel.
                mCurrentChannelEntity = item.channels.get(currentIndex);
                showProgramDialog ();
            });
            channelHorizontalScrollView = holder.getView(R.id.channelHorizontalScrollView);
            channelListView = holder.getView(R.id.channelListView);
            // The index is reset before changeItem. With fresh arrays, mVideoViews[0] is null
            // unless that page has already been built, so changeItem returns after releasing any
            // old player, and returns even earlier on a first bind where mCurrentVideoView is
            // null.
            currentIndex = 0;
            changeItem(currentIndex);
            buildHorizontalScrollView();
            NewsItemStyle.setNewsItemCardBlackTheme(getContext(), holder.getView(R.id.llTVContent), item);
            mCurrentChannelEntity = item.channels.get(0);
            // The first request, sent at once, uses the first channel's id and rid, since that is
            // the channel now current.
            startCopyrightPolling();
        } else {
            holder.getView(R.id.llTVContent).setVisibility(View.GONE);
            stopCopyrightPolling();
        }
    }

    public void startPlay() {
        // Without a current player or banner there is nothing to start, and no event is posted.
        if (mCurrentVideoView == null || xBannerView == null) return;
        //播放器所在区域可见时，才允许自动播放
        Rect rect = new Rect();
        xBannerView.getGlobalVisibleRect(rect);
        //可见触发
        if (xBannerView.getLocalVisibleRect(rect)) {
            // The autoplay preference picks the case: WIFI_AND_NET always starts, ONLY_WIFI starts
            // only on Wi-Fi, and any other value, including the empty default, never starts
            // playback but still updates the prepare view and seek bar.
            String kind = SharedPreferencesHelper.getInstance(getContext()).getKeyStringValue("detail_autoplay_setting", "");
            if ("WIFI_AND_NET".equals(kind)) {
                currentVideoViewStartAndListener();
            } else if ("ONLY_WIFI".equals(kind)) {
                if (NetworkUtil.isWifi(getContext())) {
                    currentVideoViewStartAndListener();
                }
            }
            if (mCurrentTVChannelPrepareView != null) {
                mCurrentTVChannelPrepareView.showNetView();
            }
            if (mCurrentTVChannelVodControlView != null) {
                if (currentPlayUrl.endsWith(".m3u8")) {
                    mCurrentTVChannelVodControlView.hideSeekbarAndTime();
                }else {
                    mCurrentTVChannelVodControlView.showSeekbarAndTime();
                }
            }
        }
        // The event is posted on every call that gets past the null check, whether or not playback
        // started.
        EventBus.getDefault().post(new TvItemEvent(1));
    }
    public void currentVideoViewStartAndListener() {
        // Reached only through startPlay, whose check guarantees mCurrentVideoView is not null; a
        // player that is already playing is left untouched and keeps its listener.
        if (!mCurrentVideoView.isPlaying()) {
            mCurrentVideoView.start();
            mCurrentVideoView.setOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
                @Override
                public void onPlayerStateChanged(int playerState) {

                }

                @Override
                public void onPlayStateChanged(int playState) {
                    // Playing and paused change the label in the avatar row, so the row is
                    // rebuilt; buffering states only post the event.
                    if (playState == VideoView.STATE_PLAYING || playState == VideoView.STATE_PAUSED) {
                        buildHorizontalScrollView();
                        EventBus.getDefault().post(new TvItemEvent(1));
                    } else if (playState == VideoView.STATE_BUFFERING || playState == VideoView.STATE_BUFFERED) {
                        EventBus.getDefault().post(new TvItemEvent(1));
                    }
                }
            });
        }
    }
    public void exitBannerTVFullScreen() {
        if(mCurrentVideoView == null) return ;
        // Full screen is left through the control view's toggle, which assumes the control view
        // was set together with the player.
        if (mCurrentVideoView.isFullScreen()) {
            mCurrentTVChannelVodControlView.toggleFullScreen();
        }

    }
    public void pausePlay() {
        if (mCurrentVideoView == null) return ;
        mCurrentVideoView.pause();
        // The row is rebuilt so the selected avatar's label changes to paused.
        buildHorizontalScrollView();
    }

    public void onDestroy() {
        // Releases the current player and stops the timer; the host must call this, because the
        // timer thread otherwise keeps polling.
        if (mCurrentVideoView != null) {
            mCurrentVideoView.release();
        }
        stopCopyrightPolling();
    }
    //悬浮窗
    void outWindowPlay(TVChannelEntity entity) {
        // Playback is paused in every case, even when the call returns early for a missing
        // permission or an empty URL.
        pausePlay();
        if (!Settings.canDrawOverlays(getContext())) {
            CustomToastUtils.show(getContext(), getContext().getString(R.string.currently_not_authorized_please_authorize));
            // Without overlay permission, a toast is shown and the host is asked to check, if it
            // is a MainActivity; nothing is started.
            if (getContext() instanceof MainActivity) {
                ((MainActivity) getContext()).check();
            }
        } else {
            if (StringUtils.isEmpty(entity.playUrl)) return;
            Intent intent = new Intent(getContext(), FloatingWindowService.class);
            intent.putExtra("url", entity.playUrl);
            NewsDetailEntity detailEntity = new NewsDetailEntity();
            PayLoad payLoad = new PayLoad();
            payLoad.url = entity.playUrl;
            detailEntity.payload = payLoad;
            // The URL is passed twice: as a plain extra, and inside a detail entity's payload
            // converted to a list item entity.
            intent.putExtra("entity", ClassCastUtils.newsDetailEntity2newsItemEntity(detailEntity));
            getContext().startService(intent);
        }
    }

    private void buildHorizontalScrollView() {
        // Every call removes and inflates all avatars again, so the cost grows with the channel
        // count on each state change.
        if (channelListView == null || channels == null || channels.isEmpty()) return;
        channelListView.removeAllViews();
        for (int i = 0; i < channels.size(); i++) {
            final int index = i;
            TVChannelEntity entity = channels.get(i);
            BannerTvHorizontalItemViewBinding binding = BannerTvHorizontalItemViewBinding.inflate(LayoutInflater.from(getContext()));
            if (currentIndex == i) {
                binding.bigView.setVisibility(View.VISIBLE);
                binding.avatarView.setVisibility(View.GONE);
                if (mCurrentVideoView != null) {
                    // Paused and idle show the paused label with a play icon; every other state,
                    // including buffering, shows playing with a pause icon.
                    if (mCurrentVideoView.getCurrentPlayState() == VideoView.STATE_PAUSED || mCurrentVideoView.getCurrentPlayState() == VideoView.STATE_IDLE) {
                        binding.playText.setText(R.string.paused);
                        binding.playIcon.setImageResource(R.mipmap.dkplayer_ic_action_play_arrow);
                    } else {
                        binding.playText.setText(R.string.playing);
                        binding.playIcon.setImageResource(R.mipmap.dkplayer_ic_action_pause);
                    }
                }
                if (binding.avatarBigView != null) {
                    Glide.with(getContext()).load(entity.avatar)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .placeholder(R.mipmap.icon_default_1_1)
                            .error(R.mipmap.icon_default_not_found_1_1).into(binding.avatarBigView);
                }
            } else {
                binding.avatarView.setVisibility(View.VISIBLE);
                binding.bigView.setVisibility(View.GONE);
                Glide.with(getContext()).load(entity.avatar)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.mipmap.icon_default_1_1)
                        .error(R.mipmap.icon_default_not_found_1_1).into(binding.avatarView);
            }
            binding.getRoot().setOnClickListener(view -> {
                // Tapping the selected channel does nothing. Otherwise, moving the banner fires
                // onPageSelected, which sets currentIndex once the page is made and switches the
                // player.
                if (currentIndex == index) return;
                // The banner moves with animation, so the player switch happens in onPageSelected
                // rather than here.
                xBannerView.setBannerCurrentItem(index, true);
            });
            channelListView.addView(binding.getRoot());
        }
        View childAt = channelListView.getChildAt(currentIndex);
        // Posting waits for layout so the widths are measured, then centers the selected avatar.
        // For example, with a view 1000 wide, a child left at 1200 and a child width of 200, the
        // scroll target is 1200 + 100 - 500 = 800; a negative target near the start is clamped to
        // 0.
        channelHorizontalScrollView.post(() -> {
            int width = channelHorizontalScrollView.getWidth();
            int childWidth = childAt.getWidth();
            int half = width / 2;
            int moveDistance = childAt.getLeft() + childWidth / 2 - half;
            channelHorizontalScrollView.smoothScrollTo(moveDistance, 0);
        });
    }

    void changeItem(int index) {
        currentIndex = index;
        // The index is stored even when no player exists yet, so a page built later with this
        // position becomes current.
        if (mCurrentVideoView == null) return;
        mCurrentVideoView.pause();
        // The old player is released before the switch; if the target page is not built yet, the
        // method returns with the old player released and all references unchanged.
        mCurrentVideoView.release();
        VideoView videoView = mVideoViews[currentIndex];
        if (videoView == null) return;
        mCurrentVideoView = videoView;
        mCurrentTVChannelPrepareView = tvChannelPrepareViews[currentIndex];
        mCurrentTVChannelVodControlView = tvChannelVodControlViews[currentIndex];
        mCopyRightTip = mCopyRightTipViews[currentIndex];
        mIvCopyrightTip = mIvCopyrightTipViews[currentIndex];
        mTvCopyrightTip = mTvCopyrightTipViews[currentIndex];
        startPlay();
        pollCopyrightInfo(); //轮询版权时间接口，比较版权时间并提示
        startCopyrightPolling();
    }

    void showProgramDialog () {
        // The callback releases the current player and points it at the chosen program's media
        // URL, or back at the live stream when the program is null.
        new ProgramDialog(getContext(), mCurrentChannelEntity, mCurrentProgramEntity, (view, programEntity) -> {
            mCurrentVideoView.release();
            mCurrentProgramEntity = programEntity;
            if (programEntity == null) {
                mCurrentVideoView.setUrl(mCurrentChannelEntity.playUrl);
                currentPlayUrl = mCurrentChannelEntity.playUrl;
            }else {
                mCurrentVideoView.setUrl(programEntity.mediaUrl);
                currentPlayUrl = programEntity.mediaUrl;
            }
            if (mCurrentProgramEntity != null && mCurrentProgramEntity.copyright) {
                pausePlay();
                showCopyRightTip();
                startCopyrightPolling();
            }else {
                startPlay();
                hideCopyRightTip();
                if (mCurrentProgramEntity != null && mCurrentProgramEntity.recordOpen && !TextUtils.isEmpty(mCurrentProgramEntity.mediaUrl) ) {
                    stopCopyrightPolling();
                }else {
                    startCopyrightPolling();
                }
            }
            // Rebuilt so the avatar row shows the new play state.
            buildHorizontalScrollView();
        }).show();
    }

    // 查询当前频道当天的版权时间段
    private void pollCopyrightInfo() {
        TVBroadcastRequest.getInstance(getContext()).getCopyrightProgramList(mCurrentChannelEntity.id, new  SimpleDateFormat("yyyyMMdd").format(new Date()), mCurrentChannelEntity.rid, new MainRequest.MainCallback() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject json = JSON.parseObject(result);
                    // Only code 0 replaces the stored periods; a null data list keeps the previous
                    // periods, and any exception, including an unparsable or null result, is
                    // printed and ignored.
                    if (json.getIntValue("code") == 0) {
                        ProgramListEntity data = ProgramListEntity.createProgramListEntityFromJson(json);
                        if (data.data != null) {
                            mCopyrightTimes.clear();
                            mCopyrightTimes.addAll(data.data);
                            checkAndHandleCopyrightRestriction();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 检查并处理版权限制
    private void checkAndHandleCopyrightRestriction() {
        // The current time in the Asia/Shanghai zone is compared against each period, so the
        // result does not depend on the device's time zone.
        LocalDateTime now = LocalDateTime.now(ZoneId.of("Asia/Shanghai"));
        boolean inCopyrightPeriod = false;

        // 检查当前时间是否在版权限制时间段内
        for (TVChannelProgramEntity program : mCopyrightTimes) {
            if (program.isTimeInCopyrightPeriod(now)) {
                inCopyrightPeriod = true;
                break;
            }
        }
        Log.d("xjss", "checkAndHandleCopyrightRestriction:inCopyrightPeriod--> "+inCopyrightPeriod);
        if (inCopyrightPeriod) {
            // The tip text comes from the first period containing now, the same one the loop above
            // found.
            for (TVChannelProgramEntity program : mCopyrightTimes) {
                if (program.isTimeInCopyrightPeriod(now)) {
                    copyrightTipStr = program.tips;
                    break;
                }
            }
            // Pausing before showing the tip keeps the video from playing under it, and pausePlay
            // also updates the avatar label.
            pausePlay();
            showCopyRightTip();
        } else {
            // Resume playback if paused for copyright, or start it if not started; a pause of the
            // user's or for the floating window stays
            if (mCurrentVideoView != null && !mCurrentVideoView.isPlaying()
                    && (mCurrentVideoView.getCurrentPlayState() != VideoView.STATE_PAUSED || mCopyRightTip != null && mCopyRightTip.getVisibility() == View.VISIBLE)) {
                hideCopyRightTip();
                startPlay();
            }
        }
    }

    //显示版权提示
    public void showCopyRightTip() {
        if (mCopyRightTip != null && mIvCopyrightTip != null) {
            mCopyRightTip.setVisibility(View.VISIBLE);
            // The channel is refreshed from currentIndex so the tip shows the selected channel's
            // cover image.
            mCurrentChannelEntity = channels.get(currentIndex);
            Glide.with(getContext()).load(mCurrentChannelEntity.cover).into(mIvCopyrightTip);
            ViewUtils.setBackground(getContext(), mTvCopyrightTip, 0, R.color.black_40, R.color.black_40, 10);
            // An empty tip string leaves whatever text the tip view already had.
            if (!StringUtils.isEmpty(copyrightTipStr)) {
                mTvCopyrightTip.setText(copyrightTipStr);
            }
        }
    }

    // 隐藏版权提示
    public void hideCopyRightTip() {
        // Only the container is hidden; the image and text remain for the next time the tip is
        // shown.
        if (mCopyRightTip != null && mIvCopyrightTip != null) {
            mCopyRightTip.setVisibility(View.GONE);
        }
    }
}

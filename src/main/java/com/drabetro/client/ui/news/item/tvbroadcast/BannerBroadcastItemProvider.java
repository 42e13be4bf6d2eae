package com.drabetro.client.ui.news.item.tvbroadcast;

import android.graphics.Outline;
import android.graphics.Rect;
import android.icu.text.SimpleDateFormat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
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
import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.R;
import com.drabetro.client.data.MainRequest;
import com.drabetro.client.data.TVBroadcastRequest;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.ProgramListEntity;
import com.drabetro.client.data.model.TVChannelEntity;
import com.drabetro.client.data.model.TVChannelProgramEntity;
import com.drabetro.client.databinding.BannerBroadcastHorizontalItemViewBinding;
import com.drabetro.client.event.AudioItemEvent;
import com.drabetro.client.player.BroadcastChannelVodControlView;
import com.drabetro.client.player.CompleteView;
import com.drabetro.client.player.ErrorView;
import com.drabetro.client.player.StandardVideoController;
import com.drabetro.client.ui.news.NewsItemStyle;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.DeviceUtils;
import com.drabetro.common.StringUtils;
import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.transformers.Transformer;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifImageView;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class BannerBroadcastItemProvider extends BaseItemProvider<NewsItemEntity> {

    /**
     * The avatar strip under the banner; channelListView is emptied and refilled on every
     * buildHorizontalScrollView call.
     */
    private HorizontalScrollView channelHorizontalScrollView;
    private LinearLayout channelListView;

    /**
     * Channel whose id and rid pollCopyrightInfo sends, so it must be set before polling starts.
     */
    private TVChannelEntity mCurrentChannelEntity;
    private TVChannelProgramEntity mCurrentProgramEntity;
    private VideoView mCurrentVideoView;
    /**
     * Banner position of the selected channel; it indexes all the per-position arrays below.
     */
    private int currentIndex = 0;

    private XBanner xBannerView;
    private List<TVChannelEntity> channels;
    /**
     * These arrays are indexed by banner position, sized to the channel count and reallocated on
     * each convert; entries stay null until the banner makes that page.
     */
    private VideoView[] mVideoViews;
    private View[] mXBannerViews;
    private BroadcastChannelVodControlView[] vodControlViews;
    /**
     * Control view paired with mCurrentVideoView; startPlay brings it to the front.
     */
    private BroadcastChannelVodControlView vodControlView;

    // 版权信息定时查询相关
    private Timer mCopyrightTimer;
    // 版权信息
    private List<TVChannelProgramEntity> mCopyrightTimes = new ArrayList<>();
    //播放静态图
    private ImageView stillImageView;
    /**
     * Point at whichever banner page loadImage handled last, and are only checked for null before
     * the icon state is drawn.
     */
    private GifImageView gifImageView;
    /**
     * Still and animated indicator views per page; buildHorizontalScrollView shows one and hides
     * the other on the current page.
     */
    private View[] stillImageViews;
    private View[] gifImageViews;
    private String copyrightTipStr;
    //判断当前是不是手动点击了播放按钮
    boolean isPlayIconClick = false;

    /**
     * Restarts polling from scratch, so repeated calls leave a single timer running.
     */
    public void startCopyrightPolling() {
        // 先取消之前的定时器
        stopCopyrightPolling();
        // 创建新的定时器
        mCopyrightTimer = new Timer();
        // The task runs on the Timer's own background thread, not the UI thread, first with no
        // delay and then every 10000 ms at a fixed rate.
        mCopyrightTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                pollCopyrightInfo();
            }
        }, 0, 10000); // 立即执行，然后每10秒执行一次
    }

    /**
     * 停止版权信息查询
     */
    public void stopCopyrightPolling() {
        // Does nothing when no timer is running; a cancelled Timer cannot be reused, which is why
        // the field is cleared.
        if (mCopyrightTimer != null) {
            mCopyrightTimer.cancel();
            mCopyrightTimer = null;
        }
    }

    /**
     * Shared by every page's VideoView, and attached again in changeItem to the view that becomes
     * current.
     */
    private final BaseVideoView.OnStateChangeListener onStateChangeListener = new BaseVideoView.OnStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {

        }

        @Override
        public void onPlayStateChanged(int playState) {
            switch (playState) {
                case VideoView.STATE_PREPARING:
                    break;
                case VideoView.STATE_PLAYING:
                case VideoView.STATE_PAUSED:
                    // Playing and paused redraw the strip so the play icon matches the new state,
                    // then fall through without a break into the buffering cases so all four post
                    // the event.
                    buildHorizontalScrollView();
                case VideoView.STATE_BUFFERING:
                case VideoView.STATE_BUFFERED:
                    //保证音频列表同时只有一个音频播放
                    EventBus.getDefault().post(new AudioItemEvent(1));
                    break;
            }
        }
    };

    @Override
    public int getItemViewType() {
        // Identifies this provider's rows to the multi-type adapter.
        return 36;
    }

    @Override
    public int getLayoutId() {
        return R.layout.banner_broadcast_view;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsItemEntity item) {
        // With no channels the whole card is hidden and polling stops, so a recycled row leaves no
        // timer running.
        if (item == null || item.channels == null || item.channels.size() == 0) {
            helper.setGone(R.id.llBroadcastContent, true);
            stopCopyrightPolling();
            return;
        }
        //每次渲染前停止播放
        if (this.mCurrentVideoView != null) {
            // Releases the player a recycled row left running before the arrays are rebuilt for
            // the new item.
            this.mCurrentVideoView.release();
            isPlayIconClick = false;
        }
        View contentView = helper.getView(R.id.llBroadcastContent);
        ViewUtils.setNewsItemCardStyleBackground(getContext(), contentView);

        channels = item.channels;
        mVideoViews = new VideoView[channels.size()];
        vodControlViews = new BroadcastChannelVodControlView[channels.size()];

        mXBannerViews = new View[channels.size()];
        stillImageViews = new View[channels.size()];
        gifImageViews = new View[channels.size()];

        xBannerView = helper.getView(R.id.xBannerView);

        int contentWidth = DeviceUtils.getScreenWidth(getContext()) - getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_20);
        // Keeps a 335:130 aspect ratio with integer division, e.g. contentWidth 1040 gives 1040 *
        // 130 / 335 = 403.
        int contentHeight = contentWidth * 130 / 335;

        ViewGroup.LayoutParams layoutParams = xBannerView.getLayoutParams();
        layoutParams.width = contentWidth;
        layoutParams.height = contentHeight;
        xBannerView.setLayoutParams(layoutParams);
        xBannerView.setPageTransformer(Transformer.Default);
        // Each channel becomes one page inflated from banner_broadcast_item_view; the loadImage
        // callback below fills it.
        xBannerView.setBannerData(R.layout.banner_broadcast_item_view, channels);
        xBannerView.getViewPager().setNestedScrollingEnabled(false);

        // Called for each page the banner makes, also after the selected channel is set.
        // stillImageView and gifImageView end up holding the last page loaded, while
        // stillImageViews and gifImageViews keep one entry per position.
        xBannerView.loadImage((xbanner, model, view, position) -> {


            // position is the banner page index, so it lines up with channels and with every
            // per-position array.
            TVChannelEntity channelEntity = channels.get(position);

            mXBannerViews[position] = view;

            // 在布局层次结构中找到第一个满足id的视图
            gifImageView = view.findViewById(R.id.iv_gif);
            stillImageView = view.findViewById(R.id.iv_image);

            stillImageViews[position] = stillImageView;
            gifImageViews[position] = gifImageView;

            ImageView avatarView = view.findViewById(R.id.avatarView);
            Glide.with(getContext()).load(channelEntity.avatar)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.mipmap.icon_default_1_1)
                    .error(R.mipmap.icon_default_not_found_1_1).into(avatarView);
            TextView nameView = view.findViewById(R.id.nameView);
            nameView.setText(channelEntity.name);
            ImageView bgView = view.findViewById(R.id.bgView);
            Glide.with(getContext()).load(channelEntity.cover)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.mipmap.icon_default_16_9)
                    .error(R.mipmap.icon_default_not_found_16_9).into(bgView);

            View programView = view.findViewById(R.id.programView);
            // Opens the dialog for the selected channel (currentIndex), not necessarily the
            // channel of this page.
            programView.setOnClickListener(v -> {
                mCurrentChannelEntity = item.channels.get(currentIndex);
                showProgramDialog(mCurrentChannelEntity);
            });

            VideoView videoView = view.findViewById(R.id.videoView);
            // Each page gets its own controller and control view, so switching pages does not have
            // to rebuild the player UI.
            StandardVideoController controller = new StandardVideoController(context);
            controller.setEnableOrientation(false);
            BroadcastChannelVodControlView vodControlView = new BroadcastChannelVodControlView(context);
            vodControlView.setProgramClickListener(v -> {
                mCurrentChannelEntity = item.channels.get(currentIndex);
                showProgramDialog(mCurrentChannelEntity);
            });
            vodControlView.setCover(channelEntity.cover);
            controller.addControlComponent(vodControlView);
            controller.addControlComponent(new CompleteView(context));
            controller.addControlComponent(new ErrorView(context));

            controller.setCanChangePosition(false);
            // Pages start in live mode; showProgramDialog switches this when a replay program is
            // chosen.
            vodControlView.isLive(true);
            videoView.setVideoController(controller);

            // Only sets the source; playback begins later through startPlay.
            videoView.setUrl(channelEntity.playUrl);

            // 设置圆角
            videoView.setClipToOutline(true);
            videoView.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The radius is read on each outline request, and the rect follows the view's
                    // current size.
                    int cornerRadius = context.getResources().getDimensionPixelSize(R.dimen.qb_px_10);
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
                }
            });
            // Registers the view with the player library's shared manager under the "LIST" tag.
            VideoViewManager.instance().add(videoView, "LIST");
            videoView.setOnStateChangeListener(onStateChangeListener);

            // A page made anew replaces the views stored for its position.
            mVideoViews[position] = videoView;
            vodControlViews[position] = vodControlView;
            // Makes the current page's views the ones that later play, pause and release calls act
            // on.
            if (position == currentIndex) {
                mCurrentVideoView = videoView;
                this.vodControlView = vodControlView;
            }
        });


        xBannerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                mCurrentChannelEntity = channels.get(position);
                changeItem(position);
                buildHorizontalScrollView();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        channelHorizontalScrollView = helper.getView(R.id.channelHorizontalScrollView);
        channelListView = helper.getView(R.id.channelListView);

        // Resets the selection to the first channel each time the row is bound. changeItem(0)
        // returns early when no player exists yet or page 0 has not been made; the loadImage
        // callback then adopts page 0's player when it arrives.
        currentIndex = 0;
        mCurrentChannelEntity = item.channels.get(currentIndex);
        changeItem(0);
        buildHorizontalScrollView();
        NewsItemStyle.setNewsItemCardBlackTheme(getContext(), helper.getView(R.id.llBroadcastContent), item);
        // 启动版权信息定时查询
        startCopyrightPolling();
    }

    void buildHorizontalScrollView() {
        if (channelListView == null || channels == null || channels.isEmpty()) {
            return;
        }
        // The whole strip is rebuilt each call, so click handlers and icons always reflect the
        // current selection.
        channelListView.removeAllViews();
        for (int i = 0; i < channels.size(); i++) {
            TVChannelEntity channelEntity = channels.get(i);
            BannerBroadcastHorizontalItemViewBinding itemViewBinding = BannerBroadcastHorizontalItemViewBinding.inflate(LayoutInflater.from(context));
            if (currentIndex == i) {
                itemViewBinding.bigView.setVisibility(View.VISIBLE);
                itemViewBinding.avatarView.setVisibility(View.GONE);
                Glide.with(CloudBlobApplication.mContext).load(channelEntity.avatar)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.mipmap.icon_default_1_1)
                        .error(R.mipmap.icon_default_not_found_1_1).into(itemViewBinding.avatarBigView);
                // 根据当前播放状态设置播放按钮图标
                if (stillImageView != null && gifImageView != null) {
                    boolean shouldShowPauseIcon = true; // 默认显示暂停图标(播放状态)
                    if (mCurrentVideoView != null) {
                        // 如果视频已暂停，显示播放图标
                        if (mCurrentVideoView.getCurrentPlayState() == BaseVideoView.STATE_PAUSED) {
                            shouldShowPauseIcon = false;
                        }
                    }
                    if (mCurrentProgramEntity != null && mCurrentProgramEntity.copyright) {
                        shouldShowPauseIcon = false;
                    }
                    if (shouldShowPauseIcon) {
                        itemViewBinding.playIcon.setImageResource(R.mipmap.banner_broadcast_item_pause);
                        View stillView = stillImageViews[currentIndex];
                        View gifView = gifImageViews[currentIndex];
                        if (stillView != null) {
                            stillView.setVisibility(View.GONE);
                        }
                        if (gifView != null) {
                            gifView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        itemViewBinding.playIcon.setImageResource(R.mipmap.banner_broadcast_item_play);
                        View stillView = stillImageViews[currentIndex];
                        View gifView = gifImageViews[currentIndex];
                        if (stillView != null) {
                            stillView.setVisibility(View.VISIBLE);
                        }
                        if (gifView != null) {
                            gifView.setVisibility(View.GONE);
                        }
                    }
                }
                // 设置播放按钮点击事件
                itemViewBinding.playIcon.setOnClickListener(v -> {
                    if (mCurrentProgramEntity != null && mCurrentProgramEntity.copyright) {
                        return;
                    }
                    isPlayIconClick = true;
                    // Toggles between pause and resume on the current player.
                    if (mCurrentVideoView.isPlaying()) {
                        mCurrentVideoView.pause();
                    } else {
                        mCurrentVideoView.resume();
                    }
                });
                // 处理版权限制显示
                if (mXBannerViews != null && mXBannerViews[currentIndex] != null) {
                    // The overlay lives on the banner page, which may not be made yet, so a null
                    // entry skips it.
                    View xbannerItemView = mXBannerViews[currentIndex];
                    RelativeLayout copyrightTip = xbannerItemView.findViewById(R.id.copyright_tip);
                    ImageView ivCopyrightTip = xbannerItemView.findViewById(R.id.iv_copyright_tip);
                    TextView tvCopyrightTip = xbannerItemView.findViewById(R.id.tv_copyright_tip);
                    if (mCurrentProgramEntity != null && mCurrentProgramEntity.copyright) {
                        // 版权限制时显示提示
                        copyrightTip.setVisibility(View.VISIBLE);
                        Glide.with(getContext()).load(channelEntity.cover)
                                .into(ivCopyrightTip);

                        ViewUtils.setBackground(getContext(),
                                tvCopyrightTip,
                                0,
                                R.color.black_40,
                                R.color.black_40,
                                10);

                        // Keeps the previous text in the layout when no tip has been received.
                        if (!StringUtils.isEmpty(copyrightTipStr)) {
                            tvCopyrightTip.setText(copyrightTipStr);
                        }
                    } else {
                        copyrightTip.setVisibility(View.GONE);
                    }
                }
            } else {
                // 隐藏非当前item的版权放送提示
                if (mXBannerViews != null && mXBannerViews[i] != null) {
                    // Hides any overlay left on pages that are no longer selected.
                    View xbannerItemView = mXBannerViews[i];
                    RelativeLayout copyrightTip = xbannerItemView.findViewById(R.id.copyright_tip);
                    copyrightTip.setVisibility(View.GONE);
                }
                itemViewBinding.avatarView.setVisibility(View.VISIBLE);
                itemViewBinding.bigView.setVisibility(View.GONE);
                Glide.with(CloudBlobApplication.mContext).load(channelEntity.avatar)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.mipmap.icon_default_1_1)
                        .error(R.mipmap.icon_default_not_found_1_1).into(itemViewBinding.avatarView);
            }
            int index = i;
            // Tapping the selected channel does nothing; other taps only move the banner, and
            // onPageSelected does the switching.
            itemViewBinding.getRoot().setOnClickListener(v -> {
                if (currentIndex == index) {
                    return;
                }
                // onPageSelected sets currentIndex once the banner has made the page, so the page
                // does not take over the player that is still playing.
                xBannerView.setBannerCurrentItem(index);
            });
            channelListView.addView(itemViewBinding.getRoot());
        }

        // Centres the selected item in the strip once layout has run, since widths are zero before
        // that; e.g. left 600, item width 200, strip width 1000 gives 600 + 100 - 500 = 200.
        View childView = channelListView.getChildAt(currentIndex);
        channelHorizontalScrollView.post(() -> {
            int hsvWidth = channelHorizontalScrollView.getWidth();
            int childViewWidth = childView.getWidth();
            int scrollX = childView.getLeft() + (childViewWidth / 2) - (hsvWidth / 2);
            channelHorizontalScrollView.smoothScrollTo(scrollX, 0);
        });
    }

    public void startPlay() {
        // Does nothing until convert has bound a banner and a current player exists.
        if (mCurrentVideoView == null || xBannerView == null) {
            return;
        }
        // 检查版权限制
        if (mCurrentProgramEntity != null && mCurrentProgramEntity.copyright) {
            return;
        }
        // getLocalVisibleRect overwrites the rect, and only its return value decides whether the
        // banner is on screen; off-screen banners do not start.
        Rect rect = new Rect();
        xBannerView.getGlobalVisibleRect(rect);
        boolean visible = xBannerView.getLocalVisibleRect(rect);
        if (visible) {
            if (!mCurrentVideoView.isPlaying()) {
                mCurrentVideoView.start();
                vodControlView.bringToFront();
            }
        }
        //保证音频列表同时只有一个音频播放
        EventBus.getDefault().post(new AudioItemEvent(1));
    }

    public void pausePlay() {
        if (mCurrentVideoView == null) {
            return;
        }
        // The strip is redrawn afterwards so the icon switches to "play".
        mCurrentVideoView.pause();
        buildHorizontalScrollView();
    }

    public void onDestroy() {
        // Frees the current player and stops the timer; calls after this need a new convert.
        if (mCurrentVideoView != null) {
            mCurrentVideoView.release();
        }
        stopCopyrightPolling();
    }

    void changeItem(int position) {
        // Set first so currentIndex is already updated when the early return below is taken.
        currentIndex = position;
        if (mCurrentVideoView == null) {
            return;
        }
        // The old player is released, not only paused, so only one channel's stream stays open.
        mCurrentVideoView.pause();
        mCurrentVideoView.release();
        isPlayIconClick = false;

        // A page the banner has not made yet has no player; loadImage will adopt it when position
        // equals currentIndex.
        VideoView videoView = mVideoViews[currentIndex];
        if (videoView == null) {
            return;
        }
        videoView.setOnStateChangeListener(onStateChangeListener);
        mCurrentVideoView = videoView;
        vodControlView = vodControlViews[currentIndex];
        startPlay();
        // 立即查询当前频道的版权信息
        pollCopyrightInfo();
    }

    void showProgramDialog(TVChannelEntity channelEntity) {
        // The callback receives the chosen program, or null for the live stream, and reloads the
        // current player with the matching URL.
        ProgramDialog programDialog = new ProgramDialog(context, channelEntity, mCurrentProgramEntity, (view, model) -> {
            this.mCurrentProgramEntity = model;

            // Release before setUrl so the new source starts from a fresh player.
            this.mCurrentVideoView.release();
            isPlayIconClick = false;
            //直播
            if (this.mCurrentProgramEntity == null) {
                this.mCurrentVideoView.setUrl(channelEntity.playUrl);
            }
            //回看
            else {
                this.mCurrentVideoView.setUrl(model.mediaUrl);
            }
            // Live mode is on only when no program was chosen.
            vodControlView.isLive(model == null);
            TextView programNameView = mXBannerViews[currentIndex].findViewById(R.id.programNameView);
            TextView programTimeView = mXBannerViews[currentIndex].findViewById(R.id.programTimeView);
            // For live, the program labels are cleared and live play and polling start again.
            if (model == null) {
                programNameView.setText("");
                programTimeView.setText("");
                startPlay();
                startCopyrightPolling();
                return;
            }
            // Both times must be ISO offset date-times, or OffsetDateTime.parse throws.
            String startTime = getHourMinute(model.startAt);
            String endTime = getHourMinute(model.endAt);

            programNameView.setText(model.alias);
            programTimeView.setText(startTime + "-" + endTime);

            // 根据回看状态和媒体URL控制定时器：录播且有URL时停止定时器，直播时启动定时器
            if (this.mCurrentProgramEntity.copyright) {
                pausePlay();
                startCopyrightPolling();
            } else {
                startPlay();
                // A recorded replay with a media URL stops polling, so the schedule check cannot
                // pause it; otherwise polling runs.
                if (this.mCurrentProgramEntity != null && model.recordOpen && !TextUtils.isEmpty(model.mediaUrl)) {
                    // 录播且有URL时，停止定时器
                    stopCopyrightPolling();
                } else {
                    // 直播时，启动定时器
                    startCopyrightPolling();
                }
            }
            // Redraws the strip so the icon and overlay follow the new program.
            buildHorizontalScrollView();
        });
        programDialog.show();
    }

    private String getHourMinute(String isoString) {
        // Hour and minute are taken in the string's own offset, with no zone conversion.
        DateTimeFormatter formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
        OffsetDateTime offsetDateTime = OffsetDateTime.parse(isoString, formatter);
        int hour = offsetDateTime.getHour();
        int minute = offsetDateTime.getMinute();

        // Only minutes are padded: 9:05 gives "9:05", 14:30 gives "14:30".
        if (minute < 10) {
            return hour + ":0" + minute;
        } else {
            return hour + ":" + minute;
        }
    }

    /**
     * 查询版权信息
     */
    private void pollCopyrightInfo() {
        // The date is today's date in the device's default zone in yyyyMMdd form, sent with the
        // current channel's id and rid.
        TVBroadcastRequest.getInstance(getContext()).
                getCopyrightProgramList(
                        mCurrentChannelEntity.id,
                        new SimpleDateFormat("yyyyMMdd").format(new Date()),
                        mCurrentChannelEntity.rid,
                        new MainRequest.MainCallback() {
                            @Override
                            public void onResult(String result) {
                                try {
                                    JSONObject jsonObject = JSON.parseObject(result);
                                    int code = jsonObject.getIntValue("code");

                                    // Only a zero code with a non-null data list replaces the
                                    // stored periods; parse errors are printed and the previous
                                    // periods are kept.
                                    if (code == 0) {
                                        ProgramListEntity data = ProgramListEntity.createProgramListEntityFromJson(jsonObject);
                                        if (data.data != null) {
                                            // 更新版权信息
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

    private void checkAndHandleCopyrightRestriction() {
        // 获取当前时间
        LocalDateTime now = LocalDateTime.now(ZoneId.of("Asia/Shanghai"));
        
        // 格式化日期为yyyyMMdd
        DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("yyyyMMdd");
        // dateAt is built in the Asia/Shanghai zone, the same clock used for the period checks
        // below.
        String dateAt = now.format(dateFormatter);
        
        boolean isInCopyrightPeriod = false;

        // 检查当前时间是否在任何版权限制时间范围内
        for (TVChannelProgramEntity entity : mCopyrightTimes) {
            // The first loop only decides whether any period matches the current time.
            if (entity.isTimeInCopyrightPeriod(now)) {
                isInCopyrightPeriod = true;
                break;
            }
        }

        if (isInCopyrightPeriod) {
            // 找到对应的版权限制信息
            for (TVChannelProgramEntity entity : mCopyrightTimes) {
                // Takes the tip from the first matching period in list order.
                if (entity.isTimeInCopyrightPeriod(now)) {
                    copyrightTipStr = entity.tips;
                    break;
                }
            }
            // 处理版权限制
            if (mCurrentVideoView != null) {
                // 更新当前节目信息为版权限制状态
                mCurrentProgramEntity = new TVChannelProgramEntity();
                mCurrentProgramEntity.dateAt = dateAt;
                mCurrentProgramEntity.copyright = true;
                pausePlay();
                buildHorizontalScrollView();
            }
        } else {
            // 当前时间不在版权限制范围内，恢复播放
            if (mCurrentVideoView != null && !mCurrentVideoView.isPlaying()) {
                // 更新当前节目信息为非版权限制状态
                mCurrentProgramEntity = new TVChannelProgramEntity();
                mCurrentProgramEntity.dateAt = dateAt;
                mCurrentProgramEntity.copyright = false;
                // 只有在播放按钮没有被手动点击时才自动恢复播放
                if (!isPlayIconClick) {
                    startPlay();
                    // 刷新UI显示
                    buildHorizontalScrollView();
                }
            }
        }
    }
}

package com.drabetro.client.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.R;
import com.drabetro.client.config.APIConfig;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.ui.news.item.tvbroadcast.BannerBroadcastItemProvider;
import com.drabetro.client.ui.news.item.tvbroadcast.BannerTVItemProvider;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.CmsSubscriber;
import com.drabetro.ctmediacloud.base.Params;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The home screen: loads the content list and hosts the channel cards the way the news list's
 * adapter does, handing its own life on to them.
 */
public class MainActivity extends Activity {
    private final BannerTVItemProvider tvItemProvider = new BannerTVItemProvider();
    private final BannerBroadcastItemProvider broadcastItemProvider = new BannerBroadcastItemProvider();
    /**
     * The fixed order in which bindItem tries the providers for each item.
     */
    private final List<BaseItemProvider<NewsItemEntity>> providers = Arrays.asList(tvItemProvider, broadcastItemProvider);
    // Cards bound with channels, the ones whose copyright polling runs.
    private final List<BaseItemProvider<NewsItemEntity>> boundProviders = new ArrayList<>();
    private LinearLayout listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        listView = findViewById(R.id.listView);
        CloudBlobRequest.getInstance().getData(APIConfig.API_NEWS_LIST, new Params(), String.class, new CmsSubscriber<String>(this) {
            @Override
            public void onSuccess(String model) {
                // Items are bound in the order the answer lists them; a response without a data
                // array adds no card.
                JSONArray items = JSON.parseObject(model).getJSONArray("data");
                // The null check in the loop condition makes a missing array end the loop at once.
                for (int i = 0; items != null && i < items.size(); i++) {
                    bindItem(NewsItemEntity.createNewsItemEntityFromJson(items.getJSONObject(i)));
                }
                // The cards start playing only once they are laid out and visible.
                listView.post(() -> startPlay());
            }

            @Override
            public void onFailure(String error) {
                // The failure text is shown as a toast and no card is added.
                CustomToastUtils.show(MainActivity.this, error);
            }
        });
    }

    /**
     * Every provider whose type matches the item gets its own view, which is inflated against
     * listView, added, given this activity as context and then converted, as the adapter's holder
     * would be; an item whose type matches no provider is dropped.
     */
    private void bindItem(NewsItemEntity item) {
        for (BaseItemProvider<NewsItemEntity> provider : providers) {
            if (provider.getItemViewType() == item.type) {
                // Passing listView with attach false gives the view LinearLayout params from its
                // layout, and the addView on the next line adds it just once.
                View view = getLayoutInflater().inflate(provider.getLayoutId(), listView, false);
                listView.addView(view);
                provider.setContext(this);
                provider.convert(new BaseViewHolder(view), item);
                // Only items with at least one channel mark their provider for polling; an item
                // with a null or empty channel list is still shown.
                if (item.channels != null && !item.channels.isEmpty()) {
                    boundProviders.add(provider);
                }
            }
        }
    }

    private void startPlay() {
        tvItemProvider.startPlay();
        broadcastItemProvider.startPlay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startPlay();
        // Polling starts only for providers in boundProviders, so a card bound without channels
        // never polls.
        if (boundProviders.contains(tvItemProvider)) {
            tvItemProvider.startCopyrightPolling();
        }
        if (boundProviders.contains(broadcastItemProvider)) {
            broadcastItemProvider.startCopyrightPolling();
        }
    }

    @Override
    protected void onPause() {
        // A poll would start the paused players again.
        tvItemProvider.stopCopyrightPolling();
        // Polling is stopped before the players are paused, so no poll comes between the two.
        broadcastItemProvider.stopCopyrightPolling();
        tvItemProvider.pausePlay();
        broadcastItemProvider.pausePlay();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        tvItemProvider.onDestroy();
        broadcastItemProvider.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A full-screen player sits in the content view beside the list; leaving it is all that
        // back does then.
        ViewGroup content = findViewById(android.R.id.content);
        // The count taken before and after the call tells whether exitBannerTVFullScreen removed a
        // view; an unchanged count means nothing was in full screen, so back goes on as normal.
        int childCount = content.getChildCount();
        tvItemProvider.exitBannerTVFullScreen();
        if (content.getChildCount() == childCount) {
            super.onBackPressed();
        }
    }

    /**
     * Asks for the overlay permission that the floating player needs, when it is not granted.
     */
    public void check() {
        // Opens the system settings page for this package; the page is opened without waiting for
        // a result.
        if (!Settings.canDrawOverlays(this)) {
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
        }
    }
}

/*
 * Models one item of the content list, read from its JSON object by the static factory, which
 * builds each of the item's channels through TVChannelEntity's own factory. The type picks the
 * card that shows the item, blackTheme picks its dark look, and the channels fill the card's
 * strip.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewsItemEntity implements Serializable {
    /**
     * Matched against each provider's item view type to choose the card the item is bound to.
     */
    public int type;
    public boolean blackTheme;
    public List<TVChannelEntity> channels;
    public PayLoad payload;

    /**
     * A missing "channels" leaves channels null. Exceptions are only printed.
     */
    public static NewsItemEntity createNewsItemEntityFromJson(JSONObject o) {
        // The entity is made before any field is read, so a failure part way returns a partly
        // filled entity, not null. A null object, for example, yields type 0, blackTheme false and
        // channels null.
        NewsItemEntity entity = null;
        try {
            entity = new NewsItemEntity();
            entity.type = o.getIntValue("type");
            entity.blackTheme = o.getBooleanValue("black_theme");
            JSONArray jsonArray = o.getJSONArray("channels");
            if (jsonArray != null) {
                entity.channels = new ArrayList<>();
                for (int i = 0; i < jsonArray.size(); i++) {
                    entity.channels.add(TVChannelEntity.createTVChannelEntityFromJson(jsonArray.getJSONObject(i)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }
}

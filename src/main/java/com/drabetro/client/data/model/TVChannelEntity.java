/*
 * Models one channel, read key by key from its JSON object by the static factory. A key that is
 * missing leaves its field null.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class TVChannelEntity implements Serializable {
    public String id;
    public String rid;
    public String name;
    public String avatar;
    public String cover;
    public String playUrl;

    public static TVChannelEntity createTVChannelEntityFromJson(JSONObject o) {
        // The entity is constructed before reading, so an unreadable or null object still gives
        // back an entity whose unread fields are null, rather than null itself.
        TVChannelEntity entity = null;
        try {
            entity = new TVChannelEntity();
            entity.id = o.getString("id");
            entity.rid = o.getString("rid");
            entity.name = o.getString("name");
            entity.avatar = o.getString("avatar");
            entity.cover = o.getString("cover");
            entity.playUrl = o.getString("play_url");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }
}

/*
 * Holds one broadcast program parsed from JSON, and checks whether a given moment falls strictly
 * between its start and end times.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class TVChannelProgramEntity {
    public String alias;
    public String cover;
    public String mediaUrl;
    public int recordState;
    public String startAt;
    public String endAt;
    public int state;
    public String dateAt;
    public boolean copyright;
    public boolean recordOpen;
    public String tips;

    /**
     * Missing keys leave null strings, 0 ints and false booleans, as fastjson's value getters
     * default them. A null o throws inside the try, and the entity comes back with every field at
     * its default.
     */
    public static TVChannelProgramEntity createTVChannelProgramEntityFromJson(JSONObject o) {
        TVChannelProgramEntity entity = null;
        try {
            entity = new TVChannelProgramEntity();
            entity.alias = o.getString("alias");
            entity.cover = o.getString("cover");
            entity.mediaUrl = o.getString("media_url");
            entity.recordState = o.getIntValue("record_state");
            entity.startAt = o.getString("start_at");
            entity.endAt = o.getString("end_at");
            entity.state = o.getIntValue("state");
            entity.dateAt = o.getString("date_at");
            entity.copyright = o.getBooleanValue("copyright");
            entity.recordOpen = o.getBooleanValue("record_open");
            entity.tips = o.getString("tips");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }


    public boolean isTimeInCopyrightPeriod(LocalDateTime targetTime) {
        // The pattern expects an offset such as +08:00 after the seconds. Parsing into
        // LocalDateTime drops that offset and keeps the wall-clock time, so targetTime must use
        // the same local clock. Both ends are exclusive: a target equal to startAt returns false.
        // A null or differently formatted time string throws.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");
        LocalDateTime startDateTime = LocalDateTime.parse(startAt, formatter);
        LocalDateTime endDateTime = LocalDateTime.parse(endAt, formatter);
        return targetTime.isAfter(startDateTime) && targetTime.isBefore(endDateTime);
    }
}

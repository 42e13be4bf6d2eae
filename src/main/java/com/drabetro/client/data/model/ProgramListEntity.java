/*
 * Turns a fastjson object holding a count and a data array into a list of program entities,
 * building each element with TVChannelProgramEntity's own factory.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProgramListEntity implements Serializable {
    public int count;
    public List<TVChannelProgramEntity> data;

    public static ProgramListEntity createProgramListEntityFromJson(JSONObject o) {
        ProgramListEntity entity = null;
        // The entity exists before any parsing, so an exception such as a null o still returns it,
        // with count 0 and data null. A missing data array gives an empty list instead.
        try {
            entity = new ProgramListEntity();
            entity.count = o.getIntValue("count");

            JSONArray jsonArray = o.getJSONArray("data");
            List<TVChannelProgramEntity> list = new ArrayList<>();
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.size(); i++) {
                    list.add(TVChannelProgramEntity.createTVChannelProgramEntityFromJson(jsonArray.getJSONObject(i)));
                }
            }
            entity.data = list;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }
}

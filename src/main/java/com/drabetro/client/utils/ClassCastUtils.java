package com.drabetro.client.utils;

import com.drabetro.client.data.model.NewsDetailEntity;
import com.drabetro.client.data.model.NewsItemEntity;

public class ClassCastUtils {
    /**
     * A list item that carries the detail's payload (the same object, not a copy).
     */
    public static NewsItemEntity newsDetailEntity2newsItemEntity(NewsDetailEntity detailEntity) {
        NewsItemEntity itemEntity = new NewsItemEntity();
        itemEntity.payload = detailEntity.payload;
        return itemEntity;
    }
}

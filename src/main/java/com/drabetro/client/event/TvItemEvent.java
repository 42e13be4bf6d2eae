package com.drabetro.client.event;

/**
 * Posted when the TV card's player starts or changes state.
 */
public class TvItemEvent {
    public int type;

    public TvItemEvent(int type) {
        this.type = type;
    }
}

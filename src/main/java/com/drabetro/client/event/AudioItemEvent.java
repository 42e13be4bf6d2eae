package com.drabetro.client.event;

/**
 * Posted when the broadcast card's player starts or changes state, so other audio can stop.
 */
public class AudioItemEvent {
    public int type;

    public AudioItemEvent(int type) {
        this.type = type;
    }
}

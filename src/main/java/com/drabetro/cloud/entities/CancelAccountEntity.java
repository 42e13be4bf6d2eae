package com.drabetro.cloud.entities;

/**
 * Posted on the EventBus when the account has been cancelled.
 */
public class CancelAccountEntity {
    public final boolean cancelled;

    public CancelAccountEntity(boolean cancelled) {
        this.cancelled = cancelled;
    }
}

/*
 * Holds the payload of a news detail answer, one url.
 */
package com.drabetro.client.data.model;

public class NewsDetailEntity {
    public PayLoad payload;
}

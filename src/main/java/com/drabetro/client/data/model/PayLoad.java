/*
 * A serializable holder of one url string.
 */
package com.drabetro.client.data.model;

import java.io.Serializable;

public class PayLoad implements Serializable {
    public String url;
}

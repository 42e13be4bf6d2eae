package com.drabetro.client.data;

public class MainRequest {

    /**
     * Gets a request's answer body, or its failure text.
     */
    public interface MainCallback {
        void onResult(String result);
    }
}

package com.drabetro.cloud.entities;

/**
 * The answer to an SMS code request: the number it went to and its lifetime in seconds.
 */
public class VerificationCodeEntity {
    public String mobile;
    public int expire;
}

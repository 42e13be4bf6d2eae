package com.drabetro.cloud.entities;

/**
 * The answer to an SMS code request; the screen reads nothing from it.
 */
public class VerificationCodeEntity {
}

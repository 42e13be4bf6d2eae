package com.drabetro.cloud.activities;

import com.drabetro.client.ui.main.MainActivity;

// The app's home screen is MainActivity; this is the name the account screens open it by.
public class HomeAppFiveActivity extends MainActivity {
}

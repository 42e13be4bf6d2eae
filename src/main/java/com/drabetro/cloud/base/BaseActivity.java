package com.drabetro.cloud.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

/**
 * Base of the account screens: sets the layout, then runs initData, initView and afterViewInit in
 * that order. Subclasses handle the clicks of the views they bind to this.
 */
public abstract class BaseActivity extends Activity implements View.OnClickListener {
    protected Activity activity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initData(savedInstanceState);
        initView();
        afterViewInit();
    }

    protected abstract int getLayoutId();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void afterViewInit();

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    protected void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * False once the activity is finishing or destroyed, when late answers must not touch views.
     */
    protected boolean isActivityAlive() {
        return !isFinishing() && !isDestroyed();
    }
}

/*
 * onCreate inflates the splash layout through data binding, then runs the BaseActivity hooks in
 * order. initViews starts the permission request and both ad loads, and updateViews schedules the
 * hand-off. After two seconds on the main looper it starts StartActivity and finishes itself.
 */
package com.sysanor.indiatrend.snakevideostatus;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.databinding.DataBindingUtil;

import com.sysanor.indiatrend.snakevideostatus.AppAd.AppNextADs;
import com.sysanor.indiatrend.snakevideostatus.AppAd.UnityADS;
import com.sysanor.indiatrend.snakevideostatus.Common.BaseActivity;
import com.sysanor.indiatrend.snakevideostatus.databinding.ActivitySplashBinding;
import com.sysanor.indiatrend.snakevideostatus.utils.Constant;

/**
 * The launcher: asks the permissions, starts both ad SDKs, then opens the start screen.
 */
public class SplashActivity extends BaseActivity {
    ActivitySplashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        initViews();
        updateViews();
        setListeners();
    }

    @Override
    public void initViews() {
        Constant.requestPermission(activity);
        UnityADS.getInstance().loadunityads(activity);
        AppNextADs.getInstance().loadintertialads(activity);
    }

    @Override
    public void updateViews() {
        // new Handler() binds to the calling thread's looper, here the main one, so the tests
        // release the hand-off by advancing that looper's clock by 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(activity, StartActivity.class));
                // finish() takes the splash off the back stack, so Back from the start screen does
                // not return here.
                finish();
            }
        }, 2000);
    }

    @Override
    public void setListeners() {
    }
}

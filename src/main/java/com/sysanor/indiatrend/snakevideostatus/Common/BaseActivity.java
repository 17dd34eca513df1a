package com.sysanor.indiatrend.snakevideostatus.Common;

import androidx.appcompat.app.AppCompatActivity;

import com.sysanor.indiatrend.snakevideostatus.MyApp;

/**
 * Base for screens that split setup into three abstract steps; subclasses supply view init, view
 * refresh and listener wiring.
 */
public abstract class BaseActivity extends AppCompatActivity {

     public AppCompatActivity activity;
     public MyApp myApp;

     /**
      * Both fields are filled at construction, before onCreate runs, so they are usable from any
      * lifecycle callback.
      */
     public BaseActivity(){
         activity = this;
         myApp = MyApp.getInstance();
     }


    /**
     * This method is used to do initialization of view's objects.<br />
     */
    public abstract void initViews();
    /**
     * This method is used to update view's objects.<br />
     */
    public abstract void updateViews();
    /**
     * This method is used to attach listeners of view's objects.<br />
     */
    public abstract void setListeners();



}

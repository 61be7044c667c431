package com.myphotokeyboard.theme_keyboard.ledlight.activity;

import android.app.Activity;
import android.os.Bundle;

import java.util.Timer;

import unnamed.SettingsWatchTask;

/** The app's start: runs SettingsWatchTask every second. */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Timer().schedule(new SettingsWatchTask(this, false), 0, 1000);
    }
}

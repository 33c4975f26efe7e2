package com.ixdavia.bigmarketapps;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

/**
 * Lock screen: a background with the time, day and date from Time; the unlock control closes it.
 */
public class LockScreenOne extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookups below, or findViewById returns null. The time,
        // day and date are read once, when the screen is created.
        setContentView(R.layout.activity_lock_screen_one);
        ((TextView) findViewById(R.id.txtLockTime)).setText(Time.Time());
        ((TextView) findViewById(R.id.txtLockDay)).setText(Time.Day());
        ((TextView) findViewById(R.id.txtLockDate)).setText(Time.date());
        // Unlocking only finishes this activity.
        findViewById(R.id.btnUnlock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

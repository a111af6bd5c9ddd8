/*
 * Shows a layout and closes itself within the same onCreate, so this screen exists only briefly.
 */
package com.caldavo.lexvonta.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.caldavo.lexvonta.R;

public class BlankActivity extends Activity {

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so callers should pass an Activity context.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, BlankActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.f5blocking_counter);
        // Calling finish inside onCreate tears the activity down right after its content is set,
        // so it never stays on the back stack.
        finish();
    }
}

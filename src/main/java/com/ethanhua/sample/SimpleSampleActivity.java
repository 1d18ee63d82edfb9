/*
 * Shows a gray skeleton over five views of its layout right after it is created, then hides it two
 * seconds later. onCreate sets the layout, initPlaceholders finds the views and registers them in
 * a Skeleton2, and showPlaceholders applies the placeholders and schedules the hide task on
 * mHandler.
 */
package com.ethanhua.sample;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.ethanhua.skeleton.R;
import com.ethanhua.skeleton2.DrawableUtils;
import com.ethanhua.skeleton2.PlaceholderParameter;
import com.ethanhua.skeleton2.Skeleton2;

public class SimpleSampleActivity extends AppCompatActivity {

  private Skeleton2 mSkeleton2;
  /**
   * Created while the activity is constructed on the main thread, so the posted task runs there
   * and may touch views.
   */
  private Handler mHandler = new Handler();

  private Runnable task = new Runnable() {
    @Override public void run() {
      mSkeleton2.hide();
    }
  };

  private void initPlaceholders() {
    int color = Color.parseColor("#DDDDDD");
    mSkeleton2 = new Skeleton2();
    // The tv_daka view gets an oval instead of a square-cornered rectangle; all five share one
    // color value, but each gets its own drawable.
    mSkeleton2.addAll(
        new PlaceholderParameter.Builder().setView(findViewById(R.id.tv_name))
            .setDrawable(DrawableUtils.createRoundedRectDrawable(color, 0))
            .build(),
        new PlaceholderParameter.Builder().setView(findViewById(R.id.tv_description))
            .setDrawable(DrawableUtils.createRoundedRectDrawable(color, 0))
            .build(),
        new PlaceholderParameter.Builder().setView(findViewById(R.id.tv_day_des))
            .setDrawable(DrawableUtils.createRoundedRectDrawable(color, 0))
            .build(),
        new PlaceholderParameter.Builder().setView(findViewById(R.id.tv_daka))
            .setDrawable(DrawableUtils.createCircleDrawable(color))
            .build(),
        new PlaceholderParameter.Builder().setView(findViewById(R.id.tv_daka_des))
            .setDrawable(DrawableUtils.createRoundedRectDrawable(color, 0))
            .build());
    showPlaceholders();
  }

  private void showPlaceholders() {
    mSkeleton2.show();
    // Removing first keeps at most one pending hide, so calling this again restarts the two-second
    // countdown.
    mHandler.removeCallbacks(task);
    mHandler.postDelayed(task, 2000);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.o_b);
    initPlaceholders();
  }

  @Override protected void onDestroy() {
    // Drops a pending hide so it cannot run against the views after the activity is gone.
    mHandler.removeCallbacks(task);
    super.onDestroy();
  }
}

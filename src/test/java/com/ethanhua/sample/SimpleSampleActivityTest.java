/*
 * Drives the skeleton sample under Robolectric. The first test builds and sets up the sample
 * activity and checks its two texts while they are covered. It then moves the main looper's clock
 * two seconds and checks that the texts have their own colour, background and text again. The
 * second test wraps a plain ImageView that has a red ColorDrawable in a Skeleton2, calls show and
 * then hide, and checks that the very same drawable object is back.
 */
package com.ethanhua.sample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.ethanhua.skeleton.R;
import com.ethanhua.skeleton2.PlaceholderParameter;
import com.ethanhua.skeleton2.Skeleton2;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The skeleton sample covers its texts with placeholders, then after two seconds gives the
 * views back their own colours and backgrounds; an image gets its own background back too.
 */
@RunWith(RobolectricTestRunner.class)
public class SimpleSampleActivityTest {

    @Test
    public void placeholdersCoverTheTextsThenGoAway() {
        // setup() runs create, start, resume and visible in order, so the skeleton is already
        // showing when the first asserts run.
        SimpleSampleActivity screen = Robolectric.buildActivity(SimpleSampleActivity.class).setup().get();
        TextView name = screen.findViewById(R.id.tv_name);
        TextView checkIn = screen.findViewById(R.id.tv_daka);
        // While covered, the text colour is transparent and both backgrounds are
        // GradientDrawables, whatever those drawables are drawn as.
        assertEquals(Color.TRANSPARENT, name.getCurrentTextColor());
        assertTrue(name.getBackground() instanceof GradientDrawable);
        assertTrue(checkIn.getBackground() instanceof GradientDrawable);

        // The hide is posted on the paused main looper, so nothing below would change without this
        // call. Idling for the full two seconds also runs tasks that are due at exactly that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Color.parseColor("#333333"), name.getCurrentTextColor());
        // The name view had no background of its own, so putting the old one back leaves null.
        assertNull(name.getBackground());
        // The cast throws ClassCastException if the placeholder's GradientDrawable is still in
        // place.
        assertEquals(Color.parseColor("#FF9800"), ((ColorDrawable) checkIn.getBackground()).getColor());
        assertEquals("签到", checkIn.getText().toString());
    }

    @Test
    public void anImageGetsItsOwnBackgroundBack() {
        ImageView image = new ImageView(RuntimeEnvironment.getApplication());
        ColorDrawable own = new ColorDrawable(Color.RED);
        image.setBackground(own);
        // add returns the skeleton itself, so the builder's parameter and the instance come back
        // in one chained expression.
        Skeleton2 skeleton = new Skeleton2().add(new PlaceholderParameter.Builder().setView(image).build());
        skeleton.show();
        skeleton.hide();
        // assertSame checks identity, so a new ColorDrawable of the same red would fail here.
        assertSame(own, image.getBackground());
    }
}

/*
 * Checks under Robolectric that four article screens each show their article text in a scrolling
 * view, a banner ad below it, and one logged interstitial display. Each test finds its screen
 * through the launcher entry with the matching label, then builds it with an ActivityController.
 * Displays are counted from the messages logged under the screen's tag. The main looper must be
 * idled before any interstitial load is reported.
 */
package com.cylelia.denguefever;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ArticleScreensTest {

    @Test
    public void symptoms() throws Exception {
        assertShowsArticle("Symptoms", "B1Activity", R.id.t1, "Typically, people", "last for weeks in adults.[25]");
    }

    @Test
    public void mechanism() throws Exception {
        assertShowsArticle("Mechanism", "B2Activity", R.id.t2, "When a mosquito", "factor in normal clotting.[45]");
    }

    @Test
    public void diagnosis() throws Exception {
        assertShowsArticle("Diagnosis", "B3Activity", R.id.t3, "The diagnosis of dengue", "considered diagnostic.[23]");
    }

    @Test
    public void prevention() throws Exception {
        assertShowsArticle("Prevention", "B4Activity", R.id.t4, "Prevention depends on", "tackling the disease.[66]");
    }

    /**
     * Starts the screen from its launcher entry, as Android does, then checks its article, the banner
     * under it, and that the interstitial is shown once loaded, but not by a screen that is turned
     * before it loads.
     */
    private static void assertShowsArticle(String label, String tag, int textId, String first, String last)
            throws Exception {
        // setup() runs create, start, resume and visible, so the layout is measured and the
        // heights checked below are real.
        Activity screen = launch(label).setup().get();

        TextView article = screen.findViewById(textId);
        String text = article.getText().toString();
        assertTrue(text, text.startsWith(first));
        assertTrue(text, text.endsWith(last));
        // The article's direct parent is taken as the scroller; canScrollVertically(1) is true
        // only when the text is longer than the room it is given.
        View scroller = (View) article.getParent();
        assertTrue("the article scrolls", scroller.canScrollVertically(1));

        LinearLayout bannerContainer = screen.findViewById(R.id.banner_container);
        // The banner is expected as the container's first child.
        assertTrue(bannerContainer.getChildAt(0) instanceof AdView);
        assertTrue("the article has room above the banner",
                scroller.getHeight() > 0 && bannerContainer.getTop() >= scroller.getBottom());
        assertTrue("the banner shows", bannerContainer.getChildAt(0).getHeight() > 0);

        // Idling runs the interstitial load posted to the main looper; the test expects the screen
        // to show the ad once told it loaded, so one display is logged.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, displays(tag));

        // Turned while its interstitial still loads: the old screen's ads go with it, and only the
        // new screen shows one.
        ActivityController<? extends Activity> turned = launch(label).create();
        // Kept from before recreate so the banner of the screen that is gone can still be checked
        // afterwards.
        View oldBanner = ((LinearLayout) turned.get().findViewById(R.id.banner_container)).getChildAt(0);
        turned.recreate();
        // The AdView's loadAd sets a grey background and its destroy clears it, so null means
        // destroy was called.
        assertNull("the old banner is released", oldBanner.getBackground());
        shadowOf(Looper.getMainLooper()).idle();
        // The count covers both launches in this test: one from the first screen plus one from the
        // new screen, so 3 would mean the old screen's load was also reported.
        assertEquals(2, displays(tag));
    }

    private static long displays(String tag) {
        // Only this exact message counts, so other log lines under the tag are ignored.
        return ShadowLog.getLogsForTag(tag).stream()
                .filter(log -> log.msg.equals("Interstitial ad displayed.")).count();
    }

    private static ActivityController<? extends Activity> launch(String label) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager packageManager = context.getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // Lists this package's activities that declare MAIN with CATEGORY_LAUNCHER, matched by the
        // label users see.
        for (ResolveInfo entry : packageManager.queryIntentActivities(main, 0)) {
            if (label.equals(entry.loadLabel(packageManager).toString())) {
                Intent start = new Intent(main).setClassName(context, entry.activityInfo.name);
                // asSubclass throws ClassCastException if the manifest names a class that is not
                // an Activity.
                Class<? extends Activity> screen = Class.forName(entry.activityInfo.name).asSubclass(Activity.class);
                return Robolectric.buildActivity(screen, start);
            }
        }
        // Reached only when no launcher entry carries that label.
        throw new AssertionError("no launcher entry labelled " + label);
    }
}

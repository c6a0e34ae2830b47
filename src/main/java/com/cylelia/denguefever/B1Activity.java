/*
 * Displays a fixed article on dengue symptoms and the course of illness, with a banner ad below it
 * and a full-screen interstitial ad on top. onCreate inflates activity_b1, puts the text in the
 * TextView, adds and loads a banner in banner_container, then builds an interstitial, attaches a
 * listener and starts its load. The listener only logs, except on load, where it shows the ad.
 * Both ad objects live in fields so onDestroy can release them before the activity's own teardown.
 */
package com.cylelia.denguefever;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Holds no state besides the TextView and the two ad objects, so each onCreate rebuilds the text
 * from the literal and requests new ads.
 */
public class B1Activity extends AppCompatActivity {
    TextView t1;

    /**
     * Read both by the listener's onAdLoaded and by onDestroy; each of those only runs after
     * onCreate has assigned it.
     */
    private InterstitialAd interstitialAd;
    private AdView adView;
    /**
     * Evaluates to "B1Activity" and tags every log line the listener writes.
     */
    private final String TAG = B1Activity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b1);
        // Must follow setContentView, because findViewById searches the inflated layout; before it
        // the lookup finds nothing, so setText would throw.
        t1 = findViewById(R.id.t1);
        String content1= "Typically, people infected with dengue virus are asymptomatic (80%) or have only mild symptoms such as an uncomplicated fever.[15]"
                +"[21][22] Others have more severe illness (5%), and in a small proportion it is life-threatening.[15][22] The incubation period (time between "
                +"exposure and onset of symptoms) ranges from 3 to 14 days, but most often it is 4 to 7 days.[23] Therefore, travelers returning from endemic "
                +"areas are unlikely to have dengue if fever or other symptoms start more than 14 days after arriving home.[13] Children often experience "
                +"symptoms similar to those of the common cold and gastroenteritis (vomiting and diarrhea)[24] and have a greater risk of severe complications,"
                +"[13][25] though initial symptoms are generally mild but include high fever.[25]"+"\n"+"\n"+"Clinical course"+"\n"+"The characteristic "
                +"symptoms of dengue are sudden-onset fever, headache (typically located behind the eyes), muscle and joint pains, and a rash. The "
                +"alternative name for dengue, \"breakbone fever\", comes from the associated muscle and joint pains.[15][26] The course of infection "
                +"is divided into three phases: febrile, critical, and recovery.[20]"+"\n" +"\n"+
                "The febrile phase involves high fever, potentially over 40 \u00B0C (104 \u00B0F), and is associated with generalized pain and a headache;"+
                " this usually lasts two to seven days.[20][26] Nausea and vomiting may also occur.[25] A rash occurs in 50\u201380% of those with symptoms[26]"+
                "[27] in the first or second day of symptoms as flushed skin, or later in the course of illness (days 4\u20137), as a measles-like rash.[27][28] "+
                "A rash described as \"islands of white in a sea of red\" has also been observed.[29] Some petechiae (small red spots that do not disappear "+
                "when the skin is pressed, which are caused by broken capillaries) can appear at this point,[20] as may some mild bleeding from the mucous "+
                "membranes of the mouth and nose.[13][26] The fever itself is classically biphasic or saddleback in nature, breaking and then returning for "+
                "one or two days.[28][29]"+"\n" +"\n"+"In some people, the disease proceeds to a critical phase as fever resolves.[25] During this period,"+
                " there is leakage of plasma from the blood vessels, typically lasting one to two days.[20] This may result in fluid accumulation in the "+
                "chest and abdominal cavity as well as depletion of fluid from the circulation and decreased blood supply to vital organs.[20] There may "+
                "also be organ dysfunction and severe bleeding, typically from the gastrointestinal tract.[13][20] Shock (dengue shock syndrome) and "+
                "hemorrhage (dengue hemorrhagic fever) occur in less than 5% of all cases of dengue;[13] however, those who have previously been infected "+
                "with other serotypes of dengue virus (\"secondary infection\") are at an increased risk.[13][30] This critical phase, while rare, occurs "+
                "relatively more commonly in children and young adults.[25]"+"\n"+"\n"+"The recovery phase occurs next, with resorption of the leaked "+
                "fluid into the bloodstream.[20] This usually lasts two to three days.[13] The improvement is often striking, and can be accompanied "+
                "with severe itching and a slow heart rate.[13][20] Another rash may occur with either a maculopapular or a vasculitic appearance, which "+
                "is followed by peeling of the skin.[25] During this stage, a fluid overload state may occur; if it affects the brain, it may cause a "+
                "reduced level of consciousness or seizures.[13] A feeling of fatigue may last for weeks in adults.[25]";
        // The text is set before any ad is requested, so the article shows whether or not the ads
        // load.
        t1.setText(content1);



        // Instantiate an AdView view
        adView = new AdView(this, "BANNER_PLACEMENT_ID_1", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the banner ad to the ad container
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this, "INTERSTITIAL_PLACEMENT_ID_1");

        // Anonymous listener that holds a reference to this activity; when showing, it reads the
        // interstitialAd field rather than the Ad argument.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            // A failed load only logs the SDK's message; show is then not reached, and the text
            // and banner stay as they are.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            // The ad is shown the moment it loads, over the article, with no user action; each
            // onCreate call loads and shows a new one, unless onDestroy comes first.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        });

        // Starts an asynchronous request and returns at once, so onCreate finishes and the
        // callbacks above arrive later.
        interstitialAd.loadAd();
    }

    /**
     * Releases the banner and the interstitial, then runs the superclass teardown last.
     */
    @Override
    protected void onDestroy() {
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
}

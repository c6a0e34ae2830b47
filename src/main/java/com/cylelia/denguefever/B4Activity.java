/*
 * Displays a fixed article on dengue prevention, vaccination and an awareness day, together with a
 * banner ad and an interstitial ad. onCreate sets the activity_b4 layout, fills the TextView, adds
 * a banner to banner_container and loads it, then creates an interstitial, registers a listener
 * and starts loading. On a successful load the listener shows the interstitial over the article.
 * The ad objects are stored in fields so onDestroy can destroy both before the superclass runs.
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
 * All fields get their values in onCreate; the listener and onDestroy only read them.
 */
public class B4Activity extends AppCompatActivity
{
    /**
     * Holds the article view; used once, for setText.
     */
    TextView t4;

    /**
     * Read from the listener's onAdLoaded to show the ad and from onDestroy to free it.
     */
    private InterstitialAd interstitialAd;
    /**
     * Kept only for onDestroy; nothing else reads it after loadAd.
     */
    private AdView adView;
    /**
     * Becomes "B4Activity"; every log call in the listener uses it.
     */
    private final String TAG = B4Activity.class.getSimpleName();

    @Override
        protected void onCreate(Bundle savedInstanceState)
            {

        super.onCreate(savedInstanceState);
        // Has to run before the findViewById calls, which search this layout; activity_b4 must
        // hold t4 and a LinearLayout with id banner_container.
        setContentView(R.layout.activity_b4);
        // Resolved against the layout just set; if activity_b4 has no t4 view, this is null and
        // setText throws.
        t4 = findViewById(R.id.t4);
        // The five programme elements are separated by
        // single "\n", so they show on consecutive lines with no gaps; a blank line comes before
        // the first item after "five elements:[35]", but only one "\n" follows the last item
        // "situation.", so the next paragraph starts right under it. Everything else uses
        // "\n"+"\n" between paragraphs.
        String content4="Prevention depends on control of and protection from the bites of the mosquito that transmits it.[35][55] The World Health "+
        "Organization recommends an Integrated Vector Control program consisting of five elements:[35]"+"\n"+"\n"+"Advocacy, social mobilization "+
        "and legislation to ensure that public health bodies and communities are strengthened;"+"\n"+"Collaboration between the health and other "+
        "sectors (public and private);"+"\n"+"An integrated approach to disease control to maximize use of resources;"+"\n"+"Evidence-based decision "+
        "making to ensure any interventions are targeted appropriately; and"+"\n"+"Capacity-building to ensure an adequate response to the local "+
        "situation."+"\n"+"The primary method of controlling A. aegypti is by eliminating its habitats.[35] This is done by getting rid of open "+
        "sources of water, or if this is not possible, by adding insecticides or biological control agents to these areas.[35] Generalized "+
        "spraying with organophosphate or pyrethroid insecticides, while sometimes done, is not thought to be effective.[22] Reducing open "+
        "collections of water through environmental modification is the preferred method of control, given the concerns of negative health "+
        "effects from insecticides and greater logistical difficulties with control agents.[35] People can prevent mosquito bites by wearing "+
        "clothing that fully covers the skin, using mosquito netting while resting, and/or the application of insect repellent (DEET being the "+
        "most effective).[39] While these measures can be an effective means of reducing an individual's risk of exposure, they do little in "+
        "terms of mitigating the frequency of outbreaks, which appear to be on the rise in some areas, probably due to urbanization increasing "+
        "the habitat of A. aegypti.[7] The range of the disease also appears to be expanding possibly due to climate change.[7]" +"\n"+"\n"+
        "Vaccine"+"\n"+"In 2016 a partially effective vaccine for dengue fever became commercially available in the Philippines and Indonesia."+
        "[4][56] It has also been approved for use by Mexico, Brazil, El Salvador, Costa Rica, Singapore, Paraguay, much of Europe, and the "+
        "United States.[56][57][9] The vaccine is only to be used in people who have previously had a dengue infection as otherwise there was "+
        "evidence it may worsen subsequent infections.[9][58][10] In Indonesia it costs about US$207 for the recommended three doses.[56]"+"\n"
        +"\n"+"The vaccine is produced by Sanofi and goes by the brand name Dengvaxia.[59] It is based on a weakened combination of the yellow "+
        "fever virus and each of the four dengue serotypes.[36][60] Two studies of a vaccine found it was 60% effective and prevented more "+
        "than 80 to 90% of severe cases.[61][62] This is less than wished for by some.[63]"+"\n"+"\n"+"There are ongoing programs working on a "+
        "dengue vaccine to cover all four serotypes.[55] Now that there is a fifth serotype this will need to be factored in.[7] One of the "+
        "concerns is that a vaccine could increase the risk of severe disease through antibody-dependent enhancement (ADE).[64] The ideal vaccine "+
        "is safe, effective after one or two injections, covers all serotypes, does not contribute to ADE, is easily transported and stored, "+
        "and is both affordable and cost-effective.[64]"+"\n"+"\n"+"Anti-dengue day"+"\n"+"\n"+
        "A poster in Tampines, Singapore, notifying people that there are 10 or more cases of dengue in the neighbourhood (November 2015)."+"\n"+
        "International Anti-Dengue Day is observed every year on 15 June.[65] The idea was first agreed upon in 2010 with the first event held "+
        "in Jakarta, Indonesia in 2011.[65] Further events were held in 2012 in Yangon, Myanmar and in 2013 in Vietnam.[65] Goals are to increase "+
        "public awareness about dengue, mobilize resources for its prevention and control and, to demonstrate the Asian region's commitment in "+
        "tackling the disease.[66]";
        // The article text is in place before any ad code runs, so a slow or failed ad leaves the
        // text readable.
        t4.setText(content4);

        // Instantiate an AdView view
        adView = new AdView(this, "BANNER_PLACEMENT_ID_4", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the banner ad to the ad container
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this, "INTERSTITIAL_PLACEMENT_ID_4");

        // Attached before the loadAd call below, so the loaded callback is already in place when
        // the load completes.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            // Logs only; display and dismissal change nothing in this activity.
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

            // Logs the SDK's error text; the listener takes no other action, so show is not
            // reached when loading fails.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            // Shows the interstitial the moment it loads, over the article; one per onCreate call,
            // unless onDestroy comes first.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                interstitialAd.show();
            }

            // Click and impression events are logged at debug level and otherwise ignored.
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

        // Starts loading asynchronously; onAdLoaded or onError fires later.
        interstitialAd.loadAd();

            }

    /**
     * Releases the two ad objects created in onCreate, then calls the superclass last.
     */
    @Override
        protected void onDestroy()
            {
        // Destroys the banner that onCreate added to banner_container.
        adView.destroy();
        // Called whether the interstitial loaded, failed or is still pending.
        interstitialAd.destroy();
        super.onDestroy();
            }
}

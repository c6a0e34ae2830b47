/*
 * Displays a fixed article on how dengue infection proceeds inside the body, with a banner ad
 * under it and an interstitial ad shown over it. onCreate runs in a set order: inflate
 * activity_b2, fill the TextView, add and load the banner in banner_container, then create the
 * interstitial, attach its listener and load it. The load callback is the only path that shows the
 * interstitial, and the other callbacks log. onDestroy frees both ad objects kept in fields before
 * calling the superclass.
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
 * Keeps three pieces of state, the TextView and the two ads, all assigned in onCreate; the
 * listener and onDestroy depend on them already being set.
 */
public class B2Activity extends AppCompatActivity
{
    /**
     * Only written in onCreate and used once there to show content2.
     */
    TextView t2;

    /**
     * Also read inside the anonymous listener, which calls show on this field once its load
     * completes.
     */
    private InterstitialAd interstitialAd;
    /**
     * Kept only so onDestroy can destroy the banner that onCreate added to the layout.
     */
    private AdView adView;
    /**
     * Becomes "B2Activity" at run time; every listener message uses it.
     */
    private final String TAG = B2Activity.class.getSimpleName();

    /**
     * Runs once per activity instance; every run builds the text and two new ad objects from
     * scratch.
     */
    @Override
        protected void onCreate(Bundle savedInstanceState)
            {

            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_b2);
            // Depends on the layout set just above; R.id.t2 must exist in activity_b2, or t2 is
            // null and the setText call further down throws NullPointerException.
            t2 = findViewById(R.id.t2);
            String content2="When a mosquito carrying dengue virus bites a person, the virus enters the skin together with the mosquito's saliva. "+
            "It binds to and enters white blood cells, and reproduces inside the cells while they move throughout the body. The white blood cells "+
            "respond by producing a number of signaling proteins, such as cytokines and interferons, which are responsible for many of the "+
            "symptoms, such as the fever, the flu-like symptoms, and the severe pains. In severe infection, the virus production inside the "+
            "body is greatly increased, and many more organs (such as the liver and the bone marrow) can be affected. Fluid from the bloodstream "+
            "leaks through the wall of small blood vessels into body cavities due to capillary permeability. As a result, less blood circulates "+
            "in the blood vessels, and the blood pressure becomes so low that it cannot supply sufficient blood to vital organs. Furthermore, "+
            "dysfunction of the bone marrow due to infection of the stromal cells leads to reduced numbers of platelets, which are necessary "+
            "for effective blood clotting; this increases the risk of bleeding, the other major complication of dengue fever.[45]"+"\n"+"\n"+
            "Viral replication"+"\n"+"Once inside the skin, dengue virus binds to Langerhans cells (a population of dendritic cells in the "+
            "skin that identifies pathogens).[45] The virus enters the cells through binding between viral proteins and membrane proteins on "+
            "the Langerhans cell, specifically the C-type lectins called DC-SIGN, mannose receptor and CLEC5A.[30] DC-SIGN, a non-specific "+
            "receptor for foreign material on dendritic cells, seems to be the main point of entry.[33] The dendritic cell moves to the nearest "+
            "lymph node. Meanwhile, the virus genome is translated in membrane-bound vesicles on the cell's endoplasmic reticulum, where the "+
            "cell's protein synthesis apparatus produces new viral proteins that replicate the viral RNA and begin to form viral particles. "+
            "Immature virus particles are transported to the Golgi apparatus, the part of the cell where some of the proteins receive necessary "+
            "sugar chains (glycoproteins). The now mature new viruses are released by exocytosis. They are then able to enter other white blood "+
            "cells, such as monocytes and macrophages.[30]"+"\n"+"\n"+"The initial reaction of infected cells is to produce interferon, a "+
            "cytokine that raises a number of defenses against viral infection through the innate immune system by augmenting the production "+
            "of a large group of proteins mediated by the JAK-STAT pathway. Some serotypes of dengue virus appear to have mechanisms to slow "+
            "down this process. Interferon also activates the adaptive immune system, which leads to the generation of antibodies against the "+
            "virus as well as T cells that directly attack any cell infected with the virus.[30] Various antibodies are generated; some bind "+
            "closely to the viral proteins and target them for phagocytosis (ingestion by specialized cells and destruction), but some bind "+
            "the virus less well and appear instead to deliver the virus into a part of the phagocytes where it is not destroyed but is able "+
            "to replicate further.[30]" +"\n"+"\n"+"Severe disease"+"\n"+"It is not entirely clear why secondary infection with a different "+
            "strain of dengue virus places people at risk of dengue hemorrhagic fever and dengue shock syndrome. The most widely accepted "+
            "hypothesis is that of antibody-dependent enhancement (ADE). The exact mechanism behind ADE is unclear. It may be caused by poor "+
            "binding of non-neutralizing antibodies and delivery into the wrong compartment of white blood cells that have ingested the virus "+
            "for destruction.[30][33] There is a suspicion that ADE is not the only mechanism underlying severe dengue-related complications,"+
            "[15][31] and various lines of research have implied a role for T cells and soluble factors such as cytokines and the complement "+
            "system.[45]"+"\n"+"\n"+"Severe disease is marked by the problems of capillary permeability (an allowance of fluid and protein "+
            "normally contained within blood to pass) and disordered blood clotting.[24][25] These changes appear associated with a disordered "+
            "state of the endothelial glycocalyx, which acts as a molecular filter of blood components.[25] Leaky capillaries (and the critical "+
            "phase) are thought to be caused by an immune system response.[25] Other processes of interest include infected cells that become "+
            "necrotic\u2014which affect both coagulation and fibrinolysis (the opposing systems of blood clotting and clot degradation)"+
            "\u2014and low platelets in the blood, also a factor in normal clotting.[45]";
            // The text goes in before the ads are set up, so an ad failure or delay never leaves
            // the screen blank.
            t2.setText(content2);

            // Instantiate an AdView view
            adView = new AdView(this, "BANNER_PLACEMENT_ID_2", AdSize.BANNER_HEIGHT_50);

            // Find the Ad Container
            LinearLayout adContainer = findViewById(R.id.banner_container);

            // Add the banner ad to the ad container
            adContainer.addView(adView);

            // Request an ad
            adView.loadAd();

            // Instantiate an InterstitialAd object.
            interstitialAd = new InterstitialAd(this, "INTERSTITIAL_PLACEMENT_ID_2");

            // By now the banner sits in banner_container, which must be a LinearLayout in
            // activity_b2 or the lookup above throws ClassCastException. The listener is set before
            // the interstitial's loadAd so the loaded callback cannot be missed.
            interstitialAd.setAdListener(new InterstitialAdListener() {
                // Display and dismissal callbacks only log; neither touches the article
                // underneath.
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

                // On load failure the message is logged and nothing else happens, so the
                // interstitial is not shown for this attempt.
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
                }

                // show() runs straight from the load callback, so one interstitial appears per
                // onCreate, unless onDestroy comes first, covering the text as soon as it is ready.
                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                    Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                    // Show the ad
                    interstitialAd.show();
                }

                // Click and impression callbacks log at debug level and change no state.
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

            // Kicks off the asynchronous load; the listener callbacks come later, not during this
            // call.
            interstitialAd.loadAd();

            }

    /**
     * Cleanup order: both ad objects are destroyed, then the superclass finishes the activity's
     * teardown.
     */
    @Override
        protected void onDestroy()
            {
            // adView is non-null here because onCreate assigns it before it can return normally.
            adView.destroy();
            interstitialAd.destroy();
            super.onDestroy();
            }
}

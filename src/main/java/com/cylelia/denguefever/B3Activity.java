/*
 * Displays a fixed article on diagnosing dengue, its classification and laboratory tests, with a
 * banner ad below and an interstitial ad over it. onCreate inflates activity_b3, writes the text
 * into the TextView, places and loads a banner in banner_container, then creates the interstitial,
 * sets a listener and loads it. The listener shows the interstitial when loading succeeds and
 * otherwise only logs. The two ads are kept in fields shared by onCreate, the listener and
 * onDestroy, which releases them before the superclass teardown.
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
 * Writes nothing of its own into the Bundle; everything on screen is rebuilt from code in
 * onCreate.
 */
public class B3Activity extends AppCompatActivity
{
    /**
     * Bound in onCreate after the layout is set; null until then.
     */
    TextView t3;

    /**
     * Shared with the anonymous listener below, whose onAdLoaded calls show on it.
     */
    private InterstitialAd interstitialAd;
    /**
     * Banner added to banner_container; held so onDestroy can destroy it.
     */
    private AdView adView;
    /**
     * Resolves to "B3Activity" and is used as the tag for all listener logging.
     */
    private final String TAG = B3Activity.class.getSimpleName();

    /**
     * The order inside matters: layout, then view lookups, then text, then ads, since each lookup
     * needs the inflated layout.
     */
    @Override
        protected void onCreate(Bundle savedInstanceState)
            {

        super.onCreate(savedInstanceState);
        // Inflates activity_b3, which has to contain both t3 and a LinearLayout with id
        // banner_container for the later lookups and cast to work.
        setContentView(R.layout.activity_b3);
        // Matched to R.id.t3; a missing id gives null here and a NullPointerException at setText.
        t3 = findViewById(R.id.t3);
        String content3="The diagnosis of dengue is typically made clinically, on the basis of reported symptoms and physical examination; this applies "+
        "especially in endemic areas.[15] However, early disease can be difficult to differentiate from other viral infections.[13] A probable "+
        "diagnosis is based on the findings of fever plus two of the following: nausea and vomiting, rash, generalized pains, low white blood cell "+
        "count, positive tourniquet test, or any warning sign (see table) in someone who lives in an endemic area.[46] Warning signs typically occur "+
        "before the onset of severe dengue.[20] The tourniquet test, which is particularly useful in settings where no laboratory investigations are "+
        "readily available, involves the application of a blood pressure cuff at between the diastolic and systolic pressure for five minutes, "+
        "followed by the counting of any petechial hemorrhages; a higher number makes a diagnosis of dengue more likely with the cut off being more "+
        "than 10 to 20 per 1 inch2 (6.25 cm2).[20][47]"+"\n"+"\n"+"The diagnosis should be considered in anyone who develops a fever within two "+
        "weeks of being in the tropics or subtropics.[25] It can be difficult to distinguish dengue fever and chikungunya, a similar viral "+
        "infection that shares many symptoms and occurs in similar parts of the world to dengue.[26] Often, investigations are performed to "+
        "exclude other conditions that cause similar symptoms, such as malaria, leptospirosis, viral hemorrhagic fever, typhoid fever, meningococcal "+
        "disease, measles, and influenza.[13][48] Zika fever also has similar symptoms as dengue.[49]"+"\n"+"\n"+"The earliest change detectable "+
        "on laboratory investigations is a low white blood cell count, which may then be followed by low platelets and metabolic acidosis.[13] A "+
        "moderately elevated level of aminotransferase (AST and ALT) from the liver is commonly associated with low platelets and white blood cells."+
        "[25] In severe disease, plasma leakage results in hemoconcentration (as indicated by a rising hematocrit) and hypoalbuminemia.[13] Pleural "+
        "effusions or ascites can be detected by physical examination when large,[13] but the demonstration of fluid on ultrasound may assist in the "+
        "early identification of dengue shock syndrome.[13][15] The use of ultrasound is limited by lack of availability in many settings.[15] Dengue "+
        "shock syndrome is present if pulse pressure drops to \u2264 20 mm Hg along with peripheral vascular collapse.[25] Peripheral vascular "+
        "collapse is determined in children via delayed capillary refill, rapid heart rate, or cold extremities.[20] While warning signs are an "+
        "important aspect for early detection of potential serious disease, the evidence for any specific clinical or laboratory marker is weak.[50]"+
        "\n"+"\n"+"Classification"+"\n"+"The World Health Organization's 2009 classification divides dengue fever into two groups: uncomplicated "+
        "and severe.[15][46] This replaces the 1997 WHO classification, which needed to be simplified as it had been found to be too restrictive, "+
        "though the older classification is still widely used[46] including by the World Health Organization's Regional Office for South-East Asia "+
        "as of 2011.[51] Severe dengue is defined as that associated with severe bleeding, severe organ dysfunction, or severe plasma leakage while"+
        " all other cases are uncomplicated.[46] The 1997 classification divided dengue into undifferentiated fever, dengue fever, and dengue "+
        "hemorrhagic fever.[13][52] Dengue hemorrhagic fever was subdivided further into grades I\u2013IV. Grade I is the presence only of easy"+
        " bruising or a positive tourniquet test in someone with fever, grade II is the presence of spontaneous bleeding into the skin and elsewhere,"+
        " grade III is the clinical evidence of shock, and grade IV is shock so severe that blood pressure and pulse cannot be detected.[52] Grades "+
        "III and IV are referred to as \"dengue shock syndrome\".[46][52]"+"\n"+"\n"+"Laboratory tests"+"\n"+"\n"+
        "Graph of when laboratory tests for dengue fever become positive. Day zero refers to the start of symptoms, 1st refers to in those with a primary infection, and 2nd refers to in those with a secondary infection.[25]"
        +"\n"+"The diagnosis of dengue fever may be confirmed by microbiological laboratory testing.[46][53] This can be done by virus isolation in "+
        "cell cultures, nucleic acid detection by PCR, viral antigen detection (such as for NS1) or specific antibodies (serology).[33][48] Virus "+
        "isolation and nucleic acid detection are more accurate than antigen detection, but these tests are not widely available due to their greater"+
        " cost.[48] Detection of NS1 during the febrile phase of a primary infection may be greater than 90% sensitive however is only 60\u201380%"+
        " in subsequent infections.[25] All tests may be negative in the early stages of the disease.[13][33] PCR and viral antigen detection are "+
        "more accurate in the first seven days.[25] In 2012 a PCR test was introduced that can run on equipment used to diagnose influenza; this is"+
        " likely to improve access to PCR-based diagnosis.[54]"+"\n"+"\n"+"These laboratory tests are only of diagnostic value during the acute phase "+
        "of the illness with the exception of serology. Tests for dengue virus-specific antibodies, types IgG and IgM, can be useful in confirming "+
        "a diagnosis in the later stages of the infection. Both IgG and IgM are produced after 5\u20137 days. The highest levels (titres) of IgM "+
        "are detected following a primary infection, but IgM is also produced in reinfection. IgM becomes undetectable 30\u201390 days after a "+
        "primary infection, but earlier following re-infections. IgG, by contrast, remains detectable for over 60 years and, in the absence of "+
        "symptoms, is a useful indicator of past infection. After a primary infection, IgG reaches peak levels in the blood after 14\u201321 days. "+
        "In subsequent re-infections, levels peak earlier and the titres are usually higher. Both IgG and IgM provide protective immunity to the "+
        "infecting serotype of the virus.[23][26][33] In testing for IgG and IgM antibodies there may be cross-reactivity with other flaviviruses "+
        "which may result in a false positive after recent infections or vaccinations with yellow fever virus or Japanese encephalitis.[25] "+
        "The detection of IgG alone is not considered diagnostic unless blood samples are collected 14 days apart and a greater than fourfold "+
        "increase in levels of specific IgG is detected. In a person with symptoms, the detection of IgM is considered diagnostic.[23]";
        // Set before the ad code runs, so the article is readable even when no ad arrives.
        t3.setText(content3);

        // Instantiate an AdView view
        adView = new AdView(this, "BANNER_PLACEMENT_ID_3", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the banner ad to the ad container
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this, "INTERSTITIAL_PLACEMENT_ID_3");

        // Registered before the loadAd call further down, so a fast load still reaches onAdLoaded.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            // Logs only; showing or closing the interstitial leaves the TextView and banner
            // untouched.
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

            // The adError message is logged and the listener does nothing more, so show is not
            // reached from this path and no interstitial appears for this attempt.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            // Shown as soon as loaded, on top of the article, unless onDestroy comes first; a new
            // one is requested every time onCreate runs.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                interstitialAd.show();
            }

            // Logs the click at debug level; nothing else here reacts to it.
            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            // Impression logging only, at debug level.
            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        });

        // Begins the asynchronous load and returns immediately; the listener methods run later.
        interstitialAd.loadAd();

            }

    /**
     * Teardown mirrors setup: the two ads created in onCreate are destroyed, and the superclass
     * runs last.
     */
    @Override
        protected void onDestroy()
            {
        // Frees the banner that was added to banner_container.
        adView.destroy();
        // Called unconditionally, whatever state the interstitial's load reached.
        interstitialAd.destroy();
        // super.onDestroy comes after both destroy calls, so the activity's own teardown is the
        // final step.
        super.onDestroy();
            }
}

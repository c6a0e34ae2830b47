// A stand-in for the ad SDK, which is not rebuilt here: the ads that the listeners are told about.
package com.facebook.ads;

public interface Ad {
}

// Stand-in for the AppLovin MAX ad, which is not served here: no ad is ever loaded, so it has no members.
package com.applovin.mediation;

public interface MaxAd {
}

// Stand-in for the AppLovin SDK configuration, which is not served here: it carries nothing.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}

// Stand-in for the AdMob SDK's AdRequest: asks for an ad.
package com.google.ads;

public class AdRequest {
}

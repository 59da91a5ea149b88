package com.rendaria.hoppingdots;

// an interface between cross-platform Java application and Android part
// used to show some Ads and open market
public interface AndroidInterface {
	// true if ad is ready to show
	boolean isAdReady();
	
	// hide or show an ad
	void showAd(boolean visible);
	
	// opens market page
	void openMarket();
	
	// true if an app has internet connection
	boolean isConnected();
}

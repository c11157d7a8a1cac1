package max.hdvideoplayer.timeline;

/**
 * Ad switch read by every screen that shows ads, and the page the gift image opens without an ad.
 */
public final class AdsConfig {
    public static boolean showAds = true;
    public static String promoUrl = "https://market.android.com/details?id=max.hdvideoplayer.timeline";
}

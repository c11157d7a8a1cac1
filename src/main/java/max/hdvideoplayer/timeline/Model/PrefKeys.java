/*
 * Holds the preference key strings that other classes read and write.
 */
package max.hdvideoplayer.timeline.Model;

public final class PrefKeys {


    public static String lastOpenedPageKey = "PREF_LAST_OPSEN_PAGE";
    public static String searchOrdersKey = "PREF_SEARCH_ORDERS";
}

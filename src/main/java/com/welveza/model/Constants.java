package com.welveza.model;

public final class Constants {

    /**
     * Private constructor, so this class is never instantiated and is used only for its static
     * fields.
     */
    private Constants() {
    }
    /**
     * The results server that every URL below starts with: the system property welveza.server
     * when it is set, else the address given here.
     */
    public static final String urlServer = System.getProperty("welveza.server", "http://203.0.113.10:7688");
    public static final String urlDateGoverment = urlServer + "/getDate1.php";
    public static final String urlDateLotterry  = urlServer + "/getDate.php";
    /**
     * Ends in "value=", so callers must append the query value; the getDate URLs take none.
     */
    public static final String urlGoverment     = urlServer + "/aomsin.php?value=";
    public static final String urlLotterry      = urlServer + "/lotterry.php?value=";

    public static final String urlDateBaac      = urlServer + "/getDate2.php";
    public static final String urlBaac          = urlServer + "/tgs.php?value=";

    public static final String urlDateStatistic = urlServer + "/getDate3.php";

    public static final String urlStatistic      = urlServer + "/getstatistic.php?value=";

    static  public class Config {
        /**
         * A compile-time constant, so branches guarded by it are decided when compiling.
         */
        public static final boolean DEVELOPER_MODE = false;
    }
}

package com.welveza.model;

public final class Constants {

    /**
     * Private constructor, so this class is never instantiated and is used only for its static
     * fields.
     */
    private Constants() {
    }
    public static final String urlDateGoverment = "http://203.0.113.10:7688/getDate1.php";
    public static final String urlDateLotterry  = "http://203.0.113.10:7688/getDate.php";
    /**
     * Ends in "value=", so callers must append the query value; the getDate URLs take none.
     */
    public static final String urlGoverment     = "http://203.0.113.10:7688/aomsin.php?value=";
    public static final String urlLotterry      = "http://203.0.113.10:7688/lotterry.php?value=";

    public static final String urlDateBaac      = "http://203.0.113.10:7688/getDate2.php";
    public static final String urlBaac          = "http://203.0.113.10:7688/tgs.php?value=";

    public static final String urlDateStatistic = "http://203.0.113.10:7688/getDate3.php";

    public static final String urlStatistic      = "http://203.0.113.10:7688/getstatistic.php?value=";

    static  public class Config {
        /**
         * A compile-time constant, so branches guarded by it are decided when compiling.
         */
        public static final boolean DEVELOPER_MODE = false;
    }
}

package com.selrovik.remindmedicine.ui.base;

/**
 * Addresses of the backend and of the pages it serves. The backend address is a setting: the
 * system property remind.base.url (default the local backend stand-in), ending with "/".
 */
public class Constant {

    public static String BASE_URL;
    public static String User_Agreement_URL;
    public static String Privacy_Policy_URL;
    public static String ABOUT_US_URL;
    public static String CONTACT_US_URL;

    static {
        setBaseUrl(System.getProperty("remind.base.url", "http://127.0.0.1:8765/"));
    }

    /**
     * Points the app at another backend (tests start one on a free port); the page addresses follow.
     */
    public static void setBaseUrl(String baseUrl) {
        BASE_URL = baseUrl;
        User_Agreement_URL = baseUrl + "pages/agreement.html";
        Privacy_Policy_URL = baseUrl + "pages/privacy.html";
        ABOUT_US_URL = baseUrl + "pages/about.html";
        CONTACT_US_URL = baseUrl + "pages/contact.html";
    }
}

/*
 * Builds every server address from one base URL and reads and writes the login token in DataStore.
 * The base comes from a system property each time it is asked, so a change to the property takes
 * effect on the next call without a restart.
 */
package modulebase.net.config;

import android.net.Uri;

import modulebase.util.DataStore;

/**
 * The server's addresses and the login token. The base URL is the system property
 * hospital.api.url (default this machine's port 8080); every page URL is built on it.
 */
public class ApiConfig {

    public static String getBaseUrl() {
        // Read on every call rather than cached; ApiRequest compares this value with its Retrofit
        // base URL to decide whether to rebuild it.
        String url = System.getProperty("hospital.api.url", "http://localhost:8080/");
        return url.endsWith("/") ? url : url + "/";
    }

    public static String getArticleUrl() {
        return getBaseUrl() + "article/";
    }

    public static String getDocShareUrl() {
        return getBaseUrl() + "doc/share";
    }

    public static String getFloorUrl() {
        return getBaseUrl() + "hos/floor";
    }

    public static String getHosIdUrl() {
        // Ends in "/" so callers append an id to it, unlike getFloorUrl.
        return getBaseUrl() + "hos/floor/";
    }

    public static String getDetailsUrl(String id, String title) {
        // Both values are percent-encoded, so a title such as "a&b" stays one query value instead
        // of starting a new parameter.
        return getBaseUrl() + "news/details?id=" + Uri.encode(id) + "&title=" + Uri.encode(title);
    }

    public static String getPhysicalExamUrl() {
        return getBaseUrl() + "exam/physical";
    }

    public static String getMedicalUrl() {
        return getBaseUrl() + "medical";
    }

    /** A null token logs out: it is stored as empty. */
    public static void setToken(String token) {
        DataStore.saveValue(DataStore.tokenKey, token == null ? "" : token);
    }

    public static String getToken() {
        // Read fresh on every request, so a login or logout is picked up by the next request()
        // without rebuilding anything.
        return DataStore.getValue(DataStore.tokenKey);
    }
}

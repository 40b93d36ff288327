/*
 * Stores app state as text in the private SharedPreferences file named "data" and serializes whole
 * objects to private app files. saveValue converts any value with String.valueOf, so callers read
 * everything back as strings through getValue, which returns "" for keys never saved; the public
 * static fields name the keys callers use.
 */
package modulebase.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import modulebase.ui.activity.BaseApplication;

public class DataStore {

    public static String refreshTimeKey = "refresh_time";
    public static String tokenKey = "token";
    public static String loginNameKey = "login_name";
    public static String loginPwdKey = "login_pwd";
    public static String codeCidKey = "code_cid";
    public static String patUserKey = "pat_user";
    public static String loginPasswordKey = "login_password";
    public static String launchKey = "launch";
    public static String addrVersionsKey = "addr_versions";
    public static String addrCheckTimeKey = "addr_check_time";


    public static String roomHomeDataKey = "room_home_data2";
    public static String appHomeDataKey = "app_home_data";
    public static String appHomeJkKey = "app_home_jk";
    public static String appHomeMbKey = "app_home_mb";

    public static String priceKey = "price";
    public static String docHistoryKey = "doc_history";
    public static String roomDocHistoryKey = "room_doc_history";

    public static String isReadNurseKey = "is_read_nurse";

    private static SharedPreferences sharedPreferences;

    public static String manufacturerTypeKey = "manufacturer_type";
    public static String manufacturerBadgeKey = "manufacturer_badge";

    /**
     * String.valueOf turns 12 into "12" and null into "null"; commit writes synchronously before
     * returning.
     */
    public static void saveValue(String key, Object value) {
        if(sharedPreferences == null){
            sharedPreferences = BaseApplication.appContext.getSharedPreferences("data", Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().putString(key, String.valueOf(value)).commit();
        sharedPreferences = null;
    }

    /**
     * Opens the preferences lazily and reuses them until the next saveValue clears the field.
     */
    public static String getValue(String key) {
        if(sharedPreferences == null){
            sharedPreferences = BaseApplication.appContext.getSharedPreferences("data", Context.MODE_PRIVATE);
        }
        return sharedPreferences.getString(key, "");
    }

    /**
     * MODE_PRIVATE replaces any existing file content; an object that is not Serializable makes
     * writeObject throw an IOException, which is caught and printed.
     */
    public static void saveObject(Object obj, String fileName) {
        ObjectOutputStream objOut = null;
        try {

            objOut = new ObjectOutputStream(BaseApplication.appContext.openFileOutput(fileName,
                    Context.MODE_PRIVATE));
            objOut.writeObject(obj);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                objOut.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns null when the file is missing, unreadable or holds an incompatible class, since
     * every exception is caught; callers must cast the result.
     */
    public static Object loadObject(String fileName) {
        Object obj = null;
        try {

            ObjectInputStream objIn = new ObjectInputStream(
                    BaseApplication.appContext.openFileInput(fileName));
            obj = objIn.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }
}

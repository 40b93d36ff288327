/*
 * Holds four view ids as literal int constants, read as AvatarResources.Id.name. The same four
 * numbers appear in res.AvatarResources.id, so both lists give the same views.
 */
package webmodule;

/**
 * The ids of the web page layout (mbase_activity_webview) that pages showing it look up. Each
 * number is the one the resource table gives the same name (pinned in values/public.xml).
 */
public class AvatarResources {

    public static class Id {
        public static final int web_msg_tv = 2131232675;
        public static final int web_title_ll = 2131232678;
        public static final int web_title_tv = 2131232679;
        public static final int web_view = 2131232680;
    }
}

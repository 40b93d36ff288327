package com.list.library;

/**
 * Resource IDs of the list library's layouts and views, as compile-time constants. Each value is
 * the ID the built resource table gives the same name (pinned in values/public.xml).
 */
public final class ResourceIds {

    public static final class LayoutIds {
        public static final int footer_loading_small = 2131361904;
        public static final int item_refresh_chat = 2131362043;
        public static final int item_refresh_header = 2131362044;
    }

    public static final class ViewIds {
        public static final int chat_msg_tv = 2131230908;
        public static final int chat_progressbar = 2131230911;
        public static final int refresh_arrows_iv = 2131232244;
        public static final int refresh_hint_tv = 2131232245;
        public static final int refresh_msg_tv = 2131232247;
        public static final int refresh_progressbar = 2131232248;
        public static final int refresh_time_tv = 2131232249;
    }
}

/*
 * Int constants in nested classes, read as AvatarResources.X.name. Heads copies its values from
 * modulebase's generated R.mipmap fields, while every other class holds literal numbers. The
 * lowercase id, layout and mipmap classes are named like R's nested classes and sit beside the
 * capitalised Id and Layout.
 */
package res;

import modulebase.R;

/**
 * The app's avatar pictures by role: the default heads of patients and doctors, by gender; and the
 * ids of modulebase's web, pay-wait and picture screens, its option lists and their colours. Each
 * number is the one the resource table gives the same name (pinned in values/public.xml).
 */
public class AvatarResources {

    public static class Heads {
        /**
         * Taken from R, not written out, so these follow whatever resource table the module builds
         * with.
         */
        public static final int default_pat_head = R.mipmap.default_pat_head;
        public static final int default_pat_man = R.mipmap.default_pat_man;
        public static final int default_pat_woman = R.mipmap.default_pat_woman;
        public static final int default_doc_head = R.mipmap.default_doc_head;
        public static final int default_doc_man = R.mipmap.default_doc_man;
        public static final int default_doc_woman = R.mipmap.default_doc_woman;
    }

    public static class Color {
        /**
         * Written out as numbers, these and the classes below do not follow R; they hold their
         * written values even if the resource table changes.
         */
        public static final int color33 = 2131034159;
        public static final int mbaseHomophony1 = 2131034217;
    }

    public static class Id {
        public static final int certificate_type_tv = 2131230893;
        public static final int dept_tv = 2131231123;
    }

    public static class Layout {
        public static final int mbase_item_option_condition = 2131362080;
        public static final int mbase_popup_item_certificate = 2131362084;
    }

    public static class id {
        /**
         * time_tv aside, these four web numbers are the same ones webmodule.AvatarResources.Id
         * holds.
         */
        public static final int images_view = 2131231443;
        public static final int time_tv = 2131232497;
        public static final int web_msg_tv = 2131232675;
        public static final int web_title_ll = 2131232678;
        public static final int web_title_tv = 2131232679;
        public static final int web_view = 2131232680;
    }

    public static class layout {
        public static final int mbase_activity_pay_await = 2131362069;
        public static final int mbase_activity_webview = 2131362070;
    }

    public static class mipmap {
        public static final int ic_launcher = 2131427470;
    }
}

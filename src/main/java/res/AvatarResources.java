package res;

import modulebase.R;

/**
 * The app's avatar pictures by role: the default heads of patients and doctors, by gender.
 */
public class AvatarResources {

    public static class Heads {
        public static final int default_pat_head = R.mipmap.default_pat_head;
        public static final int default_pat_man = R.mipmap.default_pat_man;
        public static final int default_pat_woman = R.mipmap.default_pat_woman;
        public static final int default_doc_head = R.mipmap.default_doc_head;
        public static final int default_doc_man = R.mipmap.default_doc_man;
        public static final int default_doc_woman = R.mipmap.default_doc_woman;
    }
}

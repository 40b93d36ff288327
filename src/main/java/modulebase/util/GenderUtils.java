/*
 * Maps gender codes "F" and "M" to default patient or doctor avatar resources, and converts
 * between those codes and Chinese text. Any other input, including null, takes the default case:
 * the neutral avatar or the text for unknown.
 */
package modulebase.util;

import res.AvatarResources;

public class GenderUtils {

    /**
     * "F" becomes code 2, "M" code 1 and anything else 0, which patientHeadForCode turns into the
     * neutral head.
     */
    public static int genderToPatientCode(String str) {
        int code = 0;
        if ("F".equals(str)) {
            code = 2;
        }
        if ("M".equals(str)) {
            code = 1;
        }
        return patientHeadForCode(code);
    }
    public static int defaultPatientHead() {
        return patientHeadForCode(0);
    }

    private static int patientHeadForCode(int code) {
        int pic = AvatarResources.Heads.default_pat_head;
        switch (code) {
            case 1:
                pic = AvatarResources.Heads.default_pat_man;
                break;
            case 2:
                pic = AvatarResources.Heads.default_pat_woman;
                break;
            default:
                break;
        }
        return pic;
    }

    public static int genderToDocCode(String str) {
        int code = 0;
        if ("F".equals(str)) {
            code = 2;
        }
        if ("M".equals(str)) {
            code = 1;
        }
        return docHeadForCode(code);
    }
    public static int defaultDocHead() {
        return docHeadForCode(0);
    }

    private static int docHeadForCode(int code) {
        int pic = AvatarResources.Heads.default_doc_head;
        switch (code) {
            case 1:
                pic = AvatarResources.Heads.default_doc_man;
                break;
            case 2:
                pic = AvatarResources.Heads.default_doc_woman;
                break;
            default:
                break;
        }
        return pic;
    }

    public static String genderToText(String str) {
        String text = "未知";
        if ("F".equals(str)) {
            text = "女";
        }
        if ("M".equals(str)) {
            text = "男";
        }
        return text;
    }

    /**
     * Reverse of genderToText; input other than the female or male text returns the unknown text
     * itself rather than a code.
     */
    public static String textToGender(String str) {
        String gender = "未知";
        if ("女".equals(str)) {
            gender = "F";
        }
        if ("男".equals(str)) {
            gender = "M";
        }
        return gender;
    }

}

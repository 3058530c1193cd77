/*
 * Answers yes-or-no questions about the running device by upper-casing Build.MODEL or
 * Build.MANUFACTURER and comparing it with fixed model prefixes or exact manufacturer names. The
 * public checks combine private per-manufacturer checks, so one manufacturer can count toward more
 * than one grouping. Most checks catch any exception and answer false, but isSamsungLegacy
 * upper-cases the model outside any try.
 */
package com.welletor.thevrkit;

import android.os.Build;

public class DeviceQuirks {

    /**
     * True for two model prefixes, and also whenever isHuawei or isLgProblemModel holds, so it is
     * not limited to the prefixes listed here.
     */
    public static boolean isSamsungLegacy() {

        String modelUpper = Build.MODEL.toUpperCase();

        return modelUpper.startsWith("SM-J326")
                || modelUpper.startsWith("SM-J327")
                || isHuawei()
                || isLgProblemModel();
    }

    public static boolean isSamsungGalaxyA() {

        String modelUpper = Build.MODEL.toUpperCase();

        try {
            // Both sides are upper case, so the match ignores the case of the reported model; a
            // prefix such as SM-A matches every model that begins with those four characters.
            return (modelUpper.toUpperCase().startsWith("SM-A".toUpperCase())
                    || modelUpper.toUpperCase().startsWith("SM-G973U".toUpperCase())
                    || modelUpper.toUpperCase().startsWith("SM-G9730".toUpperCase())
                    || modelUpper.toUpperCase().startsWith("SM-G975U".toUpperCase())
                    || modelUpper.toUpperCase().startsWith("SM-G9750".toUpperCase()));

        } catch (Exception ex) {
            return false;
        }
    }

    public static boolean isXiaomi() {
        try {
            return Build.MANUFACTURER.toUpperCase().equals("XIAOMI");
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * True when the manufacturer equals any one of three names, compared after upper-casing.
     */
    public static boolean needsWorkaround() {
        return isHuawei() ||
               isVivo() ||
               isHtc();
    }

    private static boolean isHtc() {
        try {
            return Build.MANUFACTURER.toUpperCase().equals("HTC");
        } catch (Exception ex) {
            return false;
        }
    }

    private static boolean isHuawei() {
        try {
            return Build.MANUFACTURER.toUpperCase().equals("HUAWEI");
        } catch (Exception ex) {
            return false;
        }
    }

    private static boolean isLgProblemModel() {

        String modelUpper = "";

        try {
            modelUpper = Build.MODEL.toUpperCase();

            return modelUpper.startsWith("LG-H815")
                    || modelUpper.startsWith("LG-H812")
                    || modelUpper.startsWith("LG-H810")
                    || modelUpper.startsWith("LG-H811")
                    || modelUpper.startsWith("LG-LS991")
                    || modelUpper.startsWith("LG-VS986")
                    || modelUpper.startsWith("LG-US991")
                    || modelUpper.startsWith("LG-F500")
                    || modelUpper.startsWith("LG-F500")
                    || modelUpper.startsWith("LG-LGLS991")
                    || modelUpper.startsWith("LG-LGUS991");

        } catch (Exception ex) {
            return false;
        }
    }

    private static boolean isVivo() {
        try {
            return Build.MANUFACTURER.toUpperCase().equals("VIVO");
        } catch (Exception ex) {
            return false;
        }
    }
}

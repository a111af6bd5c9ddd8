/*
 * Maps integer share-type codes to ShareHandler implementations and holds the request code and
 * availability flag that the handlers share. Callers get a handler from createShareHandler, which
 * resets shareAvailable to true. A handler that fails to launch its target may then set the flag
 * to false, so it reflects only the latest share attempt.
 */
package com.caldavo.lexvonta.share;

public class ShareTypes {

    public final static int typeNone = 0;
    public final static int typeFacebook = 1;
    public final static int typeWhatsApp = 2;
    public final static int typeEmail = 3;
    public final static int typeProfile = 4;
    public final static int typeTextMessage = 6;
    public final static int typeSeven = 7;
    public final static int typeEight = 8;
    public final static int typeNine = 9;
    public final static int typeTen = 10;
    public final static int typeEleven = 11;
    public final static int typeTwelve = 12;
    public final static int typeThirteen = 13;

    /**
     * Every handler in this package passes this value to startActivityForResult or to the Facebook
     * dialog, so the activity's result callback can match their results by this one code.
     */
    public final static int requestCode = 256;

    /**
     * Public, static and mutable: read it after a share call to learn whether the last handler
     * reported a launch failure.
     */
    public static boolean shareAvailable = true;

    /**
     * Returns a new handler on each call, or null for typeNone, for any code without a case, or
     * when a constructor throws. For example, 6 yields ShareViaTargetC and 13 yields ChooserShare.
     * Callers must check for null.
     */
    public static ShareHandler createShareHandler(int type) {

        // Reset before choosing a handler, so a failure recorded by an earlier handler does not
        // carry over.
        shareAvailable = true;

        switch (type) {

            case typeFacebook:
                try {
                    return new FacebookShare();
                } catch (Exception e) {
                    return null;
                }
            case typeProfile:
                try {
                    return new ShareViaTargetE();
                } catch (Exception e) {
                    return null;
                }
            case typeWhatsApp:
                try {
                    return new WhatsAppShare();
                } catch (Exception e) {
                    return null;
                }
            case typeEmail:
                try {
                    return new EmailShare();
                } catch (Exception e) {
                    return null;
                }
            case typeTextMessage:
                try {
                    return new ShareViaTargetC();
                } catch (Exception e) {
                    return null;
                }
            case typeSeven:
                try {
                    return new ShareViaTargetF();
                } catch (Exception e) {
                    return null;
                }
            case typeEight:
                try {
                    return new ShareViaTargetJ();
                } catch (Exception e) {
                    return null;
                }
            case typeNine:
                try {
                    return new ShareViaTargetD();
                } catch (Exception e) {
                    return null;
                }
            case typeTen:
                try {
                    return new ShareViaTargetI();
                } catch (Exception e) {
                    return null;
                }
            case typeEleven:
                try {
                    return new ShareViaTargetG();
                } catch (Exception e) {
                    return null;
                }
            case typeTwelve:
                try {
                    return new ShareViaTargetH();
                } catch (Exception e) {
                    return null;
                }
            case typeThirteen:
                try {
                    return new ChooserShare();
                } catch (Exception e) {
                    return null;
                }
            default:
                return null;
        }
    }

}

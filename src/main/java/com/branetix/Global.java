/*
 * Holds public static fields that any code in the process can read and overwrite; each int starts
 * at zero and the string starts empty.
 */
package com.branetix;

public class Global {



    public static String SenderName = "";
    public static int hideSignature = 0;
    public static int jobStatusHide = 0;
    public static int flagFromOffer = 0;
    public static int hideFeedbackForm = 0;
}

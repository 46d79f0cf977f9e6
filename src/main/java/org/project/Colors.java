/*
 * Holds 256-colour terminal foreground escape sequences. Game code splices them into printed text
 * around a value and follows each coloured span with RESET, so the colour switches on for that
 * value and back for the rest.
 */
package org.project;

public class Colors {
    public static final String RED = "\u001B[38;5;124m";
    public static final String LIGHTRED = "\u001B[38;5;160m";
    public static final String ORANGE = "\u001B[38;5;202m";
    public static final String FIRE = "\u001B[38;5;208m";
    public static final String BLUE = "\u001B[38;5;33m";
    public static final String KEY = "\u001B[38;5;14m";
    public static final String LIGHTBLUE = "\u001B[38;5;68m";
    /**
     * Printed after every coloured span, so the text that follows is shown in this base colour.
     */
    public static final String RESET = "\u001B[38;5;15m";
    public static final String YELLO = "\u001b[38;5;226m";
    public static final String COIN =  "\u001B[38;5;214m";
    public static final String PURPLE =  "\u001B[38;5;164m";
    public static final String PINK =  "\u001B[38;5;205m";
    public static final String HEAL =  "\u001B[38;5;203m";
    public static final String WELCOME =  "\u001B[38;5;65m";

}

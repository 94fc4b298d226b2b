package com.valravel.common.printerAsync.SunmiPrinters;

/**
 * Raw ESC/POS commands sent to the built-in printer.
 */
public class ESCUtil {

    public static final byte FS = 0x1C;
    public static final byte LF = 0x0A;

    /**
     * FS & : turns the single-byte mode off, selecting the double-byte character mode.
     */
    public static byte[] singleByteOff() {
        return new byte[]{FS, 0x26};
    }

    /**
     * FS C n : selects character code system n.
     */
    public static byte[] setCodeSystem(byte charset) {
        return new byte[]{FS, 0x43, charset};
    }

    /**
     * n line feeds.
     */
    public static byte[] nextLine(int lineNum) {
        byte[] result = new byte[lineNum];
        for (int i = 0; i < lineNum; i++) {
            result[i] = LF;
        }
        return result;
    }
}

package com.valravel.common.printerAsync.SunmiPrinters;

/**
 * Raw ESC/POS commands sent to the built-in printer.
 */
public class ESCUtil {

    public static final byte ESC = 0x1B;
    public static final byte FS = 0x1C;
    public static final byte LF = 0x0A;

    /**
     * FS . : leaves the double-byte (Chinese) character mode, so bytes are read in the selected code page.
     */
    public static byte[] singleByteOff() {
        return new byte[]{FS, 0x2E};
    }

    /**
     * ESC t n : selects code page n.
     */
    public static byte[] setCodeSystem(byte charset) {
        return new byte[]{ESC, 0x74, charset};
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

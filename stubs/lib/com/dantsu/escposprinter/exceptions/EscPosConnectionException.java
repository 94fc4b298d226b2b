// Stand-in for the DantSu ESC/POS library's EscPosConnectionException: the printer could not be reached or written to.
package com.dantsu.escposprinter.exceptions;

public class EscPosConnectionException extends Exception {
    public EscPosConnectionException(String message) {
        super(message);
    }
}

package com.valravel.models;

/**
 * ESC/POS printing failed event
 */
public class PrinterErrorEvent {
}

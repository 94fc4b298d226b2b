package com.valravel.models;

/**
 * order cancelled by user event
 */
public class CancelledOrderByUser {
}

/*
 * Declares no fields or methods, so any instance carries no data.
 */
package com.valravel.models;

public class EarningResponse {
}

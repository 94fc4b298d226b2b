/*
 * Empty class with no fields or methods, usable only as a type.
 */
package com.valravel.models;

public class AvailableStatusEvent {
}

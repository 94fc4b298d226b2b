package com.valravel.models;

/**
 * order status changed by admin event
 */
public class ChangeOrderStatusByAdmin {
}

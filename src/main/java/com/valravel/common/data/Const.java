/*
 * Holds shared constants: server endpoints, HTTP result codes, order and food status codes, bundle
 * and intent keys, socket event names, delivery types and language codes. Fields without final,
 * such as API_BASE_URL, SOCKET_URL, NOTIFICATION, status and the listener names, can be reassigned
 * at runtime. Numbers repeat across groups: FOOD_ITEMS, RESTAURANT_ACCEPTED and DOOR_DELIVERY are
 * all 1. A value therefore has meaning only within its own group.
 */
package com.valravel.common.data;

import com.caltelio.food.common.Common;

public class Const {

    /**
     * The value is copied from Common when this class is initialized, so later changes to Common
     * do not reach it.
     */
    public static String API_BASE_URL = Common.PARTNER_BASE_URL;
    /**
     * NewOrderSocket reads Common.SOCKET_URL, not this field.
     */
    public static String SOCKET_URL = "http://203.0.113.10:4000";


    public static boolean NOTIFICATION = false;

    /**
     * These are the standard HTTP codes for OK (200) and Unauthorized (401).
     */
    public static final int SUCCESS = 200;
    public static final int LOGOUT = 401;
    public static final int FOOD_ITEMS = 1;
    public static final int FOOD_PREPARED = 2;
    public static final int FOOD_DELIVERED = 6;
    public static final int FOOD_COLLECTED_ONWAY = 5;
    public static final int ORDER_COMPLETE = 7;


    public static final String TO_DATE="to_date";
    public static final String FROM_DATE="from_date";
    public static final String CATEGORY_NAME="category";
    public static final int DATE_PICKER_REQUEST=0;

    //Dashboard Category
    public static String status="status";
    public static final int CATEGORY = 0;


    public static final int ORDER_CANCELLED = 10;
    public static final String SELECTED_ADDONS = "selected_addons";

    //online-listener
    public static String LISTEN_NEW_ORDER = "restaurantRequest";
    public static String LISTEN_CANCEL_ORDER = "cancelOrderByUser";
    public static String LISTEN_ADMIN_ORDER_STATUS ="requestStatusRestaurant";

    /**
     * Delivery types: DOOR_DELIVERY 1, PICKUP_RESTAURANT 2 and DINING 3. They share numbers with
     * the status codes.
     */
    public static final int DOOR_DELIVERY = 1;
    public static final int ORDER_CREATED = 0;
    public static final int PICKUP_RESTAURANT = 2;
    public static final int RESTAURANT_ACCEPTED = 1;
    public static final int DELIVERY_REQUEST_ACCEPTED = 3;
    public static final int REACHED_RESTAURANT = 4;

    /**
     * This is a key name; the default symbol itself is defCurrency.
     */
    public static final String CURRENCY_SYM="currency_symbol";
    public static final String defCurrency =  "\u00A3";


    public static final int DINING = 3;

    public static final String ENGLISH = "en";
    public static final String ARABIC = "ar";
    public static final String FROM_NOTIFICATION = "from_notification";
    public static final String MENU = "menu";
    public static final String REQUEST = "request";

    public static final String FCM = "fcm";


}

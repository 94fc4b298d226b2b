/*
 * Holds one order as received: ids, amounts, the order time, customer details and the ordered food
 * lines in item_list. Almost every value is a string, so totals and comparisons must parse first;
 * only paid_type is an int. status is the only field with a setter, so it is the only value that
 * can change after the object is built.
 */
package com.valravel.models;

import java.util.List;

/**
 * One order. Ids, amounts, delivery type and status are numeric strings; paid_type is 1 cash,
 * 4 wallet, anything else card.
 */
public class OrderList {
    private String request_id;
    private String order_id;
    private String bill_amount;
    private String ordered_on;
    private String delivery_type;
    private String status;
    private String total_members;
    private String user_name;
    private String user_phone;
    private String delivery_address;
    private String item_total;
    /**
     * The bill parts are separate strings, and nothing here checks that they add up to
     * bill_amount.
     */
    private String delivery_charge;
    private String offer_discount;
    private String restaurant_discount;
    private String tax;
    /**
     * An int, so it is compared without parsing; by the mapping in the class comment, a value such
     * as 0 or 2 counts as card.
     */
    private int paid_type;
    /**
     * Each FoodItem is one ordered line; its unit price comes from food_size when that is present,
     * otherwise from item_price.
     */
    private List<FoodItem> item_list;

    public String getRequest_id() {
        return request_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getBill_amount() {
        return bill_amount;
    }

    /**
     * Formatted "yyyy-MM-dd HH:mm".
     */
    public String getOrdered_on() {
        return ordered_on;
    }

    public String getDelivery_type() {
        return delivery_type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTotal_members() {
        return total_members;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public String getDelivery_address() {
        return delivery_address;
    }

    public String getItem_total() {
        return item_total;
    }

    public String getDelivery_charge() {
        return delivery_charge;
    }

    public String getOffer_discount() {
        return offer_discount;
    }

    public String getRestaurant_discount() {
        return restaurant_discount;
    }

    public String getTax() {
        return tax;
    }

    public int getPaid_type() {
        return paid_type;
    }

    public List<FoodItem> getItem_list() {
        return item_list;
    }
}

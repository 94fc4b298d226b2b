/*
 * Wraps one page of orders with a status flag and a server message; order_list holds that page's
 * OrderList entries.
 */
package com.valravel.models;

import java.util.List;

/**
 * One page of orders.
 */
public class OrderListResponse {
    private boolean status;
    private String message;
    private List<OrderList> order_list;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<OrderList> getOrder_list() {
        return order_list;
    }
}

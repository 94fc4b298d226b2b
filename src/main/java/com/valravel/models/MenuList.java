package com.valravel.models;

/**
 * A category ({id, category_name}) or a menu ({id, menu_name}) choice.
 */
public class MenuList {
    private String id;
    private String category_name;
    private String menu_name;

    public String getId() {
        return id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getMenu_name() {
        return menu_name;
    }
}

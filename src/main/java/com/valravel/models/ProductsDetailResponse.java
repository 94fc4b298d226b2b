/*
 * Bundles the choices offered by the food item form: sizes as FoodQuantity, categories and menus
 * as MenuList, and add-ons. Categories and menus share MenuList, so category entries fill
 * category_name and menu entries fill menu_name.
 */
package com.valravel.models;

import java.util.List;

/**
 * Choices offered when adding or editing a food item.
 */
public class ProductsDetailResponse {
    private boolean status;
    private List<FoodQuantity> food_quantity;
    private List<MenuList> category;
    private List<MenuList> menu_list;
    private List<AddOns> add_ons;

    public boolean isStatus() {
        return status;
    }

    public List<FoodQuantity> getFood_quantity() {
        return food_quantity;
    }

    public List<MenuList> getCategory() {
        return category;
    }

    public List<MenuList> getMenu_list() {
        return menu_list;
    }

    public List<AddOns> getAdd_ons() {
        return add_ons;
    }
}

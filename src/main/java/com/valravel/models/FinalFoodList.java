/*
 * Models one row of a flattened food list, where each row is either a category header or a food
 * item, told apart by viewType. The category name fields go with headers and the food fields with
 * items. The food fields mirror FoodList.Items, except that is_veg, item_count and item_tax are
 * held as numbers. Rows start empty and are filled through setters.
 */
package com.valravel.models;

import java.util.List;

/**
 * One row of the food management list: a category header (view type 0) or a food item (1).
 */
public class FinalFoodList {
    /**
     * Nothing in this class ties these name fields to viewType, so the caller must fill the fields
     * that match the row's type.
     */
    private String categoryName;
    private String categoryName_ar;
    private String categoryName_kur;
    private String category_id;
    /**
     * The setter accepts any int; values other than 0 and 1 are not rejected here.
     */
    private int viewType;
    private String food_id;
    private String description;
    private String description_ar;
    private String description_kur;
    private String name;
    private String name_ar;
    private String name_kur;
    /**
     * An int here but a string in FoodList.Items, so copying it across needs a parse:
     * Integer.parseInt("1") gives 1.
     */
    private int is_veg;
    private String price;
    /**
     * An int in both this class and FoodList.Items, so it copies across without parsing.
     */
    private int is_available;
    private int item_count;
    /**
     * A double here against a string in FoodList.Items; a value such as "5.5" must go through
     * Double.parseDouble to become 5.5 before setItem_tax.
     */
    private double item_tax;
    private List<AddOns> add_ons;
    private List<FoodQuantity> food_quantity;
    private String image;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryName_ar() {
        return categoryName_ar;
    }

    public void setCategoryName_ar(String categoryName_ar) {
        this.categoryName_ar = categoryName_ar;
    }

    public String getCategoryName_kur() {
        return categoryName_kur;
    }

    public void setCategoryName_kur(String categoryName_kur) {
        this.categoryName_kur = categoryName_kur;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getFood_id() {
        return food_id;
    }

    public void setFood_id(String food_id) {
        this.food_id = food_id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescription_ar(String description_ar) {
        this.description_ar = description_ar;
    }

    public void setDescription_kur(String description_kur) {
        this.description_kur = description_kur;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_ar() {
        return name_ar;
    }

    public void setName_ar(String name_ar) {
        this.name_ar = name_ar;
    }

    public String getName_kur() {
        return name_kur;
    }

    public void setName_kur(String name_kur) {
        this.name_kur = name_kur;
    }

    public int getIs_veg() {
        return is_veg;
    }

    public void setIs_veg(int is_veg) {
        this.is_veg = is_veg;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getIs_available() {
        return is_available;
    }

    public void setIs_available(int is_available) {
        this.is_available = is_available;
    }

    public void setItem_count(int item_count) {
        this.item_count = item_count;
    }

    public double getItem_tax() {
        return item_tax;
    }

    public void setItem_tax(double item_tax) {
        this.item_tax = item_tax;
    }

    /**
     * Stores the passed list itself, not a copy, so later changes to that list show through this
     * row.
     */
    public void setAdd_ons(List<AddOns> add_ons) {
        this.add_ons = add_ons;
    }

    public void setFood_quantity(List<FoodQuantity> food_quantity) {
        this.food_quantity = food_quantity;
    }

    public void setImage(String image) {
        this.image = image;
    }
}

/*
 * Holds one food item's details as a plain bean: category and menu ids, name and description in a
 * base form plus _ar and _kur variants, pricing values, flags, and lists of AddOns and
 * FoodQuantity entries. Every accessor reads or writes its field directly, with no parsing,
 * defaults or checks, so a field never set stays null. Numbers and flags stay Strings, so callers
 * parse them before any arithmetic or test.
 */
package com.valravel.models;

import java.util.List;

public class AddedDetails {
    /**
     * Field names are snake_case and each accessor repeats the name, e.g. category_id pairs with
     * getCategory_id; renaming a field means renaming its accessors too.
     */
    private String category_id;
    private String packaging_charge;
    private String description;
    private String offer_amount;
    private String target_amount;
    private String image;
    private String name;
    /**
     * price, offer_amount, target_amount, packaging_charge and item_count are text, so "12.50"
     * must be parsed before adding, and a null or empty value fails parsing.
     */
    private String price;
    private String item_count;
    private String menu_id;
    private String discount_type;
    private String food_offer;
    /**
     * is_veg, is_special and is_available are Strings, not booleans; no method here maps them to
     * true or false.
     */
    private String is_veg;
    private String is_special;

    public String getMenu_id() {
        return menu_id;
    }
    public void setMenu_id(String menu_id) {
        this.menu_id = menu_id;
    }

    public String getIs_special() {
        return is_special;
    }

    public void setIs_special(String is_special) {
        this.is_special = is_special;
    }

    public String getPackaging_charge() {
        return packaging_charge;
    }

    public void setPackaging_charge(String packaging_charge) {
        this.packaging_charge = packaging_charge;
    }

    public String getItem_count() {
        return item_count;
    }

    public void setItem_count(String item_count) {
        this.item_count = item_count;
    }

    /**
     * Declared among the methods; its position has no effect. The getter returns this same list,
     * so a caller's changes alter this object.
     */
    private List<AddOns> add_ons;


    private String item_tax;
    private String food_id;
    private List<FoodQuantity> food_quantity;


    /**
     * No getter falls back to name or description when a localized field is null or empty; callers
     * choose the language.
     */
    private String description_ar;
    private String description_kur;
    private String name_ar;
    private String name_kur;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getOffer_amount() {
        return offer_amount;
    }

    public void setOffer_amount(String offer_amount) {
        this.offer_amount = offer_amount;
    }

    public String getTarget_amount() {
        return target_amount;
    }

    public void setTarget_amount(String target_amount) {
        this.target_amount = target_amount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getItem_tax() {
        return item_tax;
    }

    public void setItem_tax(String item_tax) {
        this.item_tax = item_tax;
    }

    public String getFood_id() {
        return food_id;
    }

    public void setFood_id(String food_id) {
        this.food_id = food_id;
    }

    public String getDiscount_type() {
        return discount_type;
    }

    public void setDiscount_type(String discount_type) {
        this.discount_type = discount_type;
    }

    public String getIs_veg() {
        return is_veg;
    }

    public void setIs_veg(String is_veg) {
        this.is_veg = is_veg;
    }

    /**
     * Reads is_available, which is declared further down; Java fields are visible regardless of
     * declaration order.
     */
    public String getIs_available() {
        return is_available;
    }

    public void setIs_available(String is_available) {
        this.is_available = is_available;
    }

    public String getFood_offer() {
        return food_offer;
    }

    public void setFood_offer(String food_offer) {
        this.food_offer = food_offer;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    private String is_available;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AddOns> getAdd_ons() {
        return add_ons;
    }

    public void setAdd_ons(List<AddOns> add_ons) {
        this.add_ons = add_ons;
    }

    public List<FoodQuantity> getFood_quantity() {
        return food_quantity;
    }

    public void setFood_quantity(List<FoodQuantity> food_quantity) {
        this.food_quantity = food_quantity;
    }

    public String getDescription_ar() {
        return description_ar;
    }

    public void setDescription_ar(String description_ar) {
        this.description_ar = description_ar;
    }

    public String getDescription_kur() {
        return description_kur;
    }

    public void setDescription_kur(String description_kur) {
        this.description_kur = description_kur;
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
}

/*
 * Holds one add-on's id, its name in three variants and its price, all as strings, and passes it
 * between Android components as a Parcelable. writeToParcel writes the five strings in a fixed
 * order, and the Parcel constructor reads them back in that same order, so the two must change
 * together. Equality and hashing use only the id.
 */
package com.valravel.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * A food add-on. Two add-ons are equal when their ids are equal, so the same add-on from
 * different responses matches in list lookups.
 */
public class AddOns implements Parcelable {
    private String id;
    private String name;
    private String name_ar;
    private String name_kur;
    private String price;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A new field must go at the
     * same position in both, or every later value lands in the wrong field.
     */
    protected AddOns(Parcel in) {
        id = in.readString();
        name = in.readString();
        name_ar = in.readString();
        name_kur = in.readString();
        price = in.readString();
    }

    public static final Creator<AddOns> CREATOR = new Creator<AddOns>() {
        @Override
        public AddOns createFromParcel(Parcel in) {
            return new AddOns(in);
        }

        @Override
        public AddOns[] newArray(int size) {
            return new AddOns[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getName_ar() {
        return name_ar;
    }

    public String getName_kur() {
        return name_kur;
    }

    public String getPrice() {
        return price;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AddOns)) return false;
        // Two add-ons whose ids are both null compare equal, since Objects.equals(null, null) is
        // true.
        return Objects.equals(id, ((AddOns) o).id);
    }

    @Override
    public int hashCode() {
        // Uses the same single field as equals, so equal add-ons share a hash; a null id hashes to
        // 0.
        return Objects.hashCode(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(name_ar);
        dest.writeString(name_kur);
        dest.writeString(price);
    }
}

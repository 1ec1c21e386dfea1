/*
 * Holds a category's id and name as Gson fills them from the "id" and "name" keys; toString gives
 * just the name, or null when the key was absent.
 */
package com.cybevex.biology.model;

import com.google.gson.annotations.SerializedName;

public class Category {

    @SerializedName("id")
    private long categoryId;

    @SerializedName("name")
    private String name;

    public long getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}

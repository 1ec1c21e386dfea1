/*
 * Holds a subject's id and name as Gson fills them from "id" and "name"; toString gives just the
 * name, or null if the key was absent.
 */
package com.cybevex.biology.model;

import com.google.gson.annotations.SerializedName;

public class Subject {

    @SerializedName("id")
    private long subjectId;

    @SerializedName("name")
    private String name;

    public long getSubjectId() {
        return subjectId;
    }

    public String getName() {
        return name;
    }
    @Override
    public String toString() {
        return name;
    }
}

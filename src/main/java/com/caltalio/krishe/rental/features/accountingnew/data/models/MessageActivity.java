package com.caltalio.krishe.rental.features.accountingnew.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * The "activity_details" of a message activity; embedded into the PeopleActivity row as column text.
 */
public class MessageActivity implements Serializable {
    @Expose
    @SerializedName("text")
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(text, ((MessageActivity) o).text);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(text);
    }
}

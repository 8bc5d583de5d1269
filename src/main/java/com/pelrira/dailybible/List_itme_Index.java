/*
 * An immutable pair built once per row and read only through getters; getMain_Title is the text
 * the favorites lists display and share.
 */
package com.pelrira.dailybible;

/**
 * One row of a favorites table: its id and the saved text.
 */
public class List_itme_Index {
    private final String id;
    private final String main_title;

    public List_itme_Index(String id, String main_title) {
        this.id = id;
        this.main_title = main_title;
    }

    public String getId() {
        return id;
    }

    public String getMain_Title() {
        return main_title;
    }
}

/*
 * An immutable value built once per row: all three strings are final and only read through
 * getters, so a change means a new object; getMain_Title is the text BibleFav's list shows.
 */
package com.pelrira.dailybible;

/**
 * One row of favorite_bible: its id, the page it reopens in Bible, and the saved title.
 */
public class List_bible_Index {
    private final String id;
    private final String page_id;
    private final String main_title;

    public List_bible_Index(String id, String page_id, String main_title) {
        this.id = id;
        this.page_id = page_id;
        this.main_title = main_title;
    }

    public String getId() {
        return id;
    }

    public String getPage_id() {
        return page_id;
    }

    public String getMain_Title() {
        return main_title;
    }
}

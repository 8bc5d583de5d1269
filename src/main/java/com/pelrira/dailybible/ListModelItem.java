/*
 * A plain holder: all six public strings are set once by the constructor, in ID, title, content,
 * image, date, link order, and then read directly.
 */
package com.pelrira.dailybible;

/**
 * One item of a content API list, as the list screens parse it from the "verses" array.
 */
public class ListModelItem {
    public String ID, title, content, image, date, link;

    public ListModelItem(String ID, String title, String content, String image, String date, String link) {
        this.ID = ID;
        this.title = title;
        this.content = content;
        this.image = image;
        this.date = date;
        this.link = link;
    }
}

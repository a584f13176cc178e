/*
 * Plain mutable holder for one category, filled by MainActivity from a JSON object and handed to
 * CategoryFragAdapter; id starts at 0 and the strings at null until set, with no validation.
 */
package com.quaviren.girlshairstyle.model;

/**
 * A hairstyle category: its id, its name and the url of its picture.
 */
public class CategoryItem {
    private int id;
    private String catname;
    private String catimage;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public String getCatimage() {
        return catimage;
    }

    public void setCatimage(String catimage) {
        this.catimage = catimage;
    }
}

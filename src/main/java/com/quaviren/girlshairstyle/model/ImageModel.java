/*
 * Plain mutable holder for one image, filled from JSON by ImageFragment and built directly by the
 * database tests; images holds the picture's url, stepimages a string stored unchanged, and
 * nothing is validated.
 */
package com.quaviren.girlshairstyle.model;

/**
 * One hairstyle image: its id, its url and its step images.
 */
public class ImageModel {
    private int id;
    private String images;
    private String stepimages;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getStepimages() {
        return stepimages;
    }

    public void setStepimages(String stepimages) {
        this.stepimages = stepimages;
    }
}

/*
 * A plain bean for one area: a title, a numeric id, a sort number and two strings, each with a
 * getter and setter. Implementing Serializable lets an ArrayList of them go into an Intent extra.
 * The fields are package-private.
 */
package info.androidhive.materialdesign.model;

import java.io.Serializable;

/**
 * One news area as the server lists it; it travels to MainActivity in the "areas" extra.
 */
public class EknfakAreas implements Serializable {
    String area_title;
    int area_id;
    /**
     * The main list and the drawer show areas in ascending sort_num, as MainActivityTest checks.
     */
    int sort_num;
    /**
     * In the tests this holds a drawable resource name such as "master"; AndApiImg holds an image
     * URL.
     */
    String AndApiIco;
    String AndApiImg;

    public String getArea_title() {
        return area_title;
    }

    public void setArea_title(String area_title) {
        this.area_title = area_title;
    }

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public int getSort_num() {
        return sort_num;
    }

    public void setSort_num(int sort_num) {
        this.sort_num = sort_num;
    }

    public String getAndApiIco() {
        return AndApiIco;
    }

    public void setAndApiIco(String andApiIco) {
        AndApiIco = andApiIco;
    }

    public String getAndApiImg() {
        return AndApiImg;
    }

    public void setAndApiImg(String andApiImg) {
        AndApiImg = andApiImg;
    }
}

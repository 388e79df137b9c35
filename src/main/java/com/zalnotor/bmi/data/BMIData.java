/*
 * A single BMI measurement saved through LitePal and, being Serializable, passed between screens
 * as an Intent extra. It pairs the user's inputs (height, weight and their unit labels, sex,
 * standard key, note) with results that BMIResultActivity fills in before saving: date, BMI value,
 * BMI index, standard weight and the unit flag. Records sharing a note are queried and grouped
 * together by the result and history screens.
 */
package com.zalnotor.bmi.data;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class BMIData extends LitePalSupport implements Serializable {
    private long id;
    private double height;
    private String height_unit;
    private double weight;
    private String weight_unit;
    /**
     * Key passed to ViewFinder.createStandard to pick the BMI standard used for ranges, colours
     * and standard weight.
     */
    private String standard;
    private int sex;
    /**
     * Acts as the grouping key: queries use "note=?" and the history list makes one group per
     * distinct note.
     */
    private String note;
    /**
     * Seconds since the epoch: set from System.currentTimeMillis() / 1000 and multiplied by 1000
     * when turned back into a Date.
     */
    private long date;
    /**
     * Rounded to one decimal before being set, e.g. 22.491 is stored as 22.5.
     */
    private double bmi_value;
    private int bmi_index;
    private double standard_weight;
    /**
     * When true, height is read as inches and weight as pounds; otherwise as centimetres and
     * kilograms.
     */
    private boolean isEnglishUnit;

    public long getId() {
        return id;
    }

    public double getHeight() {
        return height;
    }

    public String getHeight_unit() {
        return height_unit;
    }

    public double getWeight() {
        return weight;
    }

    public String getWeight_unit() {
        return weight_unit;
    }

    public String getStandard() {
        return standard;
    }

    public int getSex() {
        return sex;
    }

    public String getNote() {
        return note;
    }

    public long getDate() {
        return date;
    }

    public double getBmi_value() {
        return bmi_value;
    }

    public int getBmi_index() {
        return bmi_index;
    }

    public double getStandard_weight() {
        return standard_weight;
    }

    public boolean isEnglishUnit() {
        return isEnglishUnit;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public void setHeight_unit(String height_unit) {
        this.height_unit = height_unit;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setWeight_unit(String weight_unit) {
        this.weight_unit = weight_unit;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setBmi_value(double bmi_value) {
        this.bmi_value = bmi_value;
    }

    public void setBmi_index(int bmi_index) {
        this.bmi_index = bmi_index;
    }

    public void setStandard_weight(double standard_weight) {
        this.standard_weight = standard_weight;
    }

    public void setEnglishUnit(boolean englishUnit) {
        isEnglishUnit = englishUnit;
    }

    @Override
    public String toString() {
        return "BMIData{" +
                "id=" + id +
                ", height=" + height +
                ", height_unit='" + height_unit + '\'' +
                ", weight=" + weight +
                ", weight_unit='" + weight_unit + '\'' +
                ", standard='" + standard + '\'' +
                ", sex=" + sex +
                ", note='" + note + '\'' +
                ", date=" + date +
                ", bmi_value=" + bmi_value +
                ", bmi_index=" + bmi_index +
                ", standard_weight=" + standard_weight +
                ", isEnglishUnit=" + isEnglishUnit +
                '}';
    }
}

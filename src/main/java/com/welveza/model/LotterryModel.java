/*
 * Holds one set of results as eleven String fields, each with a getter and a setter. Values are
 * stored exactly as passed, including null, and each stays null until it is set. Setting a field
 * again overwrites it.
 */
package com.welveza.model;

public class LotterryModel {
    /**
     * The fields are package-private, so other classes in com.welveza.model can read and write
     * them without the accessors. Unlike the others, frontThree starts with a lowercase letter.
     */
    String Date, Prizeone, Tailthree, Tailtwo, Prizeonespecial, Nearprizeone, Prizetwo, Prizethree, Prizefour, Prizefive, frontThree;


    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getPrizeone() {
        return Prizeone;
    }

    public void setPrizeone(String prizeone) {
        Prizeone = prizeone;
    }

    public String getTailthree() {
        return Tailthree;
    }

    public void setTailthree(String tailthree) {
        Tailthree = tailthree;
    }

    public String getTailtwo() {
        return Tailtwo;
    }

    public void setTailtwo(String tailtwo) {
        Tailtwo = tailtwo;
    }

    public String getPrizeonespecial() {
        return Prizeonespecial;
    }

    public void setPrizeonespecial(String prizeonespecial) {
        Prizeonespecial = prizeonespecial;
    }

    public String getNearprizeone() {
        return Nearprizeone;
    }

    public void setNearprizeone(String nearprizeone) {
        Nearprizeone = nearprizeone;
    }

    public String getPrizetwo() {
        return Prizetwo;
    }

    public void setPrizetwo(String prizetwo) {
        Prizetwo = prizetwo;
    }

    public String getPrizethree() {
        return Prizethree;
    }

    public void setPrizethree(String prizethree) {
        Prizethree = prizethree;
    }

    public String getPrizefour() {
        return Prizefour;
    }

    public void setPrizefour(String prizefour) {
        Prizefour = prizefour;
    }

    public String getPrizefive() {
        return Prizefive;
    }

    public void setPrizefive(String prizefive) {
        Prizefive = prizefive;
    }

    /**
     * The parameter has the same name as the field, so this. is needed. A bare frontThree =
     * frontThree would assign the parameter to itself and leave the field null.
     */
    public void setFrontThree(String frontThree) {
        this.frontThree = frontThree;
    }

    public String getFrontThree() {
        return frontThree;
    }
}

package com.welveza.model;

/**
 * Plain holder for one set of results. Every field is a String and stays null until its setter
 * runs. Fields are package-private, so other classes in com.welveza.model can read or write them
 * without the accessors.
 */
public class BaacModel {
    String Description;
    String Date;
    String Prizeone, Prizeoneplus, Prizetwo, Tailthree, Prizethree, Prizefour, Prizefive;

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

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

    public String getPrizeoneplus() {
        return Prizeoneplus;
    }

    public void setPrizeoneplus(String prizeoneplus) {
        Prizeoneplus = prizeoneplus;
    }

    public String getPrizetwo() {
        return Prizetwo;
    }

    public void setPrizetwo(String prizetwo) {
        Prizetwo = prizetwo;
    }

    public String getTailthree() {
        return Tailthree;
    }

    public void setTailthree(String tailthree) {
        Tailthree = tailthree;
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
}

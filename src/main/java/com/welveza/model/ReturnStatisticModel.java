/*
 * Holds four String fields, each written by its setter and read back unchanged by its getter.
 * Every field is null until set and is package-private, so classes in com.welveza.model can access
 * it directly.
 */
package com.welveza.model;

public class ReturnStatisticModel{

    String Date;
    String Tailtwo;
    String Tailthree;
    String Tailtwoprizeone;

    public String getTailtwoprizeone(){
        return Tailtwoprizeone;
    }
    public void setTailtwoprizeone(String tailtwoprizeone){
        Tailtwoprizeone = tailtwoprizeone;
    }
    public String getTailtwo(){
        return Tailtwo;
    }
    public void setTailtwo(String tailtwo){
        Tailtwo = tailtwo;
    }
    public String getTailthree(){
        return Tailthree;
    }
    public void setTailthree(String tailthree){
        Tailthree = tailthree;
    }
    public String getDate(){
        return Date;
    }
    public void setDate(String date){
        Date = date;
    }

}

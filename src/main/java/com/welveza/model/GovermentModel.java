/*
 * Holds one set of results as eleven String fields, each written by its setter and read back by
 * its getter with no checks or conversion. A field stays null until its setter runs, and setting
 * it again replaces the earlier value.
 */
package com.welveza.model;

public class GovermentModel {
    /**
     * The fields are package-private, so code in com.welveza.model can read or write them directly
     * and bypass the accessors. The accessor names differ from the field names only in the case of
     * the first letter.
     */
    String First, Special, Second, Third, Fourth, Fifth, Date, Tailfive, Tailsix, Ticketfirst, Tailfour;

    public String getDate(){
        return Date;
    }

    public void setDate(String date){
        Date  = date;
    }

    public String getFirst(){
        return First;
    }
    public void setFirst(String first){
        First = first;
    }

    public String getSpecial(){
        return Special;
    }
    public void setSpecial(String special){
        Special = special;
    }

    public String getSecond(){
        return Second;
    }
    public void setSecond(String second){
        Second = second;
    }

    public String getThird(){
        return Third;
    }
    public void setThird(String third){
        Third = third;
    }

    public String getFourth(){
        return Fourth;
    }
    public void setFourth(String fourth){
        Fourth = fourth;
    }

    public String getFifth(){
        return Fifth;
    }
    public void setFifth(String fifth){
        Fifth = fifth;
    }

    /**
     * Ticketfirst and the three tail fields are independent strings. Nothing here ties them to
     * First or checks their length.
     */
    public String getTicketfirst(){
        return Ticketfirst;
    }
    public void setTicketfirst(String ticketfirst){
        Ticketfirst = ticketfirst;
    }

    public String getTailsix(){
        return Tailsix;
    }
    public void setTailsix(String tailsix){
        Tailsix = tailsix;
    }

    public String getTailfive(){
        return Tailfive;
    }
    public void setTailfive(String tailfive){
        Tailfive = tailfive;
    }

    public String getTailfour(){
        return Tailfour;
    }
    public void setTailfour(String tailfour){
        Tailfour = tailfour;
    }


}

/*
 * Gathers search results in which most prize categories can hold several numbers. The list setters
 * append rather than replace, while prizeOne and tailTwo are single strings that are overwritten.
 * Every field starts non-null, the lists empty and the strings empty, so on a fresh object no
 * getter returns null.
 */
package com.welveza.model;

import java.util.ArrayList;
import java.util.List;

public class LotterrySearchModel {

    String prizeOne = "";
    List<String> prizeTwo       = new ArrayList<String>();
    List<String> prizeThree     = new ArrayList<String>();
    List<String> prizeFour      = new ArrayList<String>();
    List<String> prizeFive      = new ArrayList<String>();

    List<String> nearPrizeOne   = new ArrayList<String>();
    List<String> tailThree      = new ArrayList<String>();
    List<String> frontThree     = new ArrayList<String>();

    String tailTwo = "";


    public String getPrizeOne() {
        return prizeOne;
    }

    public void setPrizeOne(String prizeOne) {
        this.prizeOne = prizeOne;
    }

    /**
     * Returns the model's own list, so any change the caller makes to it changes this model.
     */
    public List<String> getPrizeTwo() {
        return prizeTwo;
    }

    /**
     * Appends despite the set name: setPrizeTwo("a") followed by setPrizeTwo("a") leaves a list
     * with two equal entries, and null is appended as well. The same holds for every list setter
     * below.
     */
    public void setPrizeTwo(String prizeTwo) {
        this.prizeTwo.add(prizeTwo);
    }

    public List<String> getPrizeThree() {
        return prizeThree;
    }

    public void setPrizeThree(String prizeThree) {
        this.prizeThree.add(prizeThree);
    }

    public List<String> getPrizeFour() {
        return prizeFour;
    }

    public void setPrizeFour(String prizeFour) {
        this.prizeFour.add(prizeFour);
    }

    public List<String> getPrizeFive() {
        return prizeFive;
    }

    public void setPrizeFive(String prizeFive) {
        this.prizeFive.add(prizeFive);
    }

    public List<String> getNearPrizeOne() {
        return nearPrizeOne;
    }

    public void setNearPrizeOne(String nearPrizeOne) {
        this.nearPrizeOne.add(nearPrizeOne);
    }

    public List<String> getTailThree() {
        return tailThree;
    }

    public void setTailThree(String tailThree) {
        this.tailThree.add(tailThree);
    }

    public String getTailTwo() {
        return tailTwo;
    }

    public void setTailTwo(String tailTwo) {
        this.tailTwo = tailTwo;
    }

    public void setFrontThree(String frontThree) {
        this.frontThree.add(frontThree);
    }

    public List<String> getFrontThree() {
        return frontThree;
    }
}

/*
 * Holds sort order, sequence type, house code, tags, area and attribute ids, with no methods.
 */
package com.fenremex.broker.rong.function.business.house.addition;

public class RentBackTemp {
    private String sequenceType;
    private String orderBy;
    //房源代码
    private String houseCode;
    private String[] tagArr;
    private String area;
    String[] attributesArr;
}

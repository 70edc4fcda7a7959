/*
 * Response type that adds no fields or methods to the base result.
 */
package com.fenremex.broker.rong.request.bean;

public class addAgentLoanOrderMortgageOrderInfo extends BaseResutInfo {
}

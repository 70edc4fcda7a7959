/*
 * Declares two callbacks for a failed or successful location attempt.
 */
package com.fenremex.broker.rong.function.business.common.city;

public interface OnLocateActionListener {

    void onLocateFailed();

    void onLocateSuccess();
}

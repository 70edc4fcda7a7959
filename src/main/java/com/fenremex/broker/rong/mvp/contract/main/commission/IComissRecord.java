/*
 * Declares contracts for acting on a commission order: following it up with text, repealing it
 * with a selection code and text, or committing a restore code with a start time.
 */
package com.fenremex.broker.rong.mvp.contract.main.commission;

import com.fenremex.broker.rong.mvp.contract.base.BasePresenter;
import com.fenremex.broker.rong.mvp.contract.base.BaseView;

public interface IComissRecord {

    interface model {
        void followUp(String orderID, String content);

        void repealOrder(String orderID, int orderSelection, String content);

        void commit(int restoreCode, String beginTime);
    }

    interface view extends BaseView {
        void responseBack();

    }

    interface presenter extends BasePresenter {
        void followUp(String orderID, String content);

        void repealOrder(String orderID, int orderSelection, String content);

        void commit(int restoreCode, String beginTime);

        /**
         * Both the presenter and the view have responseBack, so completion can be passed straight
         * on.
         */
        void responseBack();


    }
}

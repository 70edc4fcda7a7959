package com.fenremex.broker.rong.function.business.order.listener;

/**
 * Callbacks for actions on a single order; every method takes only the order's row position in
 * the list.
 */
public interface OnUnifyOrderEventListener {
    void onUnifyOrderSign(int position);

    void onUnifyOrderPretrialAgain(int position);

    void onUnifyOrderCancel(int position);

    void onUnifyOrderUrge(int position);

    void onUnifyOrderDelete(int position);

    void onUnifyOrderHelp(int position);

    void onUnifyOrderEvaluation(int position);

}

package com.fenremex.broker.rong.function.business.order.listener;

/**
 * Callbacks for actions on a single order; every method takes only the order's id.
 */
public interface OnUnifyOrderEventListener {
    void onUnifyOrderSign(int orderId);

    void onUnifyOrderPretrialAgain(int orderId);

    void onUnifyOrderCancel(int orderId);

    void onUnifyOrderUrge(int orderId);

    void onUnifyOrderDelete(int orderId);

    void onUnifyOrderHelp(int orderId);

    void onUnifyOrderEvaluation(int orderId);

}

/*
 * Groups empty view, presenter and model contracts; none declares any method.
 */
package com.fenremex.broker.rong.mvp.contract.onekey;

public interface IOneKey {
    interface View{

    }

    interface Presenter{

    }

    interface Model{

    }
}

/*
 * Declares the house-list contracts: the view fits and requests a main list plus five filter
 * menus, the model loads list, price, room, more, store and house data, and the presenter sits
 * between them with owner, sort and query state.
 */
package com.fenremex.broker.rong.mvp.contract.houses;

import com.fenremex.broker.rong.function.business.house.addition.HousesListDataManager;
import com.fenremex.broker.rong.mvp.contract.base.BasePresenter;
import com.fenremex.broker.rong.mvp.contract.base.BaseView;
import com.fenremex.broker.rong.request.bean.AgentHousesInfo;
import com.fenremex.broker.rong.request.bean.PurchaseAttributesInfo;
import com.fenremex.broker.rong.request.bean.StoresInfo;

/**
 * desc: HouseLists接口定义
 */

public interface  IHouseLists{

    interface view extends BaseView {

        void fitMenuMain();

        void fitMenuOne();

        void fitMenuTwo();

        void fitMenuThree();

        void fitMenuFour();

        void fitMenuFive();

        void refreshDisplay();

        void requestMainList();

        void requestMenuOne();

        void requestMenuTwo();

        void requestMenuThree();

        void requestMenufive();

        void requestMenufour();

        void displayTheSort();

    }

    interface model {

        /**
         * The first three model calls take the HousesListDataManager.ObtainValue that the
         * presenter's getObtainValue returns, so the model reads its query from what the presenter
         * hands it.
         */
        void initRequestData(HousesListDataManager.ObtainValue value);

        void listResource(HousesListDataManager.ObtainValue value);

        void initMoreData(HousesListDataManager.ObtainValue value);

        void priceResource();

        void roomResource();

        void moreResource();

        void storeResource();

        void housesResource();

    }

    interface presenter extends BasePresenter {

        void housesListRequest();

        void requestBasic();

        void initRequestData();

        HousesListDataManager.ObtainValue getObtainValue();

        void initMoreData();

        void listResource();

        void priceResource();

        void roomResource();

        /**
         * These three calls take the loaded PurchaseAttributesInfo, AgentHousesInfo and
         * StoresInfo, whereas priceResource and roomResource take no argument.
         */
        void moreResource(PurchaseAttributesInfo info);

        void housesResource(AgentHousesInfo info);

        void storeResource(StoresInfo info);

        void sort();

        boolean isLast();

        /**
         * owner sets an int that getOwner returns.
         */
        void owner(int owner);

        int getOwner();

        void rentBack();

        String[] obtainMenuArr();

        void requestMenuOne();

        void requestMenuTwo();

        void requestMenuThree();

        void requestMenufour();

        void requestMenufive();

    }
}

/*
 * Response wrapper for one order's detail: Data gathers pretrial entries, up to three Order
 * objects held in separate fields, expected earnings, progress entries and text entries, and
 * getData narrows the inherited payload to Data.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

public class NewOrderDetailInfo extends BaseResutInfo {

    private Data data;

    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private List<PretrialVision> visions;/*预审信息*/
        /**
         * The three Order fields share one type and bind from three different keys, so a response
         * can fill any mix of them; each absent key leaves its field null, and callers must test
         * each one before use.
         */
        private Order creditOrder;/*credit*///信贷
        private Order pledgeOrder;/*pledge*///房产
        private Order carOrder;/*car*///车抵
        private List<ExpectEarning> expectEarnings;
        private List<Progress> progress;//进度
        /**
         * The sample beside it shows newline-separated label and value text, but the field is a
         * list of ExtInfo, so the shape of each entry is set by ExtInfo.
         */
        private List<ExtInfo> texts;//"贷款金额：500000.00\n款\n期限：36\n产品：车易借\n省份：北京"

        public List<Progress> getProgress() {
            return progress;
        }

        public void setProgress(List<Progress> progress) {
            this.progress = progress;
        }

        public List<ExtInfo> getTexts() {
            return texts;
        }

        public void setTexts(List<ExtInfo> texts) {
            this.texts = texts;
        }

        public Order getCreditOrder() {
            return creditOrder;
        }

        public void setCreditOrder(Order creditOrder) {
            this.creditOrder = creditOrder;
        }

        public Order getPledgeOrder() {
            return pledgeOrder;
        }

        public void setPledgeOrder(Order pledgeOrder) {
            this.pledgeOrder = pledgeOrder;
        }

        public Order getCarOrder() {
            return carOrder;
        }

        public void setCarOrder(Order carOrder) {
            this.carOrder = carOrder;
        }

        public List<PretrialVision> getVisions() {
            return visions;
        }

        public void setVisions(List<PretrialVision> visions) {
            this.visions = visions;
        }

        public List<ExpectEarning> getExpectEarnings() {
            return expectEarnings;
        }

        public void setExpectEarnings(List<ExpectEarning> expectEarnings) {
            this.expectEarnings = expectEarnings;
        }
    }
}

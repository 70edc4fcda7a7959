/*
 * Wraps an order result as a BaseResutInfo subtype. getData narrows the inherited return type to
 * the nested Data, which holds the order number, the current progress id, a completion flag, the
 * progress list and the extension info.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.ArrayList;

public class OrderResultInfo extends BaseResutInfo {

    private  Data data;

    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }


    /**
     * Data is static nested, so it can be created without an OrderResultInfo instance.
     */
    public static class Data {
        private String orderNo;
        private int progressId;
        /**
         * 完成状态
         */
        private int isFinished;
        /**
         * 进度列表
         */
        private ArrayList<ProgressOrder> progress;
        /**
         * 扩展信息
         */
        private ExtInfo ext;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getProgressId() {
            return progressId;
        }

        public void setProgressId(int progressId) {
            this.progressId = progressId;
        }

        /**
         * isFinished is an int rather than a boolean and reads 0 when unset; nothing here gives
         * its values a meaning.
         */
        public int getIsFinished() {
            return isFinished;
        }

        public void setIsFinished(int isFinished) {
            this.isFinished = isFinished;
        }

        public ArrayList<ProgressOrder> getProgress() {
            return progress;
        }

        public void setProgress(ArrayList<ProgressOrder> progress) {
            this.progress = progress;
        }

        public ExtInfo getExt() {
            return ext;
        }

        public void setExt(ExtInfo ext) {
            this.ext = ext;
        }
    }
}

/*
 * Wraps the result of confirming an invitation code; its data holds only the inviter's name.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * 邀请码确认: 邀请人
 */
public class InvitationConfirmInfo extends BaseResutInfo {

    /**
     * Null until set, so reading getData().getName() without a check can throw.
     */
    private Data data;

    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private String name; // 邀请人姓名

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

/*
 * Wraps one reply text shown as a single row of the reply list, with a getter and setter.
 */
package com.valmevan;

public class ReplyDataList {
    private String txt_replymsg;

    public ReplyDataList(String txt_replymsg) {
        this.txt_replymsg = txt_replymsg;
    }

    public String getReplyMsg() {
        return txt_replymsg;
    }

    public void setReplyMsg(String txt_replymsg) {
        this.txt_replymsg = txt_replymsg;
    }

}

/*
 * Callback through which the reply list tells its host that a reply message was picked.
 */
package com.valmevan;

public interface Callback_Msg {
    public void msg_Click();
}

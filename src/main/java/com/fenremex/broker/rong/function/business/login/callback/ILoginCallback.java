package com.fenremex.broker.rong.function.business.login.callback;

/**
 * Lets a login fragment switch modes, share the typed account and check agreement.
 */
public interface ILoginCallback {
    /*fast mode change to normal mode*/
    void changeToNormalMode();

    /*normal mode change to fast mode*/
    void changeToFastMode();

    /*account change notify observer*/
    void onAccountChange(String account);

    /*user protocol agreed*/
    boolean isAgreeUserProtocol();
}

/*
 * Connects the registration screen and RegisterModel. Code requests, self-registration and
 * assisted registration go to the model. The model's callbacks go on to the view: the code-send
 * result, countdown ticks and completion, the registration result and failures.
 */
package com.fenremex.broker.rong.mvp.presenter;

import com.fenremex.broker.rong.mvp.contract.IRegister;
import com.fenremex.broker.rong.mvp.model.RegisterModel;

public class RegisterPresenter implements IRegister.presenter {
    private RegisterModel registerModel;
    private IRegister.view view;
    public RegisterPresenter(IRegister.view view){
        this.view=view;
        registerModel=new RegisterModel(this);
    }
    @Override
    public void RequestCodeEvent(String mobile) {
        registerModel.codeRequest(mobile);
    }

    @Override
    public void backResponseCodeEvent(String msg) {
        view.obrainCodeRequstBack(msg);
    }

    @Override
    public void countDownComplete() {
        // Completion of the countdown re-enables the code button by passing true.
        view.changeCodeBtnStatus(true);
    }

    @Override
    public void counting(long time) {
        view.countDowning(time);
    }

    @Override
    public void obtainParam(String mobile,String code ,String pw) {
        registerModel.regRequest(mobile,code,pw);
    }

    @Override
    public void obtainHelpParam(String name, String mobile, String code, String pw) {
        registerModel.helpRegRequest(name,mobile,code,pw);
    }

    @Override
    public void backResponse(String code, String msg, boolean flag) {
        // Only code and msg reach the view; the flag argument is not used here.
        view.jumpNext(code,msg);
    }

    @Override
    public void transfer() {

    }

    @Override
    public void getFaildResponse(Throwable e) {
        view.faildResponse(e);
    }

    @Override
    public Object getFunc(Object t) {
        return view.call(t);
    }
}

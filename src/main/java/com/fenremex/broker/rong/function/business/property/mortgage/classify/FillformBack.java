/*
 * Keeps one shared listener slot: getInstance creates a single FillformBack on first use, and
 * setOnFillformBackListener replaces any listener set before it.
 */
package com.fenremex.broker.rong.function.business.property.mortgage.classify;

/**
 * 填完表单返回监听
 */
public class FillformBack {
    private  static FillformBack fillformBack ;
    public  FillformBack(){

    }
    public static FillformBack getInstance(){
        if(fillformBack ==null){
            fillformBack = new FillformBack();
        }
            return fillformBack;
    }
    /**
     * The field is null until a listener is set, so a caller must check it before calling
     * fillformBack().
     */
    public OnFillformBackListener onFillformBackListener;
    public void setOnFillformBackListener(OnFillformBackListener listener){
        onFillformBackListener = listener;
    }
    public interface OnFillformBackListener {
        void fillformBack();
    }
}

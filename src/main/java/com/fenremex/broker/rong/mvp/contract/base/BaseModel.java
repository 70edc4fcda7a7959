/*
 * Base model contract with a single no-argument context method.
 */
package com.fenremex.broker.rong.mvp.contract.base;

/**
 * desc: MVP模式基类:model抽象代码
 */
public interface BaseModel {

    void context();
}
